/*
 * Backs the ICMP policy page, where each field holds one on/off choice for an ICMP message kind or
 * for replying to all pings. process writes every choice through a fresh AllyConfig, using a
 * "name/password" string built from the "ally_user" session attribute. isChecked marks radio
 * buttons from stored settings, and modeMessage explains when pass-through mode or the ICMP
 * setting on the general filtering page overrides this policy. isValid only resets errorCodes, so
 * process is held back only by a missing session user or a failing write.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.User;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IcmpPolicyForm extends AbstractForm{
	/**
	 * Fields start as empty strings; process treats empty, or anything but "1", as off.
	 */
	private String pingrequest = "";
	private String pingreply = "";
	private String sourcequench = "";
	private String redirect = "";
	private String timeexceeded =  "";
	private String parameterproblem = "";
	private String timestamprequest = "";
	private String timestampreply = "";
	private String informationrequest = "";
	private String informationreply = "";
	private String destinationunreachable = "";
	private String portunreachable = "";
	private String addressmaskrequest = "";
	private String addressmaskreply = "";
	private String traceroute = "";
	private String conversionerror = "";
	private String domainnamerequest = "";
	private String domainnamereply = "";
	private String replyallping = "";
	/**
	 * @return Returns the addressmaskreply.
	 */
	public String getAddressmaskreply() {
		return addressmaskreply;
	}
	/**
	 * @param addressmaskreply The addressmaskreply to set.
	 */
	public void setAddressmaskreply(String addressmaskreply) {
		this.addressmaskreply = addressmaskreply;
	}
	/**
	 * @return Returns the addressmaskrequest.
	 */
	public String getAddressmaskrequest() {
		return addressmaskrequest;
	}
	/**
	 * @param addressmaskrequest The addressmaskrequest to set.
	 */
	public void setAddressmaskrequest(String addressmaskrequest) {
		this.addressmaskrequest = addressmaskrequest;
	}
	/**
	 * @return Returns the conversionerror.
	 */
	public String getConversionerror() {
		return conversionerror;
	}
	/**
	 * @param conversionerror The conversionerror to set.
	 */
	public void setConversionerror(String conversionerror) {
		this.conversionerror = conversionerror;
	}
	/**
	 * @return Returns the domainnamereply.
	 */
	public String getDomainnamereply() {
		return domainnamereply;
	}
	/**
	 * @param domainnamereply The domainnamereply to set.
	 */
	public void setDomainnamereply(String domainnamereply) {
		this.domainnamereply = domainnamereply;
	}
	/**
	 * @return Returns the domainnamerequest.
	 */
	public String getDomainnamerequest() {
		return domainnamerequest;
	}
	/**
	 * @param domainnamerequest The domainnamerequest to set.
	 */
	public void setDomainnamerequest(String domainnamerequest) {
		this.domainnamerequest = domainnamerequest;
	}
	/**
	 * @return Returns the traceroute.
	 */
	public String getTraceroute() {
		return traceroute;
	}
	/**
	 * @param traceroute The traceroute to set.
	 */
	public void setTraceroute(String traceroute) {
		this.traceroute = traceroute;
	}
	/**
	 * @return Returns the destinationunreachable.
	 */
	public String getDestinationunreachable() {
		return destinationunreachable;
	}
	/**
	 * @param destinationunreachable The destinationunreachable to set.
	 */
	public void setDestinationunreachable(String destinationunreachable) {
		this.destinationunreachable = destinationunreachable;
	}
	/**
	 * @return Returns the informationreply.
	 */
	public String getInformationreply() {
		return informationreply;
	}
	/**
	 * @param informationreply The informationreply to set.
	 */
	public void setInformationreply(String informationreply) {
		this.informationreply = informationreply;
	}
	/**
	 * @return Returns the informationrequest.
	 */
	public String getInformationrequest() {
		return informationrequest;
	}
	/**
	 * @param informationrequest The informationrequest to set.
	 */
	public void setInformationrequest(String informationrequest) {
		this.informationrequest = informationrequest;
	}
	/**
	 * @return Returns the parameterproblem.
	 */
	public String getParameterproblem() {
		return parameterproblem;
	}
	/**
	 * @param parameterproblem The parameterproblem to set.
	 */
	public void setParameterproblem(String parameterproblem) {
		this.parameterproblem = parameterproblem;
	}
	/**
	 * @return Returns the pingreply.
	 */
	public String getPingreply() {
		return pingreply;
	}
	/**
	 * @param pingreply The pingreply to set.
	 */
	public void setPingreply(String pingreply) {
		this.pingreply = pingreply;
	}
	/**
	 * @return Returns the pingrequest.
	 */
	public String getPingrequest() {
		return pingrequest;
	}
	/**
	 * @param pingrequest The pingrequest to set.
	 */
	public void setPingrequest(String pingrequest) {
		this.pingrequest = pingrequest;
	}
	/**
	 * @return Returns the portunreachable.
	 */
	public String getPortunreachable() {
		return portunreachable;
	}
	/**
	 * @param portunreachable The portunreachable to set.
	 */
	public void setPortunreachable(String portunreachable) {
		this.portunreachable = portunreachable;
	}
	/**
	 * @return Returns the redirect.
	 */
	public String getRedirect() {
		return redirect;
	}
	/**
	 * @param redirect The redirect to set.
	 */
	public void setRedirect(String redirect) {
		this.redirect = redirect;
	}
	/**
	 * @return Returns the sourcequench.
	 */
	public String getSourcequench() {
		return sourcequench;
	}
	/**
	 * @param sourcequench The sourcequench to set.
	 */
	public void setSourcequench(String sourcequench) {
		this.sourcequench = sourcequench;
	}
	/**
	 * @return Returns the timeexceeded.
	 */
	public String getTimeexceeded() {
		return timeexceeded;
	}
	/**
	 * @param timeexceeded The timeexceeded to set.
	 */
	public void setTimeexceeded(String timeexceeded) {
		this.timeexceeded = timeexceeded;
	}
	/**
	 * @return Returns the timestampreply.
	 */
	public String getTimestampreply() {
		return timestampreply;
	}
	/**
	 * @param timestampreply The timestampreply to set.
	 */
	public void setTimestampreply(String timestampreply) {
		this.timestampreply = timestampreply;
	}
	/**
	 * @return Returns the timestamprequest.
	 */
	public String getTimestamprequest() {
		return timestamprequest;
	}
	/**
	 * @param timestamprequest The timestamprequest to set.
	 */
	public void setTimestamprequest(String timestamprequest) {
		this.timestamprequest = timestamprequest;
	}
	/**
	 * @return Returns the replyallping.
	 */
	public String getReplyallping() {
		return replyallping;
	}
	/**
	 * @param replyallping The replyallping to set.
	 */
	public void setReplyallping(String replyallping) {
		this.replyallping = replyallping;
	}

/**
 * Same lookup as the general filtering form: "checked" when the stored int equals radio, "" when
 * not, "error" for no session user or a failed read; e.g. stored 0 and radio 0 yields "checked".
 */
public String isChecked(HttpServletRequest request,
                        HttpServletResponse response, String parametername, int radio) {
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
	
	if (parametervalue == radio)
        return "checked";
	
	return "";
}

/**
 * Builds at most one warning row from two stored settings read as strings: pass-through mode and
 * the general ICMP setting. Pass-through takes priority because the later branches require it to
 * read "0".
 */
public String modeMessage(HttpServletRequest request, 
        				  HttpServletResponse response){
	AllyConfig config = new AllyConfig();
	
	User user = (User) request.getSession().getAttribute("ally_user");
	if ( user == null) 
	    return "error";
	
	String returnstring = "";
	String passthroughmode = "0";
	String protocolmode = "";
	passthroughmode = 
    config.getAllyValue(request,response,config.PASS_THROUGH_MODE);
	protocolmode = 
    config.getAllyValue(request,response,
	                   config.ALLOW_ICMP_PACKETS);
	
	// The outer test lets through pass-through "1" or an ICMP setting of "2" or "0"; an ICMP
	// setting of "1" with pass-through "0" yields "", meaning the policy is in effect.
	if(passthroughmode.equals("1") || protocolmode.equals("2") ||
	                                  protocolmode.equals("0"))
	{
		if(passthroughmode.equals("1")){
			returnstring = "<tr><td colspan=\"4\" class=\"warning\" height=\"40\" class=\"centerBody\">"+ 
			"Policy Not Active Due to ";
			returnstring = returnstring.concat("Pass Through Mode.");
			returnstring = returnstring.concat(
			"<br>"+"(See General Filtering Options to Enable Protection.)"+
			"</td></tr><tr><td colspan=\"4\">&nbsp;</td></tr>");
		}
		
		// With pass-through "0", "2" reports allow-all and "0" reports discard-all; e.g.
		// pass-through "0" and ICMP "2" gives the "Allow All" row. A pass-through reading other
		// than "0" or "1" matches no inner branch and returns "".
		if(passthroughmode.equals("0") && protocolmode.equals("2")){
			returnstring = "<tr><td colspan=\"4\" class=\"warning\" height=\"40\" class=\"centerBody\">"+
			"Policy Not Active Due to ";
			returnstring = returnstring.concat("\"Allow All\" Mode.");
			returnstring = returnstring.concat(
			"<br>"+"(See General Filtering Options to Enable Protection.)"+
			"</td></tr><tr><td colspan=\"4\">&nbsp;</td></tr>");
		}
		
		if(passthroughmode.equals("0") && protocolmode.equals("0")){
			returnstring = "<tr><td colspan=\"4\" class=\"warning\" height=\"40\" class=\"centerBody\">"+
			"Policy Not Active Due to ";
			returnstring = returnstring.concat("\"Discard All\" Mode.");
			returnstring = returnstring.concat(
			"<br>"+"(See General Filtering Options to Enable Protection.)"+
			"</td></tr><tr><td colspan=\"4\">&nbsp;</td></tr>");
		}
	}
	return returnstring;
}

/**
 * Returns false for a missing session user or a failed write, otherwise true once all writes are
 * done.
 */
public boolean process(HttpServletRequest request, 
					HttpServletResponse response) {

	if (isValid() != true)
	    return false;

	// One try spans all writes, so an AllyUserException stops the remaining settings while those
	// already written stay changed.
	try {
		
		AllyConfig config = new AllyConfig();
        int status = 0;
		User user = (User) request.getSession().getAttribute("ally_user");
		if ( user == null)
		    return false;
		
		String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
		
		// Each choice follows one pattern: exactly "1" writes 1, and any other value, including
		// the empty default, writes 0, so every setting is always rewritten.
		if (pingrequest.equals("1"))
		    config.SetALLYValue(passString,config.ALLOW_ICMP_ECHO_PACKETS,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_ECHO_PACKETS,0);
		if (pingreply.equals("1"))
		    status = 
		        config.SetALLYValue(passString,config.ALLOW_ICMP_ECHO_REPLY,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_ECHO_REPLY,0);
		if (sourcequench.equals("1"))
		    status = 
		        config.SetALLYValue(passString,config.ALLOW_ICMP_SOURCE_QUENCH,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_SOURCE_QUENCH,0);
		if (redirect.equals("1"))
		    status = 
		        config.SetALLYValue(passString,config.ALLOW_ICMP_REDIRECT,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_REDIRECT,0);
		if (timeexceeded.equals("1"))
		    status = 
		        config.SetALLYValue(passString,config.ALLOW_ICMP_TIME_EXCEEDED,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_TIME_EXCEEDED,0);
		if (parameterproblem.equals("1"))
		    status = 
		        config.SetALLYValue(passString,config.ALLOW_ICMP_PARAM_PROBLEM,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_PARAM_PROBLEM,0);
		if (timestamprequest.equals("1"))
		    status = 
		        config.SetALLYValue(passString,config.ALLOW_ICMP_TIME_REQUEST,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_TIME_REQUEST,0);
		if (timestampreply.equals("1"))
		    status = 
		        config.SetALLYValue(passString,config.ALLOW_ICMP_TIME_REPLY,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_TIME_REPLY,0);
		if (informationrequest.equals("1"))
		    status = 
		        config.SetALLYValue(passString,config.ALLOW_ICMP_INFO_REQUEST,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_INFO_REQUEST,0);
		if (informationreply.equals("1"))
		    status = 
		        config.SetALLYValue(passString,config.ALLOW_ICMP_INFO_REPLY,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_INFO_REPLY,0);
		if (destinationunreachable.equals("1"))
		    status = 
		        config.SetALLYValue(passString,config.ALLOW_ICMP_DEST_UNREACHABLE,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_DEST_UNREACHABLE,0);
		if (portunreachable.equals("1"))
		    status = 
		        config.SetALLYValue(passString,config.ALLOW_ICMP_PORT_UNREACHABLE,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_PORT_UNREACHABLE,0);
		if (addressmaskrequest.equals("1"))
		    status = 
            config.SetALLYValue(passString,config.ALLOW_ICMP_ADDRESS_MASK_REQUEST,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_ADDRESS_MASK_REQUEST,0);
		if (addressmaskreply.equals("1"))
		    status = 
            config.SetALLYValue(passString,config.ALLOW_ICMP_ADDRESS_MASK_REPLY,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_ADDRESS_MASK_REPLY,0);
		if (traceroute.equals("1"))
		    status = 
            config.SetALLYValue(passString,config.ALLOW_ICMP_TRACEROUTE,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_TRACEROUTE,0);
		if (conversionerror.equals("1"))
		    status = 
            config.SetALLYValue(passString,config.ALLOW_ICMP_CONVERSION_ERROR,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_CONVERSION_ERROR,0);
		if (domainnamerequest.equals("1"))
		    status = 
            config.SetALLYValue(passString,config.ALLOW_ICMP_DOMAIN_NAME_REQUEST,1);
		else 
		    status = config.SetALLYValue(passString,config.ALLOW_ICMP_DOMAIN_NAME_REQUEST,0);
		if (domainnamereply.equals("1"))
		    status = 
            config.SetALLYValue(passString,config.ALLOW_ICMP_DOMAIN_NAME_REPLY,1);
		else 
		    status = 
            config.SetALLYValue(passString,config.ALLOW_ICMP_DOMAIN_NAME_REPLY,0);
		// The reply-to-all-ping choice is written last with the same 1 or 0 rule.
		if (replyallping.equals("1"))
		    status = 
            config.SetALLYValue(passString,config.REPLY_ALL_PING,1);
		else 
		    status = config.SetALLYValue(passString,config.REPLY_ALL_PING,0);
	} catch (AllyUserException e) {
	    // Returning false here adds no entry to errorCodes, so the page gets no per-field reason
	    // for the failure.
	    return false;
	}
	
	return true;
}

/**
 * Clears codes left from an earlier submission; since nothing is added afterwards, the size check
 * always passes and this returns true.
 */
public boolean isValid() {
	errorCodes.clear();
	if (errorCodes.size() == 0)
		return true;
		else
		return false;
}
}
