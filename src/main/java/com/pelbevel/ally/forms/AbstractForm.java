/*
 * Base for page form beans. Subclasses fill errorCodes, keyed by property name, in isValid, and
 * their process calls isValid before acting; the page supplies errorMsgs, keyed by code, and
 * renders errors through getErrorMsg, getErrorMsgsString and errorStyleClass. The static check
 * methods read the User stored under ally_user and may redirect; checkEula, checkTime and
 * checkPassword skip once an earlier redirect has committed the response.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.EventInfoBean;
import com.pelbevel.ally.User;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractForm
{
  /**
   * Code 0, below AccountManagementForm's codes, which start at 1.
   */
  public static final Integer ERR_UNKNOWN = new Integer(0);

  /**
   * Property name to Integer code; isValid refills it and the rendering methods read it.
   */
  protected Map errorCodes = new HashMap();

  /**
   * Code to message text, set by the page; may be null.
   */
  protected Map errorMsgs = new HashMap();

  public abstract boolean process(HttpServletRequest request, HttpServletResponse response);

  public abstract boolean isValid();

  public Map getErrorMsgs()
  {
    return errorMsgs;
  }

  public void setErrorMsgs(Map errorMsgs)
  {
    this.errorMsgs = errorMsgs;
  }

  /**
   * Example: with errorCodes holding changenewpassword to 3, an absent property gives "", and
   * changenewpassword gives errorMsgs' text for 3, or "Error" if errorMsgs is null or has no entry
   * for 3.
   */
  public String getErrorMsg(String propName)
  {
    Integer code = (Integer)errorCodes.get(propName);
    if (code == null)
    {
      return "";
    }
    else
    {
      String msg = null;
      if (errorMsgs != null)
      {
        msg = (String)errorMsgs.get(code);
        if (msg != null)
        {
          return msg;
        }
      }
      return "Error";
    }
  }

  /**
   * Joins the message for every code, each followed by "<br />", in HashMap iteration order, which
   * is unspecified; with errorMsgs null each becomes "Unknown Error <br />".
   */
  public String getErrorMsgsString()
  {
    StringBuffer result = new StringBuffer();

    Iterator codesIterator = errorCodes.values().iterator();
    Integer code = null;

    while (codesIterator.hasNext())
    {
      code = (Integer)codesIterator.next();
      if (errorMsgs != null)
      {
        result.append(errorMsgs.get(code) + "<br />");
      }
      else
      {
        result.append("Unknown Error <br />");
      }
    }
    return result.toString();
  }

  /**
   * The trailing space in "fieldError " lets the page write another class name after it; "" means
   * the property has no error.
   */
  public String errorStyleClass(String propName1)
  {
    Integer errCode1 = (Integer)errorCodes.get(propName1);
    if (errCode1 != null)
    {
      return "fieldError ";
    }
    return "";
  }
  
  /**
   * The two- and three-name forms return the same class if any named property has an error.
   */
  public String errorStyleClass(String propName1, String propName2)
  {
    Integer errCode1 = (Integer)errorCodes.get(propName1);
    Integer errCode2 = (Integer)errorCodes.get(propName2);
    boolean hasError = false;
    
    if (errCode1 != null)
    {
      hasError = true;
    }
    
    if (errCode2 != null)
    {
      hasError = true;
    }
    
    if (hasError)
    {
      return "fieldError ";
    }
    return "";
  }
  
  public String errorStyleClass(String propName1, String propName2, String propName3)
  {
    Integer errCode1 = (Integer)errorCodes.get(propName1);
    Integer errCode2 = (Integer)errorCodes.get(propName2);
    Integer errCode3 = (Integer)errorCodes.get(propName3);
    boolean hasError = false;
    
    if (errCode1 != null)
    {
      hasError = true;
    }
    
    if (errCode2 != null)
    {
      hasError = true;
    }
    
    if (errCode3 != null)
    {
      hasError = true;
    }
    
    if (hasError)
    {
      return "fieldError ";
    }
    return "";
  }
  
  
  /**
   * The redirect does not end the caller; code after it still runs unless it checks isCommitted.
   */
  public static void checkLogon(HttpServletRequest request, HttpServletResponse response) throws IOException {
	  User user = (User) request.getSession().getAttribute("ally_user");
		if (user == null){
	      request.getSession().setAttribute("sessionMsg", "Your session has expired.  Please login again");
		  response.sendRedirect("login.jsp");
		}
  }

  /**
   * Redirects to EULA.jsp when ALLYHaveAccept returns 0 for the session user's credentials; a
   * throwing call leaves the response as is.
   */
  public static void checkEula(HttpServletRequest request, HttpServletResponse response) throws IOException {
    AllyConfig config = new AllyConfig();
	User user = (User) request.getSession().getAttribute("ally_user");
	if (user == null || response.isCommitted()){return;}
	String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
    try {
		if (config.ALLYHaveAccept(passString) == 0){
		  response.sendRedirect("EULA.jsp");
		}
	}catch (AllyUserException e) {
        return;
    }  
  }


  /**
   * Each group flag of 0 bars one privilege value: admingroup bars 3, usergroup 2, guestgroup 1,
   * sending that user to index.jsp. Example: flags (1, 0, 0) let privilege 3 through and redirect
   * 2 and 1. A failed lookup also redirects.
   */
  public static void checkPrivilege(HttpServletRequest request, HttpServletResponse response, int admingroup, int usergroup, int guestgroup) throws IOException {
    AllyConfig config = new AllyConfig();
	User user = (User) request.getSession().getAttribute("ally_user");
	if (user == null){return;}
	String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
    int privilege = 0;
	try {
		privilege = config.UserGetInformation(passString, user.getUserName(), user);
	}catch (AllyUserException e) {
        response.sendRedirect("index.jsp");
        return;
    }  
	if (admingroup == 0){
	  if (privilege == 3){
	    response.sendRedirect("index.jsp");}
	}
	if (usergroup == 0){
        if (privilege == 2){
  	        response.sendRedirect("index.jsp");}
    }
	if (guestgroup == 0){
        if (privilege == 1){
  	        response.sendRedirect("index.jsp");}
    }
  }
  
  /**
   * Redirects to timeWizard.jsp when the time GetTime puts in infobean.systemtime, read as
   * dd/MM/yyyy HH:mm:ss, is before the fixed cutoff in inputDate; a failed call or unparsable time
   * does nothing.
   */
  public static void checkTime(HttpServletRequest request, HttpServletResponse response) throws IOException {
    AllyConfig config = new AllyConfig();
	User user = (User) request.getSession().getAttribute("ally_user");
	if (user == null || response.isCommitted()){return;}
	String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();

    EventInfoBean infobean = new EventInfoBean();
	SimpleDateFormat formatter;
	Date Year2005;
	Date AllyTime;
	String inputDate = "01/01/2005 00:00:00";
    try {
    	config.GetTime(passString, infobean);
        formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Year2005 = formatter.parse(inputDate);
        AllyTime = formatter.parse(infobean.systemtime);
    	if (AllyTime.before(Year2005)){
    		response.sendRedirect("timeWizard.jsp");
    	}
	}catch (AllyUserException e) {
        return;
    }catch (ParseException e) {
    	return;
	}  
  }

  /**
   * Sends a user still on the built-in default password to accountManagement.jsp.
   */
  public static void checkPassword(HttpServletRequest request, HttpServletResponse response) throws IOException {
	User user = (User) request.getSession().getAttribute("ally_user");
	if (user == null || response.isCommitted()){return;}
	String password = user.getUserPassword();
    if (password.equals("pelbevel"))
    {
    	response.sendRedirect("accountManagement.jsp");
    }
  }
}
