/*
 * Carries a privilege level starting at 0, and a user name and password starting empty, through
 * plain getters and setters.
 */
package com.pelbevel.ally;

public class User
{  
	public int privilege = 0;
	private String userName = "";
	private String userPassword = "";

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}
}
