/*
 * Backs the logout page, which offers logout, shutdown and reboot. getUserPrivilege reads the
 * privilege of the User stored under "ally_user", isDisabled turns that value into an HTML
 * attribute, and process acts on the submitted action string.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.User;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LogoutForm extends AbstractForm {
   /**
    * Stays 0 until getUserPrivilege succeeds, so it must run before isDisabled for the result to
    * reflect the logged-in user.
    */
   private int privilege = 0;
   private static final String USER_SESSION_ATTR_NAME = "ally_user";
   private String action = "";
	
	public String getAction() { return action; }
	public void setAction(String newaction) { action = newaction; }

	/**
	 * Leaves privilege unchanged when no user is in the session or AllyConfig throws
	 * AllyUserException; nothing is reported to the caller.
	 */
	public void  getUserPrivilege(HttpServletRequest request, HttpServletResponse response) {
	      AllyConfig config = new AllyConfig();
	      User user = (User)request.getSession().getAttribute( USER_SESSION_ATTR_NAME );
	      if (user == null) {
	    	 return;
	      }
	      String passString = new StringBuffer().append(user.getUserName()).append("/").append(user.getUserPassword()).toString();
	      try {
		  privilege = config.UserGetInformation(passString,user.getUserName(),user);
	      } catch (AllyUserException io) { }
	}
	
	
	/**
	 * Returns "DISABLED" only for privilege 1, and "" for any other value, including the initial
	 * 0.
	 */
	public String isDisabled() {
		if (privilege == 1) {
			return "DISABLED";
		} else {
			return "";
		}
	}
	/**
	 * Actions are matched exactly and case-sensitively; "Shutdown" and "Reboot" both redirect to
	 * reboot.jsp, and any other value returns true without a redirect.
	 */
	public boolean process(HttpServletRequest request, HttpServletResponse response) {
		if (!isValid()) {
			return false;
		} 
	    try {	
	      if (action.equals("Shutdown")) {
	    	  response.sendRedirect("reboot.jsp");
	      }
	      if (action.equals("Reboot")) {
	    	  response.sendRedirect("reboot.jsp");
	      	}
	      if (action.equals("Logout")) {
		      User user = (User)request.getSession().getAttribute( USER_SESSION_ATTR_NAME );
		      if (user == null) {
		    	  // A "Logout" request with no stored user returns false and sends no redirect.
		    	  return false;
		      }
		      // Only the user attribute is cleared; the session itself stays open.
		      request.getSession(true).setAttribute( USER_SESSION_ATTR_NAME, null );
		      response.sendRedirect("login.jsp");
	      	}
		return true;
		} catch (IOException ioException) { return false; }
	}

	/**
	 * There are no fields to check, so this clears errorCodes and always returns true.
	 */
	public boolean isValid() {
		errorCodes.clear();
		if (errorCodes.size() == 0) {
			 return true;
		}
		return false;
	}
}
