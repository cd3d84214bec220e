/*
 * Holds a stats string array, starting as one empty string.
 */
package com.pelbevel.ally;

public class StatInfoBean
{  
	public String [] stats = new String[]{""};
}
