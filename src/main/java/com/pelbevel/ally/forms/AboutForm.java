/*
 * Serves the about page's version and serial text for the logged-in user. Both getters take the
 * User from the session, pass its "name/password" string and a key to AllyConfig.getAllyString
 * with the shared infobean, and return infobean.tempstring, or "error" when no user is logged in
 * or the call throws.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.User;
import com.pelbevel.ally.UserInfoBean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AboutForm extends AbstractForm
{  
	public UserInfoBean infobean = new UserInfoBean();

	public String getVersioninfo(HttpServletRequest request, HttpServletResponse response)
	{
		AllyConfig config = new AllyConfig();
		User user = (User) request.getSession().getAttribute("ally_user");
		if (user == null){return "error";}
		String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
		try {config.getAllyString(passString,"version", infobean);} catch (AllyUserException e) {return "error";}
		// Because infobean is shared, a call that leaves tempstring untouched returns the previous
		// getter's text.
		return infobean.tempstring;
	}

	public String getSerialinfo(HttpServletRequest request, HttpServletResponse response)
	{
		AllyConfig config = new AllyConfig();
		User user = (User) request.getSession().getAttribute("ally_user");
		if (user == null){return "error";}
		String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
		try {config.getAllyString(passString,"serial", infobean);} catch (AllyUserException e) {return "error";}
		return infobean.tempstring;
	}

	  public boolean process(HttpServletRequest request, HttpServletResponse response)
	  
      {

        if (!isValid())
        {
          return false;
        }
        
        return true;
      }

	  public boolean isValid()
	  {

	    // Clearing errorCodes and adding nothing means this always reports valid, so process
	    // always returns true.
	    errorCodes.clear();


	    if (errorCodes.size() == 0)
	    {
	      return true;
	    }
	    else
	    {
	      return false;
	    }
	  }


}
