/*
 * Backs the event log page: it lets a user export the log to a file and download it, clear the
 * log, and read their privilege. process() takes the session user and builds the "name/password"
 * credential string. For "Save to File" it asks AllyConfig to write /tmp/currentevents.doc using
 * the chosen sort and message type, then streams that file back with downloadEventsfile().
 * allymessagetypes and allysort are kept as strings, defaulting to "0" and "1", and are parsed
 * only when saving.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.EventInfoBean;
import com.pelbevel.ally.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EventLogForm extends AbstractForm {
    
    /**
     * @return the downloadfile
     */
    public String getDownloadfile() {
        return downloadfile;
    }
    /**
     * @param downloadfile the downloadfile to set
     */
    public void setDownloadfile(String downloadfile) {
        this.downloadfile = downloadfile;
    }
    public EventInfoBean infobean = new EventInfoBean();
    private String action = "";
    private String allymessagetypes = "0";
    private String allysort = "1";
    
    private String downloadfile = "";
    public int privilege = 0;
    
    
    public static final Integer ERR_TIME_BLANK = new Integer(1);

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAllymessagetypes() {
        return allymessagetypes;
    }

    public void setAllymessagetypes(String allymessagetypes) {
        this.allymessagetypes = allymessagetypes;
    }

    public String getAllysort() {
        return allysort;
    }

    public void setAllysort(String allysort) {
        this.allysort = allysort;
    }

    
    
    /**
     * Returns the attribute text for a select option whose number matches allymessagetypes. With
     * allymessagetypes "2", isSelected(2) gives selected = "true" and isSelected(0) gives "".
     */
    public String isSelected(int radio) {
        if (this.getAllymessagetypes().equals(String.valueOf(radio)))
        {
            return "selected = \"true\"";
        }
        else
        {
            return "";
        }
    }
    
    
    /**
     * Sets a generic content type and an attachment header before writing, then copies the file
     * one byte at a time through the response writer. Each byte becomes a char of the same value,
     * so the output passes through the writer's character encoding. On failure the input stream is
     * closed and the method returns without writing more.
     */
    public void downloadEventsfile(HttpServletRequest request, HttpServletResponse response)
    {
        // sends the saved event log file to the client as an attachment
        String filePath="";
        String fileNameNew = "currentevents.doc";
        filePath = new StringBuffer("/tmp/").append(fileNameNew).toString();
        response.setContentType("application/unknown");
        response.addHeader("Content-Disposition", new StringBuffer("attachment; filename=").append(fileNameNew).toString());
        FileInputStream fis = null;
        try 
        {
            File uFile = new File(filePath);
            fis = new FileInputStream(uFile);
            PrintWriter pw = response.getWriter();
            int c = -1;
            while ((c = fis.read()) != -1) 
            {
                pw.print((char)c);
            }
            fis.close();
            pw.flush();
        }
        catch (Exception e) 
        {
            try { if (fis != null) fis.close(); } catch (java.io.IOException f) {}
            return;
        }
    }
    
    
    /**
     * Stores the result of UserGetInformation in privilege. With no user, or when the call throws,
     * privilege keeps its previous value, which is 0 on a new form.
     */
    public void getUserPrivilege(HttpServletRequest request, HttpServletResponse response) {
        AllyConfig config = new AllyConfig();
        User user = null;
        String passString = "";
        
        user = (User) request.getSession().getAttribute("ally_user");
        if (user == null)
        {
            return;
        }
        passString = user.getUserName() + "/" + user.getUserPassword();
        try {
            privilege = config.UserGetInformation(passString, user.getUserName(), user);
        } catch (AllyUserException e) {
            return;
        }
        
        return;
    }

    
    public boolean process(HttpServletRequest request,
            HttpServletResponse response) {
        User user = null;
        String passString = "";
        
        
        /*
         * Are the user inputs valid
         */
        if (!this.isValid()) {
            return (false);
        }
        try 
        {
             AllyConfig config = new AllyConfig();
             user = (User) request.getSession().getAttribute("ally_user");
             // Checked before either action, so a missing session user makes process() return
             // false without saving or clearing.
             if (user == null)
             {
                 return false;
             }	
            passString = user.getUserName() + "/" + user.getUserPassword();
            if (action.equals("Save to File"))
            {
                // A non-numeric allysort or allymessagetypes throws NumberFormatException here,
                // and process() returns false before anything is downloaded.
                config.EventLog(passString, 3, 1, Integer.parseInt(allysort), Integer.parseInt(allymessagetypes), "/tmp/currentevents.doc");
                downloadEventsfile(request, response);
                this.setDownloadfile("true");
            }	
            // A separate if, not an else, but only one of the two action strings can match, so at
            // most one branch runs.
            if (action.equals("Clear Event Log"))
            {
            	config.ClearEvent(passString);
            	
            }
        }
        catch (NumberFormatException e)
        {
            return false;
        } catch (AllyUserException e) {
            return false;
        }
       
        return (true);
    }

    /**
     * Makes no field checks. It clears errorCodes and succeeds when the collection is empty
     * afterwards.
     */
    public boolean isValid() {

        errorCodes.clear();
        
        if (errorCodes.size() == 0) {
            return (true);
        } else {
            return (false);
        }
    }


	
}
