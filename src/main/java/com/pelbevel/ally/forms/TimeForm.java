package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.EventInfoBean;
import com.pelbevel.ally.User;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Form for the system time page. It reads the device clock into infobean and sets it from a time
 * given by the server form or the client.
 */
public class TimeForm extends AbstractForm{

    /**
     * Constructor
     */
    public TimeForm(){}
    
    /**
     * GetTime fills this bean, and getSystemTime returns its systemtime field.
     */
    public EventInfoBean infobean = new EventInfoBean();
    
    //Variables
    
    //String stuff
    private String systemtime = "";
    private String clientsystemtime = "";
    /**
     * Exactly "Set Time" uses systemtime. Any other value, including empty, uses clientsystemtime.
     */
    private String action = "";

    
    //Error Codes
    public static final Integer ERR_TIME_BLANK = new Integer(1);
    
            
    /**
     * Gets the clientsystemtime
     * @return Returns a String
     */
    public String getClientsystemtime() {
        return clientsystemtime;
    }
    /**
     * Sets the clientsystemtime
     * @param clientsystemtime The clientsystemtime to set
     */
    public void setClientsystemtime(String clientsystemtime) {
        this.clientsystemtime = clientsystemtime;
    }
    /**
     * Gets the action
     * @return Returns a String
     */
    public String getAction() {
        return action;
    }
    /**
     * Sets the action
     * @param action The action to set
     */
    public void setAction(String action) {
        this.action = action;
    }
    /**
     * Gets the systemtime
     * @return Returns a String
     */
    public String getSystemtime() {
        return systemtime;
    }
    /**
     * Sets the systemtime
     * @param systemtime The systemtime to set
     */
    public void setSystemtime(String systemtime) {
        this.systemtime = systemtime;
    }
    
    
    
    //***************************************************************************************
    //**********************Following are methods called from the view***********************
    
    /*****************************************************************
     * getSystemTIme
     * 
     * This method is called from JSP to get the system time
     * @param request
     * @param response
     * @return Returns a string with the formatted time.
     *****************************************************************
     */
    public String getSystemTime(HttpServletRequest request, 
            HttpServletResponse response){
       
        AllyConfig config = new AllyConfig();
         //access the ally_user session attribute.
         User user = (User) request.getSession().getAttribute("ally_user");
         if (user == null){
             //We're in trouble!
             return "error";
         }
        //format username/password
        String passString = 
            new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
        
        try {
            // The bean is reused across calls. If this throws, "error" is returned and the bean's
            // earlier systemtime is not shown.
            config.GetTime(passString , infobean);
        } catch (AllyUserException e) {
            return "error";
        }
        
    
        return infobean.systemtime;
    
        }//end getSystemTime()
        
        
        
        
        //***************************************************************************************
        //****************************************Process Form***********************************
        //***************************************************************************************
   public boolean process(
        HttpServletRequest request, 
        HttpServletResponse response){
        
        if (!isValid()) {
            return false;
        }

        
        
        AllyConfig config = new AllyConfig();
        //access the ally_user session attribute.
        User user = (User) request.getSession().getAttribute("ally_user");
        if (user == null){
            //We're in trouble!
            return false;
        }
        //format username/password
        String passString = 
            new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
        
        
        // Any AllyUserException is reported under the "notime" key, whatever its cause.
        try{
                
            //Check to see what button was pushed
            
            if (action.equals("Set Time")){
                //User pushed set time
                config.TomcatSetTime(passString, systemtime);
                
            } else {
                //User pushed set time from client button
                config.TomcatSetTime(passString,clientsystemtime);
                
            }
            
            
            
        } catch (AllyUserException e) {
            errorCodes.put("notime",ERR_TIME_BLANK);
            return false;
        }
        
            
            
    
        
        return true;        
        
        }//end process
        
        
        /**
         * Both time fields must be non-empty even though process() sends only one of them, so the
         * page has to post both.
         */
        public boolean isValid() {
    
            errorCodes.clear();
            
            if (systemtime.length() == 0) {
                errorCodes.put("systemtime",ERR_TIME_BLANK);
            } 
            
            if (clientsystemtime.length() == 0) {
                errorCodes.put("clientsystemtime",ERR_TIME_BLANK);
            } 
            
            if (errorCodes.size() == 0) 
            return true;
    
            return false;
            
        } //end Validate  
   

}//end TimeForm
