/*
 * Handles the licence agreement page. "Accept" records acceptance through AllyConfig for the
 * session user and redirects to index.jsp, while "Decline" drops the session user and redirects to
 * login.jsp. Any other action does nothing, and process() returns true.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.User;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EULAForm extends AbstractForm {
	private String action = "";
	private static final String USER_SESSION_ATTR_NAME = "ally_user";
	
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
	public boolean process(HttpServletRequest request,
			HttpServletResponse response) {
	
		if (!this.isValid()) {
			return (false);
		}
		if (action.equals("Accept"))
		{
			AllyConfig config = new AllyConfig();
			User user = (User) request.getSession().getAttribute(USER_SESSION_ATTR_NAME);
			if (user == null)
			{
				return false;
			}
			String passString = user.getUserName() + "/" + user.getUserPassword();
			
			try {
				config.AcceptEULA(passString);
				response.sendRedirect("index.jsp");
			} catch (AllyUserException e) {
				return false;
			} catch (IOException e) {
				return false;
			}
			
			          
		}
		if (action.equals("Decline"))
		{
			// getSession(true) creates a session if none exists. Setting the attribute to null
			// removes the user, so later pages find no login.
			request.getSession(true).setAttribute(USER_SESSION_ATTR_NAME, null); 
			try {
				response.sendRedirect("login.jsp");
			} catch (IOException e) {
				return false;
			}
			
			
		}
		
		
		return (true);	
	}

	

	public boolean isValid() {

		errorCodes.clear();
				
		if (errorCodes.size() == 0) {
			return (true);
		} else {
			return (false);
		}
	}







	

}
