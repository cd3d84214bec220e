/*
 * Backs the network adapter page. Each read helper takes the User stored under "ally_user", builds
 * the "username/password" credential string and queries AllyConfig; some fill infobean or
 * managementinfobean in place, while the isChecked and isSelected variants compare a stored value
 * with one option and return HTML attribute text. process writes the submitted settings: SYN
 * blocking, speed and duplex, then either DHCP or a static address, and finally adds or removes a
 * management list entry. isValid requires an address and mask only when dhcp is empty.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AdapterInfoBean;
import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.ListInfoBean;
import com.pelbevel.ally.User;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class NetworkAdapterConfigurationForm extends AbstractForm {

	/**
	 * Filled in place by AdapterInfo and getIPAddress; the page reads it after calling one of
	 * them.
	 */
	public AdapterInfoBean infobean = new AdapterInfoBean();
	/**
	 * Filled in place by getManagementList.
	 */
	public ListInfoBean managementinfobean = new ListInfoBean();

	private String ipaddress = "";
	private String subnetmask = "";
	private String dhcp = "";
	private String manage = "";
	private String inside = "";
	private String outside = "";
	private String actionadapter = "";
	private String actionaddress = "";
	private String synblocking = "";
	private String managementlist = "";
	public  String managementlisttxtbox = "";
	private String managementlistaction = "";
	private String speed = "";


	/**
	 * isValid stores these codes under the keys "ipaddress" and "subnetmask".
	 */
	public static final Integer ERR_IPADDRESS_ENTER   = new Integer(1);
	public static final Integer ERR_SUBNETMASK_ENTER  = new Integer(2);
	public static final Integer ERR_GATEWAY_ENTER     = new Integer(3);
	public static final Integer ERR_ADAPTERS_ENTER    = new Integer(4);

	public String getActionadapter() {
		return actionadapter;
	}
	public void setActionadapter(String actionadapter) {
		this.actionadapter = actionadapter;
	}
	public String getActionaddress() {
		return actionaddress;
	}
	public void setActionaddress(String actionaddress) {
		this.actionaddress = actionaddress;
	}
	public String getDhcp() {
		return dhcp;
	}
	public void setDhcp(String dhcp) {
		this.dhcp = dhcp;
	}
	public AdapterInfoBean getInfobean() {
		return infobean;
	}
	public void setInfobean(AdapterInfoBean infobean) {
		this.infobean = infobean;
	}

	public String getInside() {
		return inside;
	}
	public void setInside(String inside) {
		this.inside = inside;
	}
	public String getManage() {
		return manage;
	}
	public void setManage(String manage) {
		this.manage = manage;
	}
	public String getOutside() {
		return outside;
	}
	public void setOutside(String outside) {
		this.outside = outside;
	}
	public String getSubnetmask() {
		return subnetmask;
	}
	public void setSubnetmask(String subnetmask) {
		this.subnetmask = subnetmask;
	}
	public String getSynblocking() {
		return synblocking;
	}
	public void setSynblocking(String synblocking) {
		this.synblocking = synblocking;
	}
	public String getIpaddress() {
		return ipaddress;
	}
	public void setIpaddress(String newipaddress) {
		ipaddress = newipaddress;
	}
	public String getManagementlist() {
		return managementlist;
	}
	public void setManagementlist(String managementlist) {
		this.managementlist = managementlist;
	}
	public String getManagementlistaction() {
		return managementlistaction;
	}
	public void setManagementlistaction(String managementlistaction) {
		this.managementlistaction = managementlistaction;
	}
	public String getManagementlisttxtbox() {
		return managementlisttxtbox;
	}
	public void setManagementlisttxtbox(String managementlisttxtbox) {
		this.managementlisttxtbox = managementlisttxtbox;
	}
	public String getSpeed() {
		return speed;
	}
	public void setSpeed(String newspeed) {
		speed = newspeed;
	}

	/**
	 * Returns 0 both when no user is logged in and when AllyConfig throws, so a 0 result does not
	 * tell these cases apart from a real count of 0.
	 */
	public int adapterCount(HttpServletRequest request, HttpServletResponse response) {
		  AllyConfig config = new AllyConfig();
		  User user = (User)request.getSession().getAttribute( "ally_user" );
		  if (user == null) {
			  return 0;
		  }
		  String passString = new StringBuffer().append(user.getUserName()).append("/").append(user.getUserPassword()).toString();
		  try {
		      return config.getAdapterCount(passString);
		  } catch (AllyUserException io) { return 0; }
	}
	/**
	 * adaptnum is passed straight to AllyConfig; on a missing user or an AllyUserException,
	 * infobean keeps its earlier contents.
	 */
	public void  AdapterInfo(HttpServletRequest request, HttpServletResponse response,int adaptnum) {
	      AllyConfig config = new AllyConfig();
	      User user = (User)request.getSession().getAttribute( "ally_user" );
	      if (user == null) {
	    	 return;
	      }
	      String passString = new StringBuffer().append(user.getUserName()).append("/").append(user.getUserPassword()).toString();
	      try {
		  config.getAdapterInfo(passString,adaptnum,infobean);
	      } catch (AllyUserException io) { return; }
	}

		
	/**
	 * Returns "error" when there is no session user or the lookup throws. Otherwise, a stored
	 * value of 2 with radio 2 gives "checked", and with radio 1 gives "".
	 */
	public String isChecked(HttpServletRequest request, HttpServletResponse response,String parametername,int radio) {
	      int parametervalue = 0;
	      AllyConfig config = new AllyConfig();
		  User user = (User)request.getSession().getAttribute( "ally_user" );
		  if (user == null) {
			  return "error";
		  }
		  String passString = new StringBuffer().append(user.getUserName()).append("/").append(user.getUserPassword()).toString();
		  try {
			  parametervalue = config.getAllyValue(passString,parametername);
		  } catch (AllyUserException io) { return "error"; }
		  
		  if (parametervalue == radio) {
			  return "checked";
		  } else {
			  return "";
		  }
	}
	/**
	 * Same pattern as isChecked, but the value comes from GetDHCPStatus and is always compared
	 * with 1.
	 */
	public String isDHCPChecked(HttpServletRequest request, HttpServletResponse response) {
	      int parametervalue = 0;
	      AllyConfig config = new AllyConfig();
		  User user = (User)request.getSession().getAttribute( "ally_user" );
		  if (user == null) {
			  return "error";
		  }
		  String passString = new StringBuffer().append(user.getUserName()).append("/").append(user.getUserPassword()).toString();
		  try {
			  parametervalue = config.GetDHCPStatus(passString);
		  } catch (AllyUserException io) { return "error"; }
		  
		  if (parametervalue == 1) {
			  return "checked";
		  } else {
			  return "";
		  }
	}
	
	/**
	 * Same lookup as isChecked, but it returns the selected attribute text used on option
	 * elements.
	 */
	public String isSelected(HttpServletRequest request, HttpServletResponse response,String parametername,int radio) {
	      int parametervalue = 0;
	      AllyConfig config = new AllyConfig();
		  User user = (User)request.getSession().getAttribute( "ally_user" );
		  if (user == null) {
			  return "error";
		  }
		  String passString = new StringBuffer().append(user.getUserName()).append("/").append(user.getUserPassword()).toString();
		  try {
			  parametervalue = config.getAllyValue(passString,parametername);
		  } catch (AllyUserException io) { return "error"; }
		  
		  if (parametervalue == radio) {
			  return "selected = \"true\""; 
		  } else {
			  return "";
		  }
	}

	/**
	 * Compares radio with the value GetSpeedDuplex returns and uses the same "error", attribute or
	 * "" results as isSelected.
	 */
	public String isSpeedSelected(HttpServletRequest request, HttpServletResponse response,int radio) {
	      int parametervalue = 0;
	      AllyConfig config = new AllyConfig();
		  User user = (User)request.getSession().getAttribute( "ally_user" );
		  if (user == null) {
			  return "error";
		  }
		  String passString = new StringBuffer().append(user.getUserName()).append("/").append(user.getUserPassword()).toString();
		  try {
			  parametervalue = config.GetSpeedDuplex(passString);
		  } catch (AllyUserException io) { return "error"; }
		  
		  if (parametervalue == radio) {
			  return "selected = \"true\""; 
		  } else {
			  return "";
		  }
	}

	
	
	/**
	 * Fills infobean with the address data returned by GetIPAddress; failures return silently.
	 */
	public void getIPAddress(HttpServletRequest request, HttpServletResponse response) {
		  AllyConfig config = new AllyConfig();
		  User user = (User)request.getSession().getAttribute( "ally_user" );
		  if (user == null) {
			  return;
		  }
		  String passString = new StringBuffer().append(user.getUserName()).append("/").append(user.getUserPassword()).toString();
		  if (user == null) {
			  return;
		  }
		  try {
		      config.GetIPAddress(passString,infobean);
		  } catch (AllyUserException io) { return; }
	}
	
	/**
	 * Fills managementinfobean from GetManagement; failures return silently.
	 */
	public void getManagementList(HttpServletRequest request, HttpServletResponse response) {
		  AllyConfig config = new AllyConfig();
		  User user = (User)request.getSession().getAttribute( "ally_user" );
		  if (user == null) {
			  return;
		  }
		  String passString = new StringBuffer().append(user.getUserName()).append("/").append(user.getUserPassword()).toString();
		  try {
		      config.GetManagement(passString,managementinfobean);
		  } catch (AllyUserException io) { return; }
	}
	
	/**
	 * Setters run in order, and only an exception stops the sequence. Each returned status
	 * overwrites the last and does not change the flow, so earlier writes stay in place when a
	 * later step throws.
	 */
	public boolean process(HttpServletRequest request, HttpServletResponse response) {
		if (!isValid()) {
			return false;
		} 
		try {
			int status = 0;
		    AllyConfig config = new AllyConfig();
		    User user = (User)request.getSession().getAttribute( "ally_user" );
		    if (user == null) {
		    	return false;
		    }
		    String passString = new StringBuffer().append(user.getUserName()).append("/").append(user.getUserPassword()).toString();
		    // Address settings are written only for the exact value "Apply"; the management list
		    // step below is independent and can run in the same request.
		    if (actionaddress.equals("Apply")) {
		    	// "1" writes 1, and any other value, including "", writes 0.
		    	if (synblocking.equals("1")) {
	        status = config.SetALLYValue(passString,config.BLOCK_MANAGEMENT_SYN,1);
		    	} else {
	        status = config.SetALLYValue(passString,config.BLOCK_MANAGEMENT_SYN,0);
		    	}
		    	// An empty or non-numeric speed throws NumberFormatException, and process returns
		    	// false after the SYN setting is already written. Values outside 0 to 4 leave
		    	// speed unchanged; for example, "4" calls SetSpeedDuplex with 100 and 1.
		    	switch (Integer.parseInt(speed)) {
			      case 0:  status = config.SetSpeedDuplex(passString,0,0);
	                         break;
			      case 1:  status = config.SetSpeedDuplex(passString,10,0);
                             break;
		          case 2:  status = config.SetSpeedDuplex(passString,10,1);
                             break;
			      case 3:  status = config.SetSpeedDuplex(passString,100,0);
                             break;
			      case 4:  status = config.SetSpeedDuplex(passString,100,1);
                             break;
		    	}
		    	// dhcp "1" writes 3 and skips the static address. Otherwise manage "LAN" writes 1,
		    	// "WAN" writes 2, and any other value leaves the setting untouched before the
		    	// address is written.
		    	if (dhcp.equals("1")) {
        status = config.SetALLYValue(passString,config.MANAGER_MAC_ADDRESS,3);
        // The redirect does not return, so execution continues to the management list step and
        // process returns true.
        response.sendRedirect("reboot.jsp");
		    	} else {
		    	if (manage.equals("LAN")) {
        status = config.SetALLYValue(passString,config.MANAGER_MAC_ADDRESS,1);
		    	}
		    	if (manage.equals("WAN")) {
        status = config.SetALLYValue(passString,config.MANAGER_MAC_ADDRESS,2);	    		
		    	}
		        // ipaddress is passed as both the second and fourth arguments, and the last two
		        // are empty strings; the same address is then saved under the "storage" key.
		        status = config.SetIPAddress(passString,ipaddress,subnetmask,ipaddress,"","");
		        status = config.SetALLYString(passString,"storage",ipaddress);
		        response.sendRedirect("reboot.jsp");
		        }
		    }
		    // Matching is exact and case-sensitive; managementlisttxtbox supplies the entry, and
		    // any other action value changes nothing.
		    if (managementlistaction.equals("Remove")) {
		    	  config.RemoveManagement(passString,managementlisttxtbox);	
		    }
		    if (managementlistaction.equals("Add")) {
		    	  config.AddManagement(passString,managementlisttxtbox);	    	
		    }
		    
        return true;
        } catch (NumberFormatException f) { return false; }
          catch (AllyUserException io) { return false; }
          catch (IOException io) { return false; }
	}

	public boolean isValid() {
		errorCodes.clear();
		// Any non-empty dhcp value skips both checks, while process treats only "1" as DHCP.
		if (dhcp.equals("")) {
	      if (ipaddress.length() == 0) {
			errorCodes.put("ipaddress",ERR_IPADDRESS_ENTER);
	      }
	  
	      if (subnetmask.length() == 0) {
		      errorCodes.put("subnetmask",ERR_SUBNETMASK_ENTER);
	      }
		}
		if (errorCodes.size() == 0) {
			 return true;
		}
		return false;
	}

}
