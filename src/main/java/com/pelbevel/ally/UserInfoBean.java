/*
 * Holds strings, a count and a user list; AboutForm reads tempstring.
 */
package com.pelbevel.ally;

public class UserInfoBean
{  
	public String tempstring = "";
	public String versionstring = "";
	public String serialstring = "";
	public int count = 0;
	public String [] userlist = new String[]{""};
}
