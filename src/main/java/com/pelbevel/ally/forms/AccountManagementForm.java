/*
 * Changes the logged-in user's password. Page setters fill the old, new and confirm fields;
 * process runs isValid, then passes the session user's "name/password" string with the old and new
 * passwords to AllyConfig.UserChangePassword. On success it updates the session User and sets
 * actionstring to a status message; on failure actionstring carries the exception text.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.User;
import com.pelbevel.ally.UserInfoBean;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AccountManagementForm extends AbstractForm
{  
	public UserInfoBean infobean = new UserInfoBean();
        
    public String actionstring = "";
    private String  changeoldpassword = "";
    private String  changenewpassword = "";
    private String  changenewpasswordcheck = "";
    int status = 0;

  public String getActionstring()
  {
    return actionstring;
  }

  public void setActionstring(String actionstring)
  {
    this.actionstring = actionstring;
  }
    
  //error codes
  public static final Integer ERR_MISMATCH_PASSWORD = new Integer(1);
  public static final Integer ERR_USERNAME_ENTER = new Integer(2);
  public static final Integer ERR_PASSWORD_ENTER = new Integer(3);
  public static final Integer ERR_FULLNAME_ENTER = new Integer(4);
  public static final Integer ERR_NULLPASSWORD = new Integer(5);
  public static final Integer ERR_OLDPASSWORD_ENTER = new Integer(6);
  public static final Integer ERR_DEFAULT_PASSWORD = new Integer(7);

  public String getChangenewpassword()
  {
    return changenewpassword;
  }

  public void setChangenewpassword(String changenewpassword)
  {
    this.changenewpassword = changenewpassword;
  }

  public String getChangenewpasswordcheck()
  {
    return changenewpasswordcheck;
  }

  public void setChangenewpasswordcheck(String changenewpasswordcheck)
  {
    this.changenewpasswordcheck = changenewpasswordcheck;
  }

  public String getChangeoldpassword()
  {
    return changeoldpassword;
  }

  public void setChangeoldpassword(String changeoldpassword)
  {
    this.changeoldpassword = changeoldpassword;
  }
  
  /**
   * Flags the built-in default password under the key defaultpassword; isValid, and so process,
   * clear errorCodes, so a flag set before them is lost.
   */
  public void checkfordefaultpassword(HttpServletRequest request, HttpServletResponse response) {
	    User user = (User) request.getSession().getAttribute("ally_user");
	    if (user == null) {
	    	return;
	    }
	    String password = user.getUserPassword();
	    if (password.equals("pelbevel")) {
	    	errorCodes.put("defaultpassword", ERR_DEFAULT_PASSWORD);
	    	setActionstring("Please change your password to something other than the default.");
	    }
	  }

  public boolean process(HttpServletRequest request, HttpServletResponse response)
  
      {

        if (!isValid())
        {
          return false;
        }
        try {
            AllyConfig config = new AllyConfig();
   	        User user = (User) request.getSession().getAttribute("ally_user");
    		// Without a session user nothing is changed and process reports failure.
    		if (user == null){return false;}
     	    String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
            status = config.UserChangePassword(passString, changeoldpassword, changenewpassword);
        	this.setActionstring("Password changed");
        	// Updates the session copy so later checks build their credential string from the new
        	// password.
        	user.setUserPassword(changenewpassword);
        	// Leaving the default password sends the user to index.jsp; an IOException from that
        	// redirect makes process return false even though the change went through.
        	if (changeoldpassword.equals("pelbevel")) {
        		response.sendRedirect("index.jsp");
        	}
            return true;
		} catch (AllyUserException e) {
    	    // Example: message "Bad password" gives toString "com.pelbevel.ally.AllyUserException:
    	    // Bad password"; replacing the prefix, a regex where each dot matches any character,
    	    // leaves "  Bad password".
    	    actionstring = new StringBuffer().append(e).toString();
    	    actionstring = actionstring.replaceAll("com.pelbevel.ally.AllyUserException:", " ");
			return false;
		} catch (IOException e) {
			return false;
		}  
        
      }

	  public boolean isValid()
	  {

	    // Clearing first drops codes from a previous call, including the default-password flag.
	    errorCodes.clear();

	    if (changeoldpassword.length() == 0)
	    {
	        errorCodes.put("changeoldpassword", ERR_OLDPASSWORD_ENTER);
	    }
	    
	    if (changenewpassword.length() == 0)
	    {
	        errorCodes.put("changenewpassword", ERR_PASSWORD_ENTER);
	    }

	    // Example: new "abc" with check "abd" adds ERR_MISMATCH_PASSWORD; an empty new password
	    // with an empty check adds only ERR_PASSWORD_ENTER.
	    if (!changenewpassword.equals(changenewpasswordcheck))
	    {
	      errorCodes.put("changenewpasswordcheck", ERR_MISMATCH_PASSWORD);
	    }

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
