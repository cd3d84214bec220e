package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.ListInfoBean;
import com.pelbevel.ally.User;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Form backing the TCP policy page. Field values come in as strings and are parsed only in
 * process(), so an empty or non-numeric field shows up there as a NumberFormatException rather
 * than at set time.
 */
public class TcpPolicyForm extends AbstractForm{
    
    /**
     * Constructor
     */
    public TcpPolicyForm(){}
    
    /**
     * Filled in place by getInvalidDestinationList through config.GetWLDestPort, so a page reading
     * it sees whatever that call last wrote into this same bean.
     */
    public ListInfoBean invaliddestinationwhitelistinfobean = new ListInfoBean();
    
    
    //+++++++++++++++++++++++Form Items+++++++++++++++++++++++++++++//
    //String stuff
    private String invaliddestinationwhitelist = "";
    /**
     * Holds the port text used by both the Add and Remove whitelist actions in process(). It is
     * passed through as typed, without trimming or parsing here.
     */
    public String invaliddestinationwhitelisttxtbox = "";
    /**
     * Only the exact strings "Add" and "Remove" trigger a whitelist change in process(). Any other
     * value, including empty, leaves the whitelist untouched.
     */
    private String invaliddestinationwhitelistaction = "";

    
        
    
    /**
     * Starts as "test" rather than empty. The check in isValid() only looks for "1", and a
     * non-numeric value makes process() flag an error unless a setter replaces it first.
     */
    private String IOauthentication = "test";
    /**
     * When this is "1", isValid() requires concurrentconnectionsoutside to be non-empty.
     */
    private String OIauthentication = "";
    private String concurrentconnectionsinside = "";
    private String concurrentconnectionsoutside = "";
    /**
     * Required by isValid(), so an empty value stops process() before any setting is sent.
     */
    private String pendingtimeout = "";
    private String idletimeout = "";
    /**
     * Only "1" turns the inside port scan on. Every other value, including empty, sends 0.
     */
    private String insideportscan = "";
    private String insidenumberofscans = "";
    private String insidenumberofseconds = "";
    /**
     * Only "1" turns the outside port scan on. Every other value, including empty, sends 0.
     */
    private String outsideportscan = "";
    private String outsidenumberofscans = "";
    private String outsidenumberofseconds = "";
    /**
     * Unlike the port-scan fields, only "1" and "0" send anything. Any other value leaves the
     * stored SYN-ACK setting as it was.
     */
    private String scansynack = "";
    private String mssmin = "";
    private String mssmax = "";
    /**
     * Also reused by process() to hold the text of the last AllyUserException it caught, so after
     * a failed submit it holds an error message rather than what the user set.
     */
    private String actionstring = "";
    //radio stuff
    private String invaliddestinside = "";
    /**
     * Only "1" sends 1 for this setting. Any other value sends 0.
     */
    private String invaliddestoutside = "";
    
    //Error Codes
    public static final Integer ERR_NOVALUE = new Integer(1);
    /**
     * Set only when the exception text matches "Value out of range" exactly. Other
     * AllyUserExceptions mark the submit as failed without putting a code for the field.
     */
    public static final Integer ERR_BADRANGE = new Integer(2);
    

    

          
    /**
     * Gets the actionstring
     * @return Returns a String
     */
    public String getActionstring() {
        return actionstring;
    }
    /**
     * Sets the actionstring
     * @param actionstring The actionstring to set
     */
    public void setActionstring(String actionstring) {
        this.actionstring = actionstring;
    }        
    /**
     * Gets the invaliddestinationwhitelist
     * @return Returns a String
     */
    public String getInvaliddestinationwhitelist() {
        return invaliddestinationwhitelist;
    }
    /**
     * Sets the invaliddestinationwhitelist
     * @param invaliddestinationwhitelist The invaliddestinationwhitelist to set
     */
    public void setInvaliddestinationwhitelist(String invaliddestinationwhitelist) {
        this.invaliddestinationwhitelist = invaliddestinationwhitelist;
    }
    /**
     * Gets the invaliddestinationwhitelistaction
     * @return Returns a String
     */
    public String getInvaliddestinationwhitelistaction() {
        return invaliddestinationwhitelistaction;
    }
    /**
     * Sets the invaliddestinationwhitelistaction
     * @param invaliddestinationwhitelistaction The invaliddestinationwhitelistaction to set
     */
    public void setInvaliddestinationwhitelistaction(
        String invaliddestinationwhitelistaction) {
        this.invaliddestinationwhitelistaction = invaliddestinationwhitelistaction;
    }
    /**
     * Gets the invaliddestinationwhitelistinfobean
     * @return Returns a ListInfoBean
     */
    public ListInfoBean getInvaliddestinationwhitelistinfobean() {
        return invaliddestinationwhitelistinfobean;
    }
    /**
     * Sets the invaliddestinationwhitelistinfobean
     * @param invaliddestinationwhitelistinfobean The invaliddestinationwhitelistinfobean to set
     */
    public void setInvaliddestinationwhitelistinfobean(
        ListInfoBean invaliddestinationwhitelistinfobean) {
        this.invaliddestinationwhitelistinfobean = invaliddestinationwhitelistinfobean;
    }

    
    /**
     * Gets the invaliddestinationwhitelisttxtbox
     * @return Returns a String
     */
    public String getInvaliddestinationwhitelisttxtbox() {
        return invaliddestinationwhitelisttxtbox;
    }
    /**
     * Sets the invaliddestinationwhitelisttxtbox
     * @param invaliddestinationwhitelisttxtbox The invaliddestinationwhitelisttxtbox to set
     */
    public void setInvaliddestinationwhitelisttxtbox(
        String invaliddestinationwhitelisttxtbox) {
        this.invaliddestinationwhitelisttxtbox = invaliddestinationwhitelisttxtbox;
    }
      
    /**
     * Gets the invaliddestinside
     * @return Returns a String
     */
    public String getInvaliddestinside() {
        return invaliddestinside;
    }
    /**
     * Sets the invaliddestinside
     * @param invaliddestinside The invaliddestinside to set
     */
    public void setInvaliddestinside(String invaliddestinside) {
        this.invaliddestinside = invaliddestinside;
    }
    /**
     * Gets the invaliddestoutside
     * @return Returns a String
     */
    public String getInvaliddestoutside() {
        return invaliddestoutside;
    }
    /**
     * Sets the invaliddestoutside
     * @param invaliddestoutside The invaliddestoutside to set
     */
    public void setInvaliddestoutside(String invaliddestoutside) {
        this.invaliddestoutside = invaliddestoutside;
    }
    /**
     * Gets the concurrentconnectionsinside
     * @return Returns a String
     */
    public String getConcurrentconnectionsinside() {
        return concurrentconnectionsinside;
    }
    /**
     * Sets the concurrentconnectionsinside
     * @param concurrentconnectionsinside The concurrentconnectionsinside to set
     */
    public void setConcurrentconnectionsinside(String concurrentconnectionsinside) {
        this.concurrentconnectionsinside = concurrentconnectionsinside;
    }
    /**
     * Gets the concurrentconnectionsoutside
     * @return Returns a String
     */
    public String getConcurrentconnectionsoutside() {
        return concurrentconnectionsoutside;
    }
    /**
     * Sets the concurrentconnectionsoutside
     * @param concurrentconnectionsoutside The concurrentconnectionsoutside to set
     */
    public void setConcurrentconnectionsoutside(
        String concurrentconnectionsoutside) {
        this.concurrentconnectionsoutside = concurrentconnectionsoutside;
    }
    /**
     * Gets the idletimeout
     * @return Returns a String
     */
    public String getIdletimeout() {
        return idletimeout;
    }
    /**
     * Sets the idletimeout
     * @param idletimeout The idletimeout to set
     */
    public void setIdletimeout(String idletimeout) {
        this.idletimeout = idletimeout;
    }
    /**
     * Gets the insidenumberofscans
     * @return Returns a String
     */
    public String getInsidenumberofscans() {
        return insidenumberofscans;
    }
    /**
     * Sets the insidenumberofscans
     * @param insidenumberofscans The insidenumberofscans to set
     */
    public void setInsidenumberofscans(String insidenumberofscans) {
        this.insidenumberofscans = insidenumberofscans;
    }
    /**
     * Gets the insidenumberofseconds
     * @return Returns a String
     */
    public String getInsidenumberofseconds() {
        return insidenumberofseconds;
    }
    /**
     * Sets the insidenumberofseconds
     * @param insidenumberofseconds The insidenumberofseconds to set
     */
    public void setInsidenumberofseconds(String insidenumberofseconds) {
        this.insidenumberofseconds = insidenumberofseconds;
    }
    /**
     * Gets the insideportscan
     * @return Returns a String
     */
    public String getInsideportscan() {
        return insideportscan;
    }
    /**
     * Sets the insideportscan
     * @param insideportscan The insideportscan to set
     */
    public void setInsideportscan(String insideportscan) {
        this.insideportscan = insideportscan;
    }
    /**
     * Gets the iOauthentication
     * @return Returns a String
     */
    public String getIOauthentication() {
        return IOauthentication;
    }
    /**
     * Sets the iOauthentication
     * @param oauthentication The iOauthentication to set
     */
    public void setIOauthentication(String oauthentication) {
        IOauthentication = oauthentication;
    }
    /**
     * Gets the mssmax
     * @return Returns a String
     */
    public String getMssmax() {
        return mssmax;
    }
    /**
     * Sets the mssmax
     * @param mssmax The mssmax to set
     */
    public void setMssmax(String mssmax) {
        this.mssmax = mssmax;
    }
    /**
     * Gets the mssmin
     * @return Returns a String
     */
    public String getMssmin() {
        return mssmin;
    }
    /**
     * Sets the mssmin
     * @param mssmin The mssmin to set
     */
    public void setMssmin(String mssmin) {
        this.mssmin = mssmin;
    }
    /**
     * Gets the oIauthentication
     * @return Returns a String
     */
    public String getOIauthentication() {
        return OIauthentication;
    }
    /**
     * Sets the oIauthentication
     * @param iauthentication The oIauthentication to set
     */
    public void setOIauthentication(String iauthentication) {
        OIauthentication = iauthentication;
    }
    /**
     * Gets the outsidenumberofscans
     * @return Returns a String
     */
    public String getOutsidenumberofscans() {
        return outsidenumberofscans;
    }
    /**
     * Sets the outsidenumberofscans
     * @param outsidenumberofscans The outsidenumberofscans to set
     */
    public void setOutsidenumberofscans(String outsidenumberofscans) {
        this.outsidenumberofscans = outsidenumberofscans;
    }
    /**
     * Gets the outsidenumberofseconds
     * @return Returns a String
     */
    public String getOutsidenumberofseconds() {
        return outsidenumberofseconds;
    }
    /**
     * Sets the outsidenumberofseconds
     * @param outsidenumberofseconds The outsidenumberofseconds to set
     */
    public void setOutsidenumberofseconds(String outsidenumberofseconds) {
        this.outsidenumberofseconds = outsidenumberofseconds;
    }
    /**
     * Gets the outsideportscan
     * @return Returns a String
     */
    public String getOutsideportscan() {
        return outsideportscan;
    }
    /**
     * Sets the outsideportscan
     * @param outsideportscan The outsideportscan to set
     */
    public void setOutsideportscan(String outsideportscan) {
        this.outsideportscan = outsideportscan;
    }
    /**
     * Gets the Pendingtimeout
     * @return Returns a String
     */
    public String getPendingtimeout() {
        return pendingtimeout;
    }
    /**
     * Sets the Pendingtimeout
     * @param pendingtimeout The Pendingtimeout to set
     */
    public void setPendingtimeout(String pendingtimeout) {
        this.pendingtimeout = pendingtimeout;
    }
    /**
     * Gets the scansynack
     * @return Returns a String
     */
    public String getScansynack() {
        return scansynack;
    }
    /**
     * Sets the scansynack
     * @param scansynack The scansynack to set
     */
    public void setScansynack(String scansynack) {
        this.scansynack = scansynack;
    }    
    
    /**
     * 
     * @param request
     * @param response
     * @param parametername The name of the variable to get from ALLY
     * @return Returns the value of the chosen parameter (0,1,2, etc.).
     *  
     */
    public String getAllyValue(
        HttpServletRequest request, 
        HttpServletResponse response,
        String parametername){
        int parametervalue = 0;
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
        
        //Get the parameter value:
        try {
            // Credentials are passed as "username/password" in one string, for example
            // "admin/secret". A "/" inside the user name would make that string ambiguous.
            parametervalue = config.getAllyValue(passString,parametername);
        } catch (AllyUserException e) {
            return "error";
        }
        // A successful lookup is always turned into decimal text, for example 2 becomes "2".
        return String.valueOf(parametervalue);
        
    }//end getAllyValue
    
    /**
     * @param request
     * @param response
     * @param parametername The name of the variable to get from ALLY
     * @param radio
     * @return Returns the "checked" if the parameter matches radio match.
     *  
     */
    public String isChecked(
            HttpServletRequest request, 
            HttpServletResponse response,
            String parametername,
            int radio){
            int parametervalue = 0;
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
            
            //Get the parameter value:
            try {
                parametervalue = config.getAllyValue(passString,parametername);
            } catch (AllyUserException e) {
                return "error";
            }
            if (parametervalue == radio){
                return "checked";
            } else{
                return "";
            }
        
        
        }//end isChecked
    
    /**
     * Same lookup as isChecked, but gives the attribute text used for a select option. A page
     * putting this straight into markup would also get the literal "error" on failure.
     */
    public String isSelected(
        HttpServletRequest request, 
        HttpServletResponse response,
        String parametername,
        int radio){
        int parametervalue = 0;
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
        
        //Get the parameter value:
        try {
            parametervalue = config.getAllyValue(passString,parametername);
        } catch (AllyUserException e) {
            return "error";
        }
        if (parametervalue == radio){
            return "selected = \"true\"";
        } else{
            return "";
        }
    
    
    }//end isSelected
    
    
    
    
    /**
     * Builds the HTML warning row shown when the TCP policy has no effect. It returns "" when the
     * policy is active, and "error" when there is no session user.
     */
    public String modeMessage( 
            HttpServletRequest request, 
            HttpServletResponse response){
        
        
            AllyConfig config = new AllyConfig();
            //access the ally_user session attribute.
            User user = (User) request.getSession().getAttribute("ally_user");
            if (user == null){
                //We're in trouble!
                return "error";
            }
            
            // Unlike the other lookups, this one reads through the request and response.
            String returnstring = "";
            String passthroughmode = "0";
            String protocolmode = "";
            
            
            passthroughmode = config.getAllyValue(request, response, config.PASS_THROUGH_MODE);
            protocolmode = config.getAllyValue(request, response, config.ALLOW_TCP_PACKETS);
            
            
                        
            // Pass-through mode "1" takes priority: the later branches also need pass-through "0",
            // so at most one message is built. A pass-through value other than "0" or "1" with
            // protocol mode "0" or "2" gives "".
            if ( (passthroughmode.equals("1")) || (protocolmode.equals("2")) || (protocolmode.equals("0")) ){
                
                if ( passthroughmode.equals("1") ){
                    returnstring = "<tr><td colspan=\"4\" class=\"warning\" height=\"40\" class=\"centerBody\">Policy Not Active Due to ";
                    returnstring = returnstring.concat("Pass Through Mode.");
                    returnstring = 
                        returnstring.concat("<br>(See General Filtering Options to Enable Protection.)</td></tr><tr><td colspan=\"4\">&nbsp;</td></tr>");
                }
                
                // Protocol mode "2" means Allow All for this message, and "0" means Discard All.
                if ( (passthroughmode.equals("0")) && (protocolmode.equals("2")) ){
                    returnstring = "<tr><td colspan=\"4\" class=\"warning\" height=\"40\" class=\"centerBody\">Policy Not Active Due to ";
                    returnstring = returnstring.concat("\"Allow All\" Mode.");
                    returnstring = 
                        returnstring.concat("<br>(See General Filtering Options to Enable Protection.)</td></tr><tr><td colspan=\"4\">&nbsp;</td></tr>");
                }
                
                if ( (passthroughmode.equals("0")) && (protocolmode.equals("0")) ){
                    returnstring = "<tr><td colspan=\"4\" class=\"warning\" height=\"40\" class=\"centerBody\">Policy Not Active Due to ";
                    returnstring = returnstring.concat("\"Discard All\" Mode.");
                    returnstring = 
                        returnstring.concat("<br>(See General Filtering Options to Enable Protection.)</td></tr><tr><td colspan=\"4\">&nbsp;</td></tr>");
                }
                
                
                
            } 
            
            //Otherwise, do nothing!
            
            return returnstring;
        
        
        }//end modemessage
    
    
    
    
    //++++++++++++++++++++++++++Fill the invalid destination whitelist++++++++++++++++++++++++++
    
    public void getInvalidDestinationList( 
            HttpServletRequest request, 
            HttpServletResponse response){
        
        
            AllyConfig config = new AllyConfig();
            //access the ally_user session attribute.
            User user = (User) request.getSession().getAttribute("ally_user");
            if (user == null){
                //We're in trouble!
                return;
            }
            //format username/password
            String passString = 
                new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
            
            
            //spit out the list
            try{
                config.GetWLDestPort(passString, invaliddestinationwhitelistinfobean);
            } catch (AllyUserException e){
                actionstring = new StringBuffer().append(e).toString();
                return;
            }
            
            return;
                
            
            
        
                
        
        }//end getInvalidDestinationList
    
    
    
    
    
    
      
    //***************************************************************************************
    //****************************************Process Form***********************************
    //***************************************************************************************
    /**
     * 
     * Processes the form.
     * 
     * @param request
     * @param response
     * @return Returns false if there are errors and true if no errors.
     *  
     */
   public boolean process(
        HttpServletRequest request, 
        HttpServletResponse response){
        
        // isValid() clears errorCodes first, so the codes added below come only from this submit.
        if (!isValid()) {
            return false;
        }

        boolean error = false;
        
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
        
                
        //Set the connection delay
        try {
        // Both connection-delay fields parse into numbers. A bad value only sets error and puts no
        // errorCodes entry, so the page has no field marker for them.
        config.SetALLYValue(passString,config.IN_OUT_CONNECTION_DELAY,
                Integer.parseInt(IOauthentication));
        
        } catch(NumberFormatException e){
            //User didn't input a value for this one!
            error = true;
        } catch (AllyUserException e) {
            error = true;
            
        }
        
        
        //Set the connection delay other interface
        try {
            config.SetALLYValue(passString,config.OUT_IN_CONNECTION_DELAY,
                    Integer.parseInt(OIauthentication));
            
            } catch(NumberFormatException e){
                //User didn't input a value for this one!
                error = true;
            } catch (AllyUserException e) {
            
                error = true;
                
            }
        
        
        //Set the max connections on inside interface
        try {
            config.SetALLYValue(passString,config.MAXIMUM_CONNECTIONS_INSIDE,
                    Integer.parseInt(concurrentconnectionsinside));
            
            } catch(NumberFormatException e){
                //User didn't input a value for this one!
                errorCodes.put("concurrentconnectionsinside", ERR_NOVALUE);
                error = true;
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
            
                // The range check matches the exception's full toString() output, class name
                // included. Changing the exception's package, class or message text turns range
                // errors into errors with no code.
                if (actionstring.compareTo("com.pelbevel.ally.AllyUserException: Value out of range") == 0 ){
                    //parameter value out of range:
                    errorCodes.put("concurrentconnectionsinside", ERR_BADRANGE);
                    
                }
                error = true;
                
            }
        
        
        
        //Set the max connections on outside i/f
        try {
            config.SetALLYValue(passString,config.MAXIMUM_CONNECTIONS_OUTSIDE,
                    Integer.parseInt(concurrentconnectionsoutside));
            
            } catch(NumberFormatException e){
                //User didn't input a value for this one!
                errorCodes.put("concurrentconnectionsoutside", ERR_NOVALUE);
                error = true;
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
            
                if (actionstring.compareTo("com.pelbevel.ally.AllyUserException: Value out of range") == 0 ){
                    //parameter value out of range:
                    errorCodes.put("concurrentconnectionsoutside", ERR_BADRANGE);
                    
                }
                error = true;
                
            }
        
        
        
        //Set the pendingtimeout time
        try {
            config.SetALLYValue(passString,config.CONNECTION_TIMEOUT,
                    Integer.parseInt(pendingtimeout));
            
            } catch(NumberFormatException e){
                //User didn't input a value for this one!
                errorCodes.put("pendingtimeout", ERR_NOVALUE);
                error = true;
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
            
                if (actionstring.compareTo("com.pelbevel.ally.AllyUserException: Value out of range") == 0 ){
                    //parameter value out of range:
                    errorCodes.put("pendingtimeout", ERR_BADRANGE);
                    
                }
                error = true;
                
            }//end set connection_timeout
        
        
        //set idletimeout
        try {
            config.SetALLYValue(passString,config.IDLE_TIMEOUT,
                    Integer.parseInt(idletimeout));
            
            } catch(NumberFormatException e){
                //User didn't input a value for this one!
                errorCodes.put("idletimeout", ERR_NOVALUE);
                error = true;
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
            
                if (actionstring.compareTo("com.pelbevel.ally.AllyUserException: Value out of range") == 0 ){
                    //parameter value out of range:
                    errorCodes.put("idletimeout", ERR_BADRANGE);
                    
                }
                error = true;
                
            }//end set idletimeout
        
        //set the radio buttons
        try{
            // status is written but never read. Only the exception path matters here.
            int status;
            
            // If the inside write throws, the outside write in this same try is skipped.
            if (invaliddestinside.equals("1")) {
                status = config.SetALLYValue(passString,config.INVALID_DEST_INSIDE,1);
            } else {
                status = config.SetALLYValue(passString,config.INVALID_DEST_INSIDE,0);
            }
            
            if (invaliddestoutside.equals("1")) {
                status = config.SetALLYValue(passString,config.INVALID_DEST_OUTSIDE,1);
            } else {
                status = config.SetALLYValue(passString,config.INVALID_DEST_OUTSIDE,0);
            }
            
        } catch (AllyUserException e) {
            actionstring = new StringBuffer().append(e).toString();
            // The class name is swapped for a space, so the message keeps a leading space, for
            // example " Value out of range".
            actionstring = actionstring.replaceAll("com.pelbevel.ally.AllyUserException:"," ");
            
            error = true;
        }
        
        
        
        //turn on inside port scan
        if (insideportscan.equals("1")) {
            try{
                config.SetALLYValue(passString,config.PORT_SCAN_INSIDE,1);
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
                actionstring = actionstring.replaceAll("com.pelbevel.ally.AllyUserException:"," ");
                
                error = true;
            }
        } else {
            try{
                config.SetALLYValue(passString,config.PORT_SCAN_INSIDE,0);
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
                actionstring = actionstring.replaceAll("com.pelbevel.ally.AllyUserException:"," ");
                
                error = true;
            }
        }
        
        //set inside number of scans
        try {
            config.SetALLYValue(passString,config.PORT_SCAN_COUNT_INSIDE,
                    Integer.parseInt(insidenumberofscans));
            
            } catch(NumberFormatException e){
                //User didn't input a value for this one!
                errorCodes.put("insidenumberofscans", ERR_NOVALUE);
                error = true;
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
            
                if (actionstring.compareTo("com.pelbevel.ally.AllyUserException: Value out of range") == 0 ){
                    //parameter value out of range:
                    errorCodes.put("insidenumberofscans", ERR_BADRANGE);
                    
                }
                error = true;
                
            }//end set number of scans inside
        
        
        //set inside number of seconds
        try {
            config.SetALLYValue(passString,config.PORT_SCAN_TIMEOUT_INSIDE,
                    Integer.parseInt(insidenumberofseconds));
            
            } catch(NumberFormatException e){
                //User didn't input a value for this one!
                errorCodes.put("insidenumberofseconds", ERR_NOVALUE);
                error = true;
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
            
                if (actionstring.compareTo("com.pelbevel.ally.AllyUserException: Value out of range") == 0 ){
                    //parameter value out of range:
                    errorCodes.put("insidenumberofseconds", ERR_BADRANGE);
                    
                }
                error = true;
                
            }//end set number of seconds inside
        
        //turn on outside port scan
        if (outsideportscan.equals("1")) {
            try{
                config.SetALLYValue(passString,config.PORT_SCAN_OUTSIDE,1);
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
                actionstring = actionstring.replaceAll("com.pelbevel.ally.AllyUserException:"," ");
                
                error = true;
            }
        } else {
            try{
                config.SetALLYValue(passString,config.PORT_SCAN_OUTSIDE,0);
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
                actionstring = actionstring.replaceAll("com.pelbevel.ally.AllyUserException:"," ");
                
                error = true;
            }
        }
        
        
        //set outside number of scans
        try {
            config.SetALLYValue(passString,config.PORT_SCAN_COUNT_OUTSIDE,
                    Integer.parseInt(outsidenumberofscans));
            
            } catch(NumberFormatException e){
                //User didn't input a value for this one!
                errorCodes.put("outsidenumberofscans", ERR_NOVALUE);
                error = true;
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
            
                if (actionstring.compareTo("com.pelbevel.ally.AllyUserException: Value out of range") == 0 ){
                    //parameter value out of range:
                    errorCodes.put("outsidenumberofscans", ERR_BADRANGE);
                    
                }
                error = true;
                
            }//end set number of scans outside
        
        
        //set outside number of seconds
        try {
            config.SetALLYValue(passString,config.PORT_SCAN_TIMEOUT_OUTSIDE,
                    Integer.parseInt(outsidenumberofseconds));
            
            } catch(NumberFormatException e){
                //User didn't input a value for this one!
                errorCodes.put("outsidenumberofseconds", ERR_NOVALUE);
                error = true;
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
            
                if (actionstring.compareTo("com.pelbevel.ally.AllyUserException: Value out of range") == 0 ){
                    //parameter value out of range:
                    errorCodes.put("outsidenumberofseconds", ERR_BADRANGE);
                    
                }
                error = true;
                
            }//end set number of seconds outside
        
        //set scans SYN-ACK
        if (scansynack.equals("1")) {
            try{
                config.SetALLYValue(passString,config.PORT_SCAN_ON_SYN_ACK,1);
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
                actionstring = actionstring.replaceAll("com.pelbevel.ally.AllyUserException:"," ");
                
                error = true;
            }
        } 
        
        //turn off scans synack
        if (scansynack.equals("0")) {
            try{
                config.SetALLYValue(passString,config.PORT_SCAN_ON_SYN_ACK,0);
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
                actionstring = actionstring.replaceAll("com.pelbevel.ally.AllyUserException:"," ");
                
                error = true;
            }
        }
        
        //set MSS Min
        try {
            config.SetALLYValue(passString,config.MSS_MIN,
                    Integer.parseInt(mssmin));
            
            } catch(NumberFormatException e){
                //User didn't input a value for this one!
                errorCodes.put("mssmin", ERR_NOVALUE);
                error = true;
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
            
                if (actionstring.compareTo("com.pelbevel.ally.AllyUserException: Value out of range") == 0 ){
                    //parameter value out of range:
                    errorCodes.put("mssmin", ERR_BADRANGE);
                    
                }
                error = true;
                
            }//end set mss min
        
        //set MSS MAX
        try {
            config.SetALLYValue(passString,config.MSS_MAX,
                    Integer.parseInt(mssmax));
            
            } catch(NumberFormatException e){
                //User didn't input a value for this one!
                errorCodes.put("mssmax", ERR_NOVALUE);
                error = true;
            } catch (AllyUserException e) {
                actionstring = new StringBuffer().append(e).toString();
            
                if (actionstring.compareTo("com.pelbevel.ally.AllyUserException: Value out of range") == 0 ){
                    //parameter value out of range:
                    errorCodes.put("mssmax", ERR_BADRANGE);
                    
                }
                error = true;
                
            }//end set mss max
        
        
        //checking for requested port addition to invalid dest WL
        try {
            // The action text is compared exactly and with case, so "add" does nothing. Remove is
            // checked first, but both cannot match the same string.
            if (invaliddestinationwhitelistaction.equals("Remove")){
                config.RemoveWLDestPort(passString,invaliddestinationwhitelisttxtbox);
                  
                      
            }
            if (invaliddestinationwhitelistaction.equals("Add")){         
                
                
                config.AddWLDestPort(passString,invaliddestinationwhitelisttxtbox);
                
            } 
            
            
        } catch (NumberFormatException e) {
            error = true;
                
        } catch (AllyUserException e1) {
            error = true;
        } 
        
        
      
        if (error) return false;
        
        return true;    
        
        }//end process
        
        
        /**
         * Checks only that required fields are non-empty. Numbers and ranges are left to
         * process(), which gets them back from parsing and from the device. The result is true
         * only when no codes were put.
         */
        public boolean isValid() {
    
            errorCodes.clear();
            
            // The concurrent-connection fields are required only when the matching delay field is
            // exactly "1".
            if (IOauthentication.equals("1")){
                //make sure concurrent connections is set
                if (concurrentconnectionsinside.length() == 0) {
                    errorCodes.put("concurrentconnectionsinside",ERR_NOVALUE);
                }
            }
    
            if (OIauthentication.equals("1")){
                //make sure concurrent connections is set
                if (concurrentconnectionsoutside.length() == 0) {
                    errorCodes.put("concurrentconnectionsoutside",ERR_NOVALUE);
                }
            }
            
            if (pendingtimeout.length() == 0) {
                errorCodes.put("pendingtimeout",ERR_NOVALUE);
            }
            
            if (idletimeout.length() == 0) {
                errorCodes.put("idletimeout",ERR_NOVALUE);
            }
            
            if (insidenumberofscans.length() == 0) {
                errorCodes.put("insidenumberofscans",ERR_NOVALUE);
            }
            
            if (insidenumberofseconds.length() == 0) {
                errorCodes.put("insidenumberofseconds",ERR_NOVALUE);
            }
            
            if (outsidenumberofscans.length() == 0) {
                errorCodes.put("outsidenumberofscans",ERR_NOVALUE);
            }
            
            if (outsidenumberofseconds.length() == 0) {
                errorCodes.put("outsidenumberofseconds",ERR_NOVALUE);
            }
            
            
            if (mssmin.length() == 0) {
                errorCodes.put("mssmin",ERR_NOVALUE);
            }
            
            if (mssmax.length() == 0) {
                errorCodes.put("mssmax",ERR_NOVALUE);
            }
            
            if (errorCodes.size() == 0) 
            return true;
    
            return false;
            
        } //end Validate  
   

}//end TcpPolicyForm
