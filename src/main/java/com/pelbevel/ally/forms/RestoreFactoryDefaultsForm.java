/*
 * Handles the restore-factory-defaults request. process takes the session's ally_user, passes its
 * name/password string to ALLYDefaultSettings and then redirects to reboot.jsp. It returns false
 * on failed validation, no logged-in user, an AllyUserException from the reset, or an IOException
 * from the redirect.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.User;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RestoreFactoryDefaultsForm extends AbstractForm {
  public RestoreFactoryDefaultsForm() {
  }

  public boolean process(HttpServletRequest request,
                         HttpServletResponse response) {
    if (!isValid()) {
      return false;
    }
    try {
      AllyConfig config = new AllyConfig();
      User user = (User) request.getSession().getAttribute("ally_user");
      
      if(user == null)
    		return false;

      String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
      
      // The redirect comes after the reset, so reboot.jsp is reached only when ALLYDefaultSettings
      // returns without throwing.
      config.ALLYDefaultSettings(passString);

      response.sendRedirect("reboot.jsp");
    }
    catch (AllyUserException e) {
      return false;
    }
    catch (IOException e) {
        return false;
    }


    return true;
  }

   public boolean isValid() {

    errorCodes.clear();

    if(errorCodes.size() == 0)
    {
        return true;
    }
    else
    {
        return false;
    }

}
}
