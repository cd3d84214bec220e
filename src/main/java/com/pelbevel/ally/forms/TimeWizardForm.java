/*
 * Sets the appliance clock from a submitted form and reads the current time back for display.
 * getSystemTime and process both take the logged-in User from the session attribute "ally_user"
 * and pass its name and password, joined by "/", to AllyConfig. process runs isValid first. It
 * then writes either systemtime or clientsystemtime, depending on the submitted action, and
 * redirects to /index.jsp.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.EventInfoBean;
import com.pelbevel.ally.User;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TimeWizardForm extends AbstractForm {

	public EventInfoBean infobean = new EventInfoBean();

	private String systemtime = "";
	private String clientsystemtime = "";
	private String action = "";
	
	
	public String getClientsystemtime() {
		return clientsystemtime;
	}

	public void setClientsystemtime(String clientsystemtime) {
			this.clientsystemtime = clientsystemtime;
	}


	public String getAction() {
		return action;
	}

	public void setAction(String action) {
			this.action = action;
	}
	
	
	
	
	public String getSystemtime() {
		return systemtime;
	}

	public void setSystemtime(String systemtime) {
			this.systemtime = systemtime;
	}

	
	public static final Integer ERR_TIME_BLANK = new Integer(1);
	
	

    /**
     * Gets the current system time from the Ally
     */
	public String getSystemTime(HttpServletRequest request, HttpServletResponse response) {
		// Returns "error" when no user is in the session or GetTime throws AllyUserException.
		// Otherwise GetTime fills the shared infobean, and that bean's systemtime field is
		// returned.
		AllyConfig allyconfig = new AllyConfig();
		User user = (User) request.getSession().getAttribute("ally_user");
		
		if (user == null) return "error";
		
		String passString = user.getUserName() + "/" + user.getUserPassword();


		try {
			allyconfig.GetTime(passString, infobean);

		} catch (AllyUserException e) {
			return "error";
		}
		
		return infobean.systemtime;
	}
	
	
	public boolean process(HttpServletRequest request, HttpServletResponse response) {

		if (! isValid()) return false;

		boolean error = false;

		try {

			AllyConfig allyconfig = new AllyConfig();
			User user = (User)request.getSession().
			getAttribute("ally_user");

			if (user == null) return false;

			
			String passString = user.getUserName() + "/" + user.getUserPassword();
						
			// Only the exact label "Set Time" sends systemtime. Any other action, including the
			// default empty string, sends clientsystemtime.
			if (action.equals("Set Time")) {
				allyconfig.TomcatSetTime(passString,systemtime);
				response.sendRedirect("/index.jsp");
			}
			
			else {
				allyconfig.TomcatSetTime(passString,clientsystemtime);
				response.sendRedirect("/index.jsp");
			}
		} catch (AllyUserException e) {
			error = true;
			// Records the write failure under "notime", separate from the per-field keys that
			// isValid sets; an IOException from the redirect only sets error.
			errorCodes.put("notime", ERR_TIME_BLANK);
		} catch (IOException e) {
			error = true;
		}
		
		

		if (! error) {
			return true;
		}
		return false;
	}

	public boolean isValid() {
		// Clearing first drops codes from an earlier call. Both time fields must be non-empty to
		// pass, although process sends only one of them.
		errorCodes.clear();	
		
		if (systemtime.length() == 0) 
			errorCodes.put("systemtime", ERR_TIME_BLANK);
		
		if (clientsystemtime.length() == 0) 
			errorCodes.put("clientsystemtime", ERR_TIME_BLANK);
			
		
		if (errorCodes.size() == 0)
			return true;
		return false;
	}

}
