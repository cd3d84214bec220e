/*
 * Backs the general filtering page: its string fields hold the submitted choices, and its methods
 * read or write settings through a fresh AllyConfig for each call. Every call first looks up the
 * "ally_user" session attribute and builds a "name/password" string from it, which is passed to
 * AllyConfig on each read or write. isChecked, getAllyValue and modeMessage produce text for the
 * page from stored settings. process first calls isValid, then writes the protocol choices, then
 * the two numeric timeouts, recording per-field codes in errorCodes for the page to show.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.User;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GeneralFilteringForm extends AbstractForm{
	/**
	 * Each field starts as an empty string so the equals tests in process can run on a field no
	 * setter has touched; an empty choice field simply matches no branch.
	 */
	private String passthrough = "";
	private String tcp = "";
	private String udp = "";
	private String dns = "";
	private String icmp = "";
	private String ipother = "";
	private String arp = "";
	private String other = "";
	private String discardfragments = "";
	private String pad = "";
	private String systeminfotimeout = "";
	private String actionstring = "";
	private String floodalertduration = "";
	// Action error codes
	public static final Integer ERR_NOVALUE = new Integer(1);
	public static final Integer ERR_BADRANGE = new Integer(2);

    /**
	 * @return Returns the dns.
	 */
	public String getDns() {
		return dns;
	}
	/**
	 * @param dns The dns to set.
	 */
	public void setDns(String dns) {
		this.dns = dns;
	}
	/**
	 * @return Returns the floodalertduration.
	 */
	public String getFloodalertduration() {
		return floodalertduration;
	}
	/**
	 * @param floodalertduration The floodalertduration to set.
	 */
	public void setFloodalertduration(String floodalertduration) {
		this.floodalertduration = floodalertduration;
	}
	/**
	 * @return Returns the systeminfotimeout.
	 */
	public String getSysteminfotimeout() {
		return systeminfotimeout;
	}
	/**
	 * @param systeminfotimeout The systeminfotimeout to set.
	 */
	public void setSysteminfotimeout(String systeminfotimeout) {
		this.systeminfotimeout = systeminfotimeout;
	}
	/**
	 * @return Returns the arp.
	 */
	public String getArp() {
		return arp;
	}
	/**
	 * @param arp The arp to set.
	 */
	public void setArp(String arp) {
		this.arp = arp;
	}
	/**
	 * @return Returns the discardfragments.
	 */
	public String getDiscardfragments() {
		return discardfragments;
	}
	/**
	 * @param discardfragments The discardfragments to set.
	 */
	public void setDiscardfragments(String discardfragments) {
		this.discardfragments = discardfragments;
	}
	/**
	 * @return Returns the icmp.
	 */
	public String getIcmp() {
		return icmp;
	}
	/**
	 * @param icmp The icmp to set.
	 */
	public void setIcmp(String icmp) {
		this.icmp = icmp;
	}
	/**
	 * @return Returns the ipother.
	 */
	public String getIpother() {
		return ipother;
	}
	/**
	 * @param ipother The ipother to set.
	 */
	public void setIpother(String ipother) {
		this.ipother = ipother;
	}
	/**
	 * @return Returns the other.
	 */
	public String getOther() {
		return other;
	}
	/**
	 * @param other The other to set.
	 */
	public void setOther(String other) {
		this.other = other;
	}
	/**
	 * @return Returns the pad.
	 */
	public String getPad() {
		return pad;
	}
	/**
	 * @param pad The pad to set.
	 */
	public void setPad(String pad) {
		this.pad = pad;
	}
	/**
	 * @return Returns the passthrough.
	 */
	public String getPassthrough() {
		return passthrough;
	}
	/**
	 * @param passthrough The passthrough to set.
	 */
	public void setPassthrough(String passthrough) {
		this.passthrough = passthrough;
	}
	/**
	 * @return Returns the tcp.
	 */
	public String getTcp() {
		return tcp;
	}
	/**
	 * @param tcp The tcp to set.
	 */
	public void setTcp(String tcp) {
		this.tcp = tcp;
	}
	/**
	 * @return Returns the udp.
	 */
	public String getUdp() {
		return udp;
	}
	/**
	 * @param udp The udp to set.
	 */
	public void setUdp(String udp) {
		this.udp = udp;
	}
	
	/**
	 * Returns "checked" when the stored setting equals radio, "" when it differs, and "error" when
	 * there is no session user or the read throws; e.g. a stored value of 2 gives "checked" for
	 * radio 2 and "" for radio 1.
	 */
	public String isChecked(HttpServletRequest request,
            HttpServletResponse response, String parametername, int radio) {
        int parametervalue = 0;
        AllyConfig config = new AllyConfig();
        
        User user = (User) request.getSession().getAttribute("ally_user");
        if ( user == null) 
            return "error";
        
        // String.valueOf turns a null user name into the text "null" instead of throwing.
        String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
        
        try {
            parametervalue = config.getAllyValue(passString, parametername);
        } catch (AllyUserException e) {
            return "error";
        }
        
        if (parametervalue == radio)
            return "checked";
        
        return "";
    }
	
	/**
	 * Returns the stored int setting as decimal text, or "error" on a missing session user or a
	 * failed read.
	 */
	public String getAllyValue(HttpServletRequest request, 
							HttpServletResponse response,String parametername){
		int parametervalue = 0;
		AllyConfig config = new AllyConfig();
        
		User user = (User) request.getSession().getAttribute("ally_user");
		if ( user == null) 
		    return "error";
		
		String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
		
		try {
			parametervalue = config.getAllyValue(passString, parametername);
		} catch (AllyUserException e) {
            return "error";
		}
		return String.valueOf(parametervalue);
	}
	
	/**
	 * Returns one warning table row when pass-through mode reads as "1", otherwise an empty
	 * string.
	 */
	public String modeMessage(HttpServletRequest request, 
            HttpServletResponse response){
		String returnstring = "";
		String passthroughmode = "0";
		AllyConfig config = new AllyConfig();
        
		User user = (User) request.getSession().getAttribute("ally_user");
		if ( user == null) 
		    return "error";
		
		// This overload takes the request and returns the value as a String; only the exact text
		// "1" shows the warning.
		passthroughmode = config.getAllyValue(request,response,config.PASS_THROUGH_MODE);
		if(passthroughmode.equals("1")){
			
			returnstring = "<tr><td colspan=\"4\" class=\"warning\" height=\"40\" class=\"centerBody\">"+ 
			"Policy Not Active Due to ";
			
			returnstring = returnstring.concat("Pass Through Mode.");
			returnstring = returnstring.concat("<br>"+
			"(Disable Pass Through Mode to Enable Protection.)"+
			"</td></tr><tr><td colspan=\"4\">&nbsp;</td></tr>");
		}
		return returnstring;
	}
	
	/**
	 * Returns true only when every write succeeded; a false result leaves any earlier writes in
	 * place, because nothing is rolled back.
	 */
	public boolean process(HttpServletRequest request, 
							HttpServletResponse response) {
		
		int status;
		// isValid clears errorCodes, so codes from an earlier submission never survive into this
		// one.
		if (isValid() != true) 
			return false;
		boolean error = false;
		AllyConfig config = new AllyConfig();

		User user = (User) request.getSession().getAttribute("ally_user");
		if (user== null)
			return false;
		
		String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
		
		try {
			// Pass-through, fragment discard and padding are two-way: "1" writes 1, and any other
			// value, including empty, writes 0.
			if(passthrough.equals("1")){
			    config.SetALLYValue(passString,config.PASS_THROUGH_MODE,1);
			} else {
				status =  config.SetALLYValue(passString,config.PASS_THROUGH_MODE,0);
			}
			// The TCP, UDP, DNS and ICMP fields take "0", "1" or "2", and each is written
			// unchanged; any other text, empty included, leaves that setting untouched.
			if (tcp.equals("2")){ 
				status =  config.SetALLYValue(passString,config.ALLOW_TCP_PACKETS,2);
			}
			if (tcp.equals("1")){
                status =  config.SetALLYValue(passString,config.ALLOW_TCP_PACKETS,1);
            }
			if (tcp.equals("0")){
                status =  config.SetALLYValue(passString,config.ALLOW_TCP_PACKETS,0);
            }
			if (udp.equals("2")){
                status =  config.SetALLYValue(passString,config.ALLOW_UDP_PACKETS,2);
            }
			if (udp.equals("1")){
                status =  config.SetALLYValue(passString,config.ALLOW_UDP_PACKETS,1);
            }
			if (udp.equals("0")){
                status =  config.SetALLYValue(passString,config.ALLOW_UDP_PACKETS,0);
            }
			if (dns.equals("2")){
                status =  config.SetALLYValue(passString,config.ALLOW_DNS_PACKETS,2);
            }
			if (dns.equals("1")){
                status =  config.SetALLYValue(passString,config.ALLOW_DNS_PACKETS,1);
            }
			if (dns.equals("0")){
                status =  config.SetALLYValue(passString,config.ALLOW_DNS_PACKETS,0);
            }
			if (icmp.equals("2")){
                status =  config.SetALLYValue(passString,config.ALLOW_ICMP_PACKETS,2);
            }
			if (icmp.equals("1")){
                status =  config.SetALLYValue(passString,config.ALLOW_ICMP_PACKETS,1);
            }
			if (icmp.equals("0")){
                status =  config.SetALLYValue(passString,config.ALLOW_ICMP_PACKETS,0);
            }
			// For the IP-other, ARP and non-IP fields the value "1" is written as 2 and "0" as 0,
			// so these settings only ever receive 0 or 2 from here.
			if (ipother.equals("1")){
                status =  config.SetALLYValue(passString,config.ALLOW_OTHER_PACKETS,2);
            }
			if (ipother.equals("0")){
                status =  config.SetALLYValue(passString,config.ALLOW_OTHER_PACKETS,0);
            }
			if (arp.equals("1")){
                status =  config.SetALLYValue(passString,config.ALLOW_ARP_PACKETS,2);
            }
			if (arp.equals("0")){
                status =  config.SetALLYValue(passString,config.ALLOW_ARP_PACKETS,0);
            }
			if (other.equals("1")){
                status =  config.SetALLYValue(passString,config.ALLOW_NON_IP_ARP_PACKETS,2);
            }
			if (other.equals("0")){
                status =  config.SetALLYValue(passString,config.ALLOW_NON_IP_ARP_PACKETS,0);
            }

			if (discardfragments.equals("1")){
                status =  config.SetALLYValue(passString,config.DISCARD_FRAGMENTED_PACKETS,1);
            } else {
				status =  
                config.SetALLYValue(passString,config.DISCARD_FRAGMENTED_PACKETS,0);
			}
			if (pad.equals("1")){
                status =  config.SetALLYValue(passString,config.ZERO_SHORT_PACKETS,1);
            } else {
                status =  config.SetALLYValue(passString,config.ZERO_SHORT_PACKETS,0);
            }

		} catch (NumberFormatException e) {
			return false;
		} catch (AllyUserException e) {
			return false;
		}
		// Each numeric field gets its own try so both are attempted and both can report an error;
		// e.g. "abc" fails Integer.parseInt and is recorded as ERR_NOVALUE.
		try {
			status =  
            config.SetALLYValue(passString,config.SYSTEM_INFO_TIMEOUT, Integer.parseInt(systeminfotimeout));
		} catch (NumberFormatException e) {
			errorCodes.put("systeminfotimeout",ERR_NOVALUE);
			error = true;
		} catch (AllyUserException e) {
			// Throwable.toString gives the class name, ": " and the message, so only the exact
			// message "Value out of range" maps to ERR_BADRANGE; any other AllyUserException still
			// fails the call but records no code.
			actionstring = new StringBuffer().append(e).toString();
			if ( actionstring.compareTo(
			"com.pelbevel.ally.AllyUserException: Value out of range") == 0)
			{
				errorCodes.put("systeminfotimeout",ERR_BADRANGE);
			}
			error = true;
		}
		try {
			status =  
            config.SetALLYValue(passString,config.FLOOD_ALERT_DURATION, Integer.parseInt(getFloodalertduration()));
		} catch (NumberFormatException e) {
			errorCodes.put("floodalertduration",ERR_NOVALUE);
			error = true;
		} catch (AllyUserException e) {
			actionstring = new StringBuffer().append(e).toString();
			if ( actionstring.compareTo(
			"com.pelbevel.ally.AllyUserException: Value out of range") == 0){
				errorCodes.put("floodalertduration",ERR_BADRANGE);
			}
			error = true;
		}
		
		if (error)
			return false;
			else
			return true;
	}

	/**
	 * Checks only that the two numeric fields are non-empty; parsing and range are left to
	 * process.
	 */
	public boolean isValid() {
		errorCodes.clear();
		if (systeminfotimeout.length() == 0)
			errorCodes.put("systeminfotimeout",ERR_NOVALUE);
		if (floodalertduration.length() == 0)
			errorCodes.put("floodalertduration",ERR_NOVALUE);
		if (errorCodes.size() == 0)
			return true;
			else
			return false;
	}
}
