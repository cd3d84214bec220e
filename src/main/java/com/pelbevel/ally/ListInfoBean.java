/*
 * Holds string arrays for current and permanent black lists and permanent white lists, each inside
 * and outside, plus management, DNS server, destination whitelist, event log, SNMP and syslog
 * lists.
 */
package com.pelbevel.ally;

public class ListInfoBean
{  
	/**
	 * Every list starts as one empty string, not an empty array, so element 0 exists before
	 * filling.
	 */
	public String [] insidecurrentblacklist = new String[]{""};
    public String [] outsidecurrentblacklist = new String[]{""};
	public String [] insidepermanentblacklist = new String[]{""};
    public String [] outsidepermanentblacklist = new String[]{""};
	public String [] insidepermanentwhitelist = new String[]{""};
    public String [] outsidepermanentwhitelist = new String[]{""};
	public String [] managementlist = new String[]{""};
	public String [] dnsserverlist = new String[]{""};
	public String [] invaliddestinationwhitelist = new String[]{""};
	
	public String [] eventlogvaluelist = new String[]{""};
	public String [] snmpvaluelist = new String[]{""};
	public String [] syslogvaluelist = new String[]{""};
}
