/*
 * Handles a login submission: isValid requires a non-empty username and password, then process
 * joins them as "username/password" and asks AllyConfig.userLogon to accept it. On success,
 * process replaces any existing session with a new one, stores a User under "ally_user", loads
 * that user's privilege through UserGetInformation and redirects to index.jsp. If the logon is
 * refused, or an AllyUserException or IOException occurs, it records ERR_LOGIN_INVALID under
 * "login" and returns false.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.User;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class LoginForm extends AbstractForm {

	public User user = new User();
   /**
    * Session key for the logged-in User; the other forms read the same literal "ally_user", so the
    * two must match.
    */
   private static final String USER_SESSION_ATTR_NAME = "ally_user";

	private String username = "";
	private String password = "";
	
	/**
	 * Codes are stored in the inherited errorCodes under "nouser", "nopass" and "login" for the
	 * page to report.
	 */
	public static final Integer ERR_USERNAME_ENTER = new Integer(1);
	public static final Integer ERR_PASSWORD_ENTER = new Integer(2);
	public static final Integer ERR_LOGIN_INVALID  = new Integer(3);
		
	public String getPassword() {
		return password;
	}

	public void setPassword(String newPassword) {
		password = newPassword;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String newUsername) {
		username = newUsername;
	}
		
	/**
	 * Returns false before contacting AllyConfig when validation fails, so errorCodes then holds
	 * only the empty-field errors.
	 */
	public boolean process(HttpServletRequest request, HttpServletResponse response) {
		if (!isValid()) {
			return false;
		} 
	    try {		
		  // For username "admin" and password "pw" this gives "admin/pw", the credential format
		  // every form in this package passes to AllyConfig.
		  String passString = new StringBuffer().append(getUsername()).append("/").append(getPassword()).toString();
		  AllyConfig config = new AllyConfig();
		  if ( config.userLogon(passString) ) {
			  User user = new User();
			  user.setUserName(username);
			  user.setUserPassword(password);
			  //
			  // Store the user information into the session
			  //
			  HttpSession oldSession = request.getSession(false);
			  // Invalidating first means getSession(true) issues a new session, so no attribute
			  // from the previous session carries over.
			  if (oldSession != null) oldSession.invalidate();
			  request.getSession(true).setAttribute( USER_SESSION_ATTR_NAME, user );
			  //
			  // Now store the user privileges
			  //
			  user.privilege = config.UserGetInformation(passString,user.getUserName(),user);
			  //
			  // Redirect back to the main page
			  //
			  response.sendRedirect("index.jsp");
			  return true;
		  } else {
			  errorCodes.put("login",ERR_LOGIN_INVALID);
			    return false;
		  }
		} catch (AllyUserException io) { errorCodes.put("login",ERR_LOGIN_INVALID); return false;
		} catch (IOException ioException) { errorCodes.put("login",ERR_LOGIN_INVALID); return false; }
	}

	public boolean isValid() {
		// Cleared on every call so errors from an earlier submission don't linger; both checks
		// then run, so both missing fields can be reported together.
		errorCodes.clear();

		if (username.length() == 0) {
			errorCodes.put("nouser",ERR_USERNAME_ENTER);
		}
		if (password.length() == 0) {
			errorCodes.put("nopass",ERR_PASSWORD_ENTER);
		}
		if (errorCodes.size() == 0) {
			 return true;
		}
		return false;
	}
	
}
