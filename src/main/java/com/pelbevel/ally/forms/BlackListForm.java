/*
 * Backs the blacklist page. It holds form text for six lists (inside and outside current
 * blacklist, permanent blacklist and permanent whitelist) and three timeout values, reads stored
 * values and lists for display, and applies the requested changes. Each method that talks to
 * AllyConfig first takes the User stored in the session under "ally_user" and builds a
 * "name/password" string, which it passes as the first argument. process() runs isValid() first,
 * then issues the list changes in a fixed order, inside ones with flag 1 and outside ones with
 * flag 0, and sets the timeouts last. Failure messages from the list loaders and from process()
 * are left as text in actionstring, and getUserPrivilege() must run before isDisabled() for the
 * privilege to reflect the current user.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.ListInfoBean;
import com.pelbevel.ally.User;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BlackListForm extends AbstractForm {
	
	/**
	 * getPermBlackList(), getCurrentBlackList() and getPermWhiteList() all fill this bean in
	 * place, so calling more than one of them on the same form loads into this single bean.
	 */
	public ListInfoBean infobean = new ListInfoBean();
	/**
	 * Holds the message shown after a failed load or a failed process(). Nothing here resets it,
	 * so it keeps its earlier value when a later call succeeds.
	 */
	public String actionstring = "";
	public String getActionstring() {
		return actionstring;
	}

	public void setActionstring(String actionstring) {
		this.actionstring = actionstring;
	}

	public String getApplyaction() {
		return applyaction;
	}

	public void setApplyaction(String applyaction) {
		this.applyaction = applyaction;
	}

	public String getInsidecurrentblacklistaction() {
		return insidecurrentblacklistaction;
	}

	public void setInsidecurrentblacklistaction(String insidecurrentblacklistaction) {
		this.insidecurrentblacklistaction = insidecurrentblacklistaction;
	}

	public String getInsidepermanentblacklistaction() {
		return insidepermanentblacklistaction;
	}

	public void setInsidepermanentblacklistaction(
			String insidepermanentblacklistaction) {
		this.insidepermanentblacklistaction = insidepermanentblacklistaction;
	}

	public String getInsidepermanentwhitelistaction() {
		return insidepermanentwhitelistaction;
	}

	public void setInsidepermanentwhitelistaction(
			String insidepermanentwhitelistaction) {
		this.insidepermanentwhitelistaction = insidepermanentwhitelistaction;
	}

	public String getOutsidecurrentblacklistaction() {
		return outsidecurrentblacklistaction;
	}

	public void setOutsidecurrentblacklistaction(
			String outsidecurrentblacklistaction) {
		this.outsidecurrentblacklistaction = outsidecurrentblacklistaction;
	}

	public String getOutsidepermanentblacklistaction() {
		return outsidepermanentblacklistaction;
	}

	public void setOutsidepermanentblacklistaction(
			String outsidepermanentblacklistaction) {
		this.outsidepermanentblacklistaction = outsidepermanentblacklistaction;
	}

	public String getOutsidepermanentwhitelistaction() {
		return outsidepermanentwhitelistaction;
	}

	public void setOutsidepermanentwhitelistaction(
			String outsidepermanentwhitelistaction) {
		this.outsidepermanentwhitelistaction = outsidepermanentwhitelistaction;
	}

	public String getInsidecurrentblacklisttxtbox() {
		return insidecurrentblacklisttxtbox;
	}

	public void setInsidecurrentblacklisttxtbox(String insidecurrentblacklisttxtbox) {
		this.insidecurrentblacklisttxtbox = insidecurrentblacklisttxtbox;
	}

	public String getInsidepermanentblacklisttxtbox() {
		return insidepermanentblacklisttxtbox;
	}

	public void setInsidepermanentblacklisttxtbox(
			String insidepermanentblacklisttxtbox) {
		this.insidepermanentblacklisttxtbox = insidepermanentblacklisttxtbox;
	}

	public String getInsidepermanentwhitelisttxtbox() {
		return insidepermanentwhitelisttxtbox;
	}

	public void setInsidepermanentwhitelisttxtbox(
			String insidepermanentwhitelisttxtbox) {
		this.insidepermanentwhitelisttxtbox = insidepermanentwhitelisttxtbox;
	}

	public String getOutsidecurrentblacklisttxtbox() {
		return outsidecurrentblacklisttxtbox;
	}

	public void setOutsidecurrentblacklisttxtbox(
			String outsidecurrentblacklisttxtbox) {
		this.outsidecurrentblacklisttxtbox = outsidecurrentblacklisttxtbox;
	}

	public String getOutsidepermanentblacklisttxtbox() {
		return outsidepermanentblacklisttxtbox;
	}

	public void setOutsidepermanentblacklisttxtbox(
			String outsidepermanentblacklisttxtbox) {
		this.outsidepermanentblacklisttxtbox = outsidepermanentblacklisttxtbox;
	}

	public String getOutsidepermanentwhitelisttxtbox() {
		return outsidepermanentwhitelisttxtbox;
	}

	public void setOutsidepermanentwhitelisttxtbox(
			String outsidepermanentwhitelisttxtbox) {
		this.outsidepermanentwhitelisttxtbox = outsidepermanentwhitelisttxtbox;
	}

	/**
	 * Address text entered for each list. process() passes the box that belongs to a list together
	 * with that list's flag whenever the list's action matches.
	 */
	private String insidecurrentblacklisttxtbox = "";
	private String insidepermanentblacklisttxtbox = "";
	private String insidepermanentwhitelisttxtbox = "";
	private String outsidecurrentblacklisttxtbox = "";
	private String outsidepermanentblacklisttxtbox = "";
	private String outsidepermanentwhitelisttxtbox = "";
	
	/**
	 * Timeout inputs are kept as strings. isValid() only checks that they are non-empty, and
	 * process() parses them with Integer.parseInt. So a value such as "abc" passes validation but
	 * makes process() return false with "Invalid format".
	 */
	private String blacklisttimeoutscan = "";
	private String blacklisttimeouttunnel = "";
	private String blacklisttimeoutinvalid = "";
	
	private String filtercurrentblacklist = "";
	
	/**
	 * Button values for each list. process() acts only on the exact, case-sensitive strings "Add"
	 * or "Remove", and the current blacklists react only to "Remove". applyaction is acted on only
	 * when it equals "Apply".
	 */
	private String insidecurrentblacklistaction = "";
	private String insidepermanentblacklistaction = "";
	private String insidepermanentwhitelistaction = "";
	private String outsidecurrentblacklistaction = "";
	private String outsidepermanentblacklistaction = "";
	private String outsidepermanentwhitelistaction = "";
	private String applyaction = "";
	/**
	 * Privilege code set by getUserPrivilege(). It stays 0 until that call succeeds, and
	 * isDisabled() treats only the value 1 as restricted.
	 */
	public int privilege = 0;
	
	
	

	public String getFiltercurrentblacklist() {
		return filtercurrentblacklist;
	}

	public void setFiltercurrentblacklist(String filtercurrentblacklist) {
		this.filtercurrentblacklist = filtercurrentblacklist;
	}
	
	private String insidecurrentblacklist = "";
	private String insidepermanentblacklist = "";
	private String insidepermanentwhitelist = "";
	private String outsidecurrentblacklist = "";
	private String outsidepermanentblacklist = "";
	private String outsidepermanentwhitelist = "";
	
	

	public String getInsidecurrentblacklist() {
		return insidecurrentblacklist;
	}

	public void setInsidecurrentblacklist(String insidecurrentblacklist) {
		this.insidecurrentblacklist = insidecurrentblacklist;
	}

	public String getInsidepermanentblacklist() {
		return insidepermanentblacklist;
	}

	public void setInsidepermanentblacklist(String insidepermanentblacklist) {
		this.insidepermanentblacklist = insidepermanentblacklist;
	}

	public String getInsidepermanentwhitelist() {
		return insidepermanentwhitelist;
	}

	public void setInsidepermanentwhitelist(String insidepermanentwhitelist) {
		this.insidepermanentwhitelist = insidepermanentwhitelist;
	}

	public String getOutsidecurrentblacklist() {
		return outsidecurrentblacklist;
	}

	public void setOutsidecurrentblacklist(String outsidecurrentblacklist) {
		this.outsidecurrentblacklist = outsidecurrentblacklist;
	}

	public String getOutsidepermanentblacklist() {
		return outsidepermanentblacklist;
	}

	public void setOutsidepermanentblacklist(String outsidepermanentblacklist) {
		this.outsidepermanentblacklist = outsidepermanentblacklist;
	}

	public String getOutsidepermanentwhitelist() {
		return outsidepermanentwhitelist;
	}

	public void setOutsidepermanentwhitelist(String outsidepermanentwhitelist) {
		this.outsidepermanentwhitelist = outsidepermanentwhitelist;
	}

	
	
	public String getBlacklisttimeoutinvalid() {
		return blacklisttimeoutinvalid;
	}

	public void setBlacklisttimeoutinvalid(String blacklisttimeoutinvalid) {
		this.blacklisttimeoutinvalid = blacklisttimeoutinvalid;
	}

	public String getBlacklisttimeoutscan() {
		return blacklisttimeoutscan;
	}

	public void setBlacklisttimeoutscan(String blacklisttimeoutscan) {
		this.blacklisttimeoutscan = blacklisttimeoutscan;
	}

	public String getBlacklisttimeouttunnel() {
		return blacklisttimeouttunnel;
	}

	public void setBlacklisttimeouttunnel(String blacklisttimeouttunnel) {
		this.blacklisttimeouttunnel = blacklisttimeouttunnel;
	}

	
	/**
	 * Returns "checked" when the stored value named parametername equals radio, so a page can mark
	 * the matching radio button. For example, a stored value of 2 gives "checked" for radio 2 and
	 * "" for radio 1. With no session user, or when the lookup throws AllyUserException, it
	 * returns "error" instead.
	 */
	public String isChecked(HttpServletRequest request, HttpServletResponse response, String parametername, int radio) {
		int parametervalue = 0;
		AllyConfig config = new AllyConfig();
		User user = null;
		String passString = "";
		
		user = (User) request.getSession().getAttribute("ally_user");
		if (user == null)
		{
			return "error";
		}
		// Credential string used by each AllyConfig call in this class: the user name and password
		// joined by a slash. For example, name ops and password pw1 give "ops/pw1".
		passString = user.getUserName() + "/" + user.getUserPassword();
		try {
			parametervalue = config.getAllyValue(passString, parametername);
		} catch (AllyUserException e) {
			return "error";
		}

		if (parametervalue == radio)
		{
			return "checked";
			
		}
		else
		{
			return "";
		}
	}
	
	/**
	 * Returns the stored integer named parametername as decimal text, such as "30". It returns
	 * "error" when no user is in the session or when the lookup throws.
	 */
	public String getAllyValue(HttpServletRequest request, HttpServletResponse response, String parametername) {
		int parametervalue = 0;
		AllyConfig config = new AllyConfig();
		User user = null;
		String passString = "";
		
		user = (User) request.getSession().getAttribute("ally_user");
		if (user == null)
		{
			return "error";
		}
		passString = user.getUserName() + "/" + user.getUserPassword();
		try {
			parametervalue = config.getAllyValue(passString, parametername);
		} catch (AllyUserException e) {
			return "error";
		}

		return String.valueOf(parametervalue);
	}
	/**
	 * Loads the permanent blacklist into infobean. With no session user it returns early and
	 * leaves infobean and actionstring unchanged.
	 */
	public void getPermBlackList(HttpServletRequest request, HttpServletResponse response) {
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
			config.GetPermBlackList(passString, infobean);
		} catch (AllyUserException e) {
			// e.toString() gives the class name, a colon and the message, and replaceAll swaps
			// that prefix for a space. For example, "com.pelbevel.ally.AllyUserException: denied"
			// becomes "  denied". The pattern is a regular expression, so its dots match any
			// character, which still covers the literal prefix.
			actionstring = e.toString().replaceAll("com.pelbevel.ally.AllyUserException:", " ");
		}
		
		
	}
	/**
	 * Follows the same flow as getPermBlackList(), but loads the current blacklist through
	 * GetBlackList into the same infobean.
	 */
	public void getCurrentBlackList(HttpServletRequest request, HttpServletResponse response) {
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
			config.GetBlackList(passString, infobean);
		} catch (AllyUserException e) {
			actionstring = e.toString().replaceAll("com.pelbevel.ally.AllyUserException:", " ");
		}
		
		
	}
	/**
	 * Follows the same flow again, this time for the permanent whitelist.
	 */
	public void getPermWhiteList(HttpServletRequest request, HttpServletResponse response) {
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
			config.GetPermWhiteList(passString, infobean);
		} catch (AllyUserException e) {
			actionstring = e.toString().replaceAll("com.pelbevel.ally.AllyUserException:", " ");
		}
		
		
		
	}	
	/**
	 * Stores the value returned by UserGetInformation in privilege. When there is no user or the
	 * call throws, privilege keeps whatever it held before, which is 0 on a fresh form.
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

	/**
	 * Returns the text "DISABLED" for privilege 1 so a page can write it into input tags. Any
	 * other value, including the default 0 before getUserPrivilege() has run, yields "".
	 */
	public String isDisabled(){
		if (privilege == 1)
		{
			return "DISABLED";
		}
		else
		{
			return "";
		}
	}

	/**
	 * Applies the submitted form in one pass. It returns true only if isValid() accepts the input,
	 * a session user exists, and every AllyConfig call and number parse succeeds.
	 */
	public boolean process(HttpServletRequest request,
			HttpServletResponse response) {
		// Are the user inputs valid
		if (!this.isValid()) {
			return (false);
		}
		int status = 0;
		AllyConfig config = new AllyConfig();
		User user = null;
		String passString = "";
		user = (User) request.getSession().getAttribute("ally_user");
		if (user == null)
		{
			return false;
		}
		passString = user.getUserName() + "/" + user.getUserPassword();
		try
		{
			// The inside lists use flag 1 and the outside block below uses flag 0. The calls run
			// in this order and an exception stops the rest. For example, if the inside whitelist
			// add fails, no outside change or timeout is sent, while calls already made are not
			// undone here.
			if (insidecurrentblacklistaction.equals("Remove"))
			{
				config.ClearIPBlackList(passString, this.insidecurrentblacklisttxtbox, 1);
			}
			// Add and Remove compare the same action string, so at most one of the two branches
			// runs for a given list.
			if (insidepermanentblacklistaction.equals("Add"))
			{
				config.AddPermBlackList(passString, insidepermanentblacklisttxtbox, 1);
			}
			if (insidepermanentblacklistaction.equals("Remove"))
			{
				config.RemovePermBlackList(passString, insidepermanentblacklisttxtbox, 1);
			}
			if (insidepermanentwhitelistaction.equals("Add"))
			{
				config.AddPermWhiteList(passString, insidepermanentwhitelisttxtbox, 1);
			}
			if (insidepermanentwhitelistaction.equals("Remove"))
			{
				config.RemovePermWhiteList(passString, insidepermanentwhitelisttxtbox, 1);
			}
			
			
			if (outsidecurrentblacklistaction.equals("Remove"))
			{
				config.ClearIPBlackList(passString, this.outsidecurrentblacklisttxtbox, 0);
			}
			if (outsidepermanentblacklistaction.equals("Add"))
			{
				config.AddPermBlackList(passString, outsidepermanentblacklisttxtbox, 0);
			}
			if (outsidepermanentblacklistaction.equals("Remove"))
			{
				config.RemovePermBlackList(passString, outsidepermanentblacklisttxtbox, 0);
			}
			if (outsidepermanentwhitelistaction.equals("Add"))
			{
				config.AddPermWhiteList(passString, outsidepermanentwhitelisttxtbox, 0);
			}
			if (outsidepermanentwhitelistaction.equals("Remove"))
			{
				config.RemovePermWhiteList(passString, outsidepermanentwhitelisttxtbox, 0);
			}
			// Timeouts are parsed and sent in the order scan, tunnel, invalid. A bad tunnel value
			// therefore fails after the scan value has already been sent.
			if (applyaction.equals("Apply"))
			{
				
				status = config.SetALLYValue(passString, config.BLACK_LIST_TIMEOUT_SCAN, Integer.parseInt(blacklisttimeoutscan));
				status = config.SetALLYValue(passString, config.BLACK_LIST_TIMEOUT_TUNNEL, Integer.parseInt(blacklisttimeouttunnel));
				status = config.SetALLYValue(passString, config.BLACK_LIST_TIMEOUT_INVALID, Integer.parseInt(blacklisttimeoutinvalid));
			}
			
			
		
		}
		catch (NumberFormatException e)
		{
			// Set when any of the three timeout strings is not a whole number, for example "" or
			// "10s".
			actionstring = "Invalid format";
			return false;
		}
		catch (AllyUserException e)
		{
			actionstring = e.toString();
			actionstring = actionstring.replaceAll("com.pelbevel.ally.AllyUserException:", " ");
			return false;
		}	
		
		

		return (true);
	}

	/**
	 * Resets errorCodes. Only when applyaction is "Apply" does it record ERR_NOVALUE under each
	 * timeout field that is an empty string; list actions and address boxes are never checked.
	 * Returns true when nothing was recorded.
	 */
	public boolean isValid() {

		errorCodes.clear();
		
		if (this.applyaction.equals("Apply"))
		{
			if (this.blacklisttimeoutscan.length() == 0)
			{
				errorCodes.put("blacklisttimeoutscan", ERR_NOVALUE);
			}
			if (this.blacklisttimeouttunnel.length() == 0)
			{
				errorCodes.put("blacklisttimeouttunnel", ERR_NOVALUE);
			}
			if (this.blacklisttimeoutinvalid.length() == 0)
			{
				errorCodes.put("blacklisttimeoutinvalid", ERR_NOVALUE);
			}
		}
		
		



		if (errorCodes.size() == 0) {
			return (true);
		} else {
			return (false);
		}
	}
	public static final Integer ERR_NOVALUE = new Integer(1);
	public static final Integer ERR_BADRANGE = new Integer(2);
	

    
    




}
