/*
 * Reads DNS and UDP policy settings from the appliance for display and writes submitted settings
 * back. Each method that contacts the appliance first takes the User from the session attribute
 * "ally_user", and returns "error", false or nothing when it is absent. Most then pass
 * "name/password" to AllyConfig. getAllyValue and isChecked render single integer settings, and
 * modeMessage returns an HTML warning row when the policy cannot take effect. process validates
 * through isValid, then writes the two checkboxes, the two counts and any DNS server list change,
 * in that order.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.ListInfoBean;
import com.pelbevel.ally.User;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UdpPolicyForm extends AbstractForm {

	/**
	 * Filled in place by getDnsServerList with the server list read through GetDNSCacheList.
	 */
	public ListInfoBean	dnsserverinfobean = new ListInfoBean();
	
    private String dnsserverlist = "";
    /**
     * The single server entry that process passes to AddDNSCacheList or RemoveDNSCacheList, chosen
     * by dnsserverlistaction.
     */
    public String dnsserverlisttxtbox = "";	
	private String dnsserverlistaction = "";
	
	private String allowdns = "";
	private String preventdnscachepoisoning = "";
	private String preventdnstunneling = "";
	private String numberofrequests = "";
	private String numberofseconds = "";
	
	/**
	 * Receives the exception message when getDnsServerList fails to read the list.
	 */
	private String actionstring = "";

	
	
	public String getActionstring() {
		return (actionstring);
	}
	
	public void setActionstring(String actionstring) {
		this.actionstring= actionstring;
	}


	public String getAllowdns() {
		return (allowdns);
	}
	
	public void setAllowdns(String allowdns) {
		this.allowdns= allowdns;
	}


	public String getPreventdnscachepoisoning() {
		return (preventdnscachepoisoning);
	}
	
	public void setPreventdnscachepoisoning(String preventdnscachepoisoning) {
		this.preventdnscachepoisoning= preventdnscachepoisoning;
	}
	
	
	public String getPreventdnstunneling() {
		return (preventdnstunneling);
	}
	
	public void setPreventdnstunneling(String preventdnstunneling) {
		this.preventdnstunneling= preventdnstunneling;
	}
	
	
	
	public String getNumberofrequests() {
		return (numberofrequests);
	}
	
	public void setNumberofrequests(String numberofrequests) {
		this.numberofrequests= numberofrequests;
	}
	
		

	public String getNumberofseconds() {
		return (numberofseconds);
	}
	
	public void setNumberofseconds(String numberofseconds) {
		this.numberofseconds= numberofseconds;
	}

		

	public String getDnsserverlist() {
		return (dnsserverlist);
	}
	
	public void setDnsserverlist(String dnsserverlist) {
		this.dnsserverlist = dnsserverlist;
	}


	public String getDnsserverlistaction() {
		return (dnsserverlistaction);
	}
	
	public void setDnsserverlistaction(String dnsserverlistaction) {
			this.dnsserverlistaction = dnsserverlistaction;
	}
	
	public String getDnsserverlisttxtbox() {
		return (dnsserverlisttxtbox   );
	}
	
	public void setDnsserverlisttxtbox(String dnsserverlisttxtbox) {
			this.dnsserverlisttxtbox = dnsserverlisttxtbox;
	}


    /**
     * Codes that isValid stores in errorCodes; ERR_NOVALUE marks a count field that does not parse
     * as an int.
     */
    public static final Integer ERR_NOVALUE = new Integer(1);
	public static final Integer ERR_BADRANGE = new Integer(2);


	
	public String getAllyValue(HttpServletRequest request, HttpServletResponse response, String parametername) {
		// Returns the integer setting as decimal text, for example 5 becomes "5". It returns
		// "error" when no user is logged in or the read throws AllyUserException.
		int parametervalue = 0;

		AllyConfig allyconfig = new AllyConfig();


		User user = (User) request.getSession().getAttribute("ally_user");

		if (user == null) return "error";

		String passString = user.getUserName() + "/" + user.getUserPassword();
		
		try {

			parametervalue = allyconfig.getAllyValue(passString,parametername);


		} catch (AllyUserException e) {
			return "error";
		} 


		
		return String.valueOf(parametervalue);
	}


	/**
	 * Determines whether or not the parameter is checked
	 *
	 */
	public String isChecked(HttpServletRequest request, HttpServletResponse response, String parametername) {
		// Turns the stored setting into a checkbox attribute: 1 gives "checked" and 0 gives "".
		// Any other value comes back as its digits, so 2 gives "2". Failures give "error", as in
		// getAllyValue.
		int parametervalue = 0;

		AllyConfig allyconfig = new AllyConfig();


		User user = (User) request.getSession().getAttribute("ally_user");

		if (user == null) return "error";

		String passString = user.getUserName() + "/" + user.getUserPassword();
		
		try {
			parametervalue = allyconfig.getAllyValue(passString,parametername);

		} catch (AllyUserException e) {
			return "error";
		} 
		

		if (parametervalue == 1) return "checked";
		if (parametervalue == 0) return ""; //not checked
		
		// otherwise
		
		return String.valueOf(parametervalue);
	}

	
	

	/**
	 * Inform the user if the ALLY is "pass through" mode and this page cannot 
	 * be configured.
	 */
	public String modeMessage(HttpServletRequest request, HttpServletResponse response) {

		AllyConfig allyconfig = new AllyConfig();


		User user = (User) request.getSession().getAttribute("ally_user");

		if (user == null) return "error";

		
		String returnstring = "";
		String passthroughmode = "0";
		String protocolmode = "";
		
		
		// This AllyConfig overload takes the request and yields the value as a String, which is
		// compared below against "0", "1" and "2".
		passthroughmode = allyconfig.getAllyValue(request, response, allyconfig.PASS_THROUGH_MODE);
		protocolmode = allyconfig.getAllyValue(request, response, allyconfig.ALLOW_UDP_PACKETS);



		// Only one message is kept. Pass-through "1" wins because the next two branches require
		// "0". If pass-through is neither "0" nor "1" while UDP mode is "2" or "0", the outer test
		// passes but the result stays empty.
		if ( passthroughmode.equals("1") || protocolmode.equals("2") || protocolmode.equals("0")) {
			
			/*
			 * The policy is inactive in pass through mode, and otherwise when
			 * ALLOW_UDP_PACKETS is 2 ("Allow All") or 0 ("Discard All").
			 */


			if (passthroughmode.equals("1")) {
				returnstring = "<tr><td colspan=\"4\" class=\"warning\" height=\"40\" class=\"centerBody\">Policy Not Active Due to ";
				returnstring = returnstring.concat("Pass Through Mode.");
				returnstring = returnstring.concat("<br>(See General Filtering Options to Enable Protection.)</td></tr><tr><td colspan=\"4\">&nbsp;</td></tr>");
			} 

			if (passthroughmode.equals("0") && protocolmode.equals("2")) {
				returnstring = "<tr><td colspan=\"4\" class=\"warning\" height=\"40\" class=\"centerBody\">Policy Not Active Due to ";
				returnstring = returnstring.concat("\"Allow All\" Mode.");
				returnstring = returnstring.concat("<br>(See General Filtering Options to Enable Protection.)</td></tr><tr><td colspan=\"4\">&nbsp;</td></tr>");
			} 

			if (passthroughmode.equals("0") && protocolmode.equals("0")) {
				returnstring = "<tr><td colspan=\"4\" class=\"warning\" height=\"40\" class=\"centerBody\">Policy Not Active Due to ";
				returnstring = returnstring.concat("\"Discard All\" Mode.");
				returnstring = returnstring.concat("<br>(See General Filtering Options to Enable Protection.)</td></tr><tr><td colspan=\"4\">&nbsp;</td></tr>");
			} 
			

		}


		// Empty when the policy is active, for example pass-through "0" with UDP mode "1".
		return returnstring;
	}	
	
	
	public void getDnsServerList(HttpServletRequest request, HttpServletResponse response)  {
		AllyConfig allyconfig = new AllyConfig();
					
		User user = (User) request.getSession().getAttribute("ally_user");
		
		if (user == null) return;
		
		String passString = user.getUserName() + "/" + user.getUserPassword();
		
		try {
			// On AllyUserException the message is kept in actionstring rather than thrown.
			allyconfig.GetDNSCacheList(passString,dnsserverinfobean);
		} catch ( AllyUserException e) {
			actionstring = e.getMessage();
			return;
		} 
		
	}

	
	public boolean process(HttpServletRequest request, HttpServletResponse response) {

		// isValid has already confirmed that both counts parse as int before any setting is
		// written.
		if (! isValid()) return false;


		try {
			AllyConfig allyconfig = new AllyConfig();

			User user = (User) request.getSession().getAttribute("ally_user");

			if (user == null) return false;

			String passString = user.getUserName() + "/" + user.getUserPassword();
			
			// A checkbox counts as set only when its value is exactly "1". Anything else,
			// including the default empty string, writes 0.
			int status = 0;
			
			/* Extract checkbox values */
			if (preventdnscachepoisoning.equals("1")) status = allyconfig.SetALLYValue(
						                        passString, allyconfig.BLOCK_DNS_CACHE_POISONING,1);
			else status = allyconfig.SetALLYValue(passString, allyconfig.BLOCK_DNS_CACHE_POISONING,0);

			if (preventdnstunneling.equals("1")) status = allyconfig.SetALLYValue(
					                        passString, allyconfig.BLOCK_DNS_TUNNELLING, 1);

			else status = allyconfig.SetALLYValue(passString, allyconfig.BLOCK_DNS_TUNNELLING, 0);


			// The counts are sent as parsed ints, e.g. numberofrequests "20" writes 20 to
			// DNS_TUNNELING_COUNT.
			status = allyconfig.SetALLYValue(
					                      passString, allyconfig.DNS_TUNNELING_COUNT, Integer.parseInt(numberofrequests));

			status = allyconfig.SetALLYValue(
					                      passString, allyconfig.DNS_TUNELING_TIMEOUT, Integer.parseInt(numberofseconds));
			
			
			// Apply the requested change to the DNS server list
			if (dnsserverlistaction.equals("Remove")) {
				// A dnsserverlistaction other than "Remove" or "Add", such as the default "",
				// leaves the list untouched.
				status = allyconfig.RemoveDNSCacheList(passString,dnsserverlisttxtbox);
			}
			
			if (dnsserverlistaction.equals("Add")) {
				status = allyconfig.AddDNSCacheList(passString,dnsserverlisttxtbox);
			}
			
			

			return true;
		} catch (NumberFormatException e) {
			
			// Returning false undoes nothing: settings sent before the failing call stay sent.
			return false;
		} catch (AllyUserException e) {
			return false;
		} 

	}

	public boolean isValid() {
		// Clearing first stops stale codes from a previous submission from failing valid input.
		errorCodes.clear();	
		if (!isNumber(numberofrequests)) 
			errorCodes.put("numberofrequests", ERR_NOVALUE);

		if (!isNumber(numberofseconds)) 
			errorCodes.put("numberofseconds", ERR_NOVALUE);

		if (errorCodes.size() == 0)
			return true;
		return false;
	}

	/**
	 * Accepts exactly what Integer.parseInt accepts: "42" and "-3" pass, while "", "4.5", "abc"
	 * and "3000000000" (beyond int range) fail.
	 */
	private boolean isNumber(String value) {
		try {
			Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

}
