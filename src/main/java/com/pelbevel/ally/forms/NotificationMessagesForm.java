/*
 * Form with no fields: isValid clears the inherited errorCodes and adds nothing, so it and process
 * always return true.
 */
package com.pelbevel.ally.forms;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class NotificationMessagesForm extends AbstractForm {

    public boolean process(HttpServletRequest request, HttpServletResponse response) {
                if (!isValid()) {
                        return false;
                }
                return true;
        }

        public boolean isValid() {
                errorCodes.clear();

                if (errorCodes.size() == 0) {
                         return true;
                }
                return false;
        }
}
