/*
 * Checks credentials through AllyConfig as one "username/password" string and, on success, starts
 * a new session holding a User under ally_user, the attribute the forms read, then fills that
 * user's privilege.
 */
package com.pelbevel.ally;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class LoginManager
{
    User user = new User();
  private static final String USER_SESSION_ATTR_NAME = "ally_user";

  private boolean isValidUser(String username, String password)
  {
    AllyConfig config = new AllyConfig();
    boolean status = true;
    try {
        String passString = new StringBuffer(String.valueOf(username)).append("/").append(password).toString();
        status = config.userLogon(passString);
    } catch (AllyUserException e) {
    	// A throwing logon call counts as a rejected login.
    	return false;
    }
    return status;
  }

  public boolean login(HttpServletRequest request, HttpServletResponse response, String username, String password) throws IOException
  {
    if (isValidUser(username, password))
    {
        AllyConfig config = new AllyConfig();
    	User user = new User();
    	user.setUserName(username);
    	user.setUserPassword(password);
        HttpSession oldSession = request.getSession(false);
        // Invalidating first makes the login run in a new session instead of one created before
        // it.
        if (oldSession != null) oldSession.invalidate();
        request.getSession(true).setAttribute(USER_SESSION_ATTR_NAME, user);
        String passString = new StringBuffer(String.valueOf(username)).append("/").append(password).toString();
        try {
        // The User was stored in the session just above; if this lookup throws, privilege keeps
        // its default and login still succeeds.
        user.privilege = config.UserGetInformation(passString, user.getUserName(), user);
        } catch (AllyUserException e) {}
        return true;
    }
    return false;
  }


}
