/*
 * Plain holder for one adapter's identity, interface number and management IP, mask, gateway and
 * DNS settings.
 */
package com.pelbevel.ally;

public class AdapterInfoBean {
	public String name = "";
	public String description = "";
	public String macAddress = "";
	public int interfaceNum = 0;
	public String manageipaddress = "";
	public String managesubnetmask = "";
	public String managegateway = "";
	public String manageprimarydns = "";
	public String managesecondarydns = "";
}
