/*
 * Backs a notification settings page where the setters receive a hostname, two SNMP and two syslog
 * target addresses, SNMP versions and syslog levels, and process acts on the submitted action.
 * That action either writes the values through AllyConfig, restarts the agent, or streams a MIB
 * file into the response. The readers (getAgentString, isSelected, the two status methods and
 * getAllyhostname) supply current values for rendering. Each method takes the session's ally_user
 * and builds a name/password string that every AllyConfig call receives. A missing user or an
 * AllyUserException yields "error" from a reader and false from process.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.User;
import com.pelbevel.ally.UserInfoBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class NotificationOptionsForm extends AbstractForm
{
	/**
	 * Out-parameter filled by getAgentString and getAllyhostname; both return its tempstring, so
	 * it holds only the most recent read.
	 */
	public UserInfoBean infobean = new UserInfoBean();

	private String snmp1txtbox = "";
	private String snmp2txtbox = "";

	private String syslog1txtbox = "";
	private String syslog2txtbox = "";

	/**
	 * Numeric codes kept as text; on Apply process runs them through Integer.parseInt.
	 */
	private String snmpversion1 = "";
	private String snmpversion2 = "";

	private String syslogtype1 = "";
	private String syslogtype2 = "";
	
	/**
	 * Caption of the submitted button; process compares it to fixed captions such as Apply or
	 * Restart Notification Agent.
	 */
	private String action = "";
	/**
	 * Set to "true" by process once a MIB file has been written into the response.
	 */
	private String downloadfile = "";

	private String hostnametxtbox = "";
	
	public String getHostnametxtbox() 
	{
		return hostnametxtbox;
	}
	public void setHostnametxtbox(String hostnametxtbox) 
	{
		this.hostnametxtbox = hostnametxtbox;
	}
	
    public String getDownloadfile() 
	{
		return downloadfile;
	}
	public void setDownloadfile(String downloadfile) 
	{
		this.downloadfile = downloadfile;
	}
    
	public String getSnmpversion1() 
	{
		return snmpversion1;
	}
	public void setSnmpversion1(String snmpversion1) 
	{
		this.snmpversion1 = snmpversion1;
	}
	
	
	public String getSnmpversion2() 
	{
		return snmpversion2;
	}
	public void setSnmpversion2(String snmpversion2) 
	{
		this.snmpversion2 = snmpversion2;
	}
		
	public String getSyslogtype1() 
	{
		return syslogtype1;
	}
	public void setSyslogtype1(String syslogtype1) 
	{
		this.syslogtype1 = syslogtype1;
	}
	public String getSyslogtype2() 
	{
		return syslogtype2;
	}
	public void setSyslogtype2(String syslogtype2) 
	{
		this.syslogtype2 = syslogtype2;
	}
	
	public String getAction() 
	{
		return action;
	}
	public void setAction(String action) 
	{
		this.action = action;
	}
	
	
	public String getSnmp1txtbox() 
	{
		return snmp1txtbox;
	}
	public void setSnmp1txtbox(String snmp1txtbox) 
	{
		this.snmp1txtbox = snmp1txtbox;
	}
	
	public String getSnmp2txtbox() 
	{
		return snmp2txtbox;
	}
	public void setSnmp2txtbox(String snmp2txtbox) 
	{
		this.snmp2txtbox = snmp2txtbox;
	}
	
	public String getSyslog1txtbox() 
	{
		return syslog1txtbox;
	}
	public void setSyslog1txtbox(String syslog1txtbox) 
	{
		this.syslog1txtbox = syslog1txtbox;
	}
		
	public String getSyslog2txtbox() 
	{
		return syslog2txtbox;
	}
	public void setSyslog2txtbox(String syslog2txtbox) 
	{
		this.syslog2txtbox = syslog2txtbox;
	}
	
	public String getAgentString(HttpServletRequest request, HttpServletResponse response, String parametername)
	{
		AllyConfig config = new AllyConfig();
		User user = (User) request.getSession().getAttribute("ally_user");
		
		if(user == null)
			return "error";
		
		// Credential string is user name, a slash, then password, e.g. user admin with password pw
		// gives admin/pw; String.valueOf turns a null name into the text null.
		String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
		
		try
		{
			config.ALLYAgentGetString(passString, parametername, infobean);
		}
		catch (AllyUserException e)
		{
			return "error";
		}
		
		if(infobean.tempstring.equals("0.0.0.0"))
			infobean.tempstring = "";
			
		return infobean.tempstring;
	}
	
	/**
	 * Reads a numeric agent setting and returns the attribute text selected = "true" only when it
	 * equals radio; e.g. stored 2 with radio 2 gives the attribute, with radio 1 an empty string.
	 */
	public String isSelected(HttpServletRequest request, HttpServletResponse response, String parametername, int radio)
	{
		int parametervalue = 0;
		AllyConfig config = new AllyConfig();
		User user = (User) request.getSession().getAttribute("ally_user");
		
		if(user == null)
			return "error";
		
		String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
		
		try
		{
			parametervalue = config.ALLYAgentGetValue(passString, parametername);
		}
		catch (AllyUserException e)
		{
			return "error";
		}
		
		if(parametervalue == radio)
			return "selected = \"true\"";
		else
			return "";
	}
		
	/**
	 * Streams the named file under /usr/local/ally/ as an attachment, copying it one byte at a
	 * time into the response writer; any exception, including a missing file, is caught and only
	 * the stream is closed.
	 */
	public void downloadMibfile(HttpServletRequest request, HttpServletResponse response,String fileNameNew)
	{
		String filePath = "";
			
		filePath = new StringBuffer("/usr/local/ally/").append(fileNameNew).toString();
	
		// Headers are set before getWriter is obtained and anything is written, so they are in
		// place ahead of the body.
		response.setContentType("application/unknown");
		response.addHeader("Content-Disposition", new StringBuffer("attachment; filename=").append(fileNameNew).toString());
	
		FileInputStream fis = null;
		try 
		{
			File uFile  = new File(filePath);
			fis  = new FileInputStream(uFile);
			PrintWriter pw = response.getWriter();

			int c = -1;
			while ((c=fis.read())!= -1) 
			{
				pw.print((char)c);
			}
			fis.close();
			pw.flush();
		}
		catch(Exception e) 
		{
			// Close failures are ignored here so cleanup cannot raise a second exception.
			try { if (fis != null) fis.close(); } catch (java.io.IOException f) {}
		} 
	}
	
	/**
	 * Maps the agent status code as 0 STOPPED, 1 PAUSED, 2 RUNNING and any other value to an empty
	 * string; e.g. ServiceStatusALLYAgent returning 2 gives RUNNING.
	 */
	public String getAllyAgentServiceStatus(HttpServletRequest request, HttpServletResponse response)
	{
		int parametervalue = 0;
		AllyConfig config = new AllyConfig();
		User user = (User) request.getSession().getAttribute("ally_user");
		
		if(user == null)
			return "error";
		
		String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
		
		try
		{
			parametervalue = config.ServiceStatusALLYAgent(passString);
		}
		catch (AllyUserException e)
		{
			return "error";
		}
		
		if(parametervalue == 0)
			return "STOPPED";
		else if(parametervalue == 1)
			return "PAUSED";
		else if(parametervalue == 2)
			return "RUNNING";
		
		return "";
	}
		
	/**
	 * Same mapping as getAllyAgentServiceStatus, applied to the code from ServiceStatusWatchDog.
	 */
	public String getWatchDogServiceStatus(HttpServletRequest request, HttpServletResponse response)
	{
		int parametervalue = 0;
		AllyConfig config = new AllyConfig();
		User user = (User) request.getSession().getAttribute("ally_user");
		
		if(user == null)
			return "error";
		
		String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
		
		try
		{
			parametervalue = config.ServiceStatusWatchDog(passString);
		}
		catch (AllyUserException e)
		{
			return "error";
		}
		
		if(parametervalue == 0)
			return "STOPPED";
		else if(parametervalue == 1)
			return "PAUSED";
		else if(parametervalue == 2)
			return "RUNNING";
		
		return "";
	}
	
	public String getAllyhostname(HttpServletRequest request, HttpServletResponse response)
	{
		AllyConfig config = new AllyConfig();
		User user = (User) request.getSession().getAttribute("ally_user");
		
		if(user == null)
			return "error";
		
		String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
		
		try
		{
			config.getAllyString(passString, "hostname", infobean);
		}
		catch (AllyUserException e)
		{
			return "error";
		}
		
		return infobean.tempstring;
	}
	
	/**
	 * Returns false on an invalid form, no session user, or an AllyUserException from the Apply or
	 * restart branch; an action matching no caption falls through to true.
	 */
	public boolean process(HttpServletRequest request, HttpServletResponse response)
	{
		if (!isValid())
		{
			return false;
		}
		
		AllyConfig config = new AllyConfig();
		User user = (User) request.getSession().getAttribute("ally_user");
		
		if(user == null)
			return false;
		
		String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
		
		if(action.equals("Apply"))
		{
			try
			{
							
				// Writes run in order and only a thrown AllyUserException stops them, so a failure
				// partway leaves the earlier settings already written.
				int status = config.SetALLYString(passString, "hostname", hostnametxtbox);
				if(snmp1txtbox.equals(""))
					status = config.ALLYAgentSetString(passString, config.SNMP_IPADDRESS1, "0.0.0.0");
				else
					status = config.ALLYAgentSetString(passString, config.SNMP_IPADDRESS1, snmp1txtbox);
				if(snmp2txtbox.equals(""))
					status = config.ALLYAgentSetString(passString, config.SNMP_IPADDRESS2, "0.0.0.0");
				else
					status = config.ALLYAgentSetString(passString, config.SNMP_IPADDRESS2, snmp2txtbox);
				
				if(syslog1txtbox.equals(""))
					status = config.ALLYAgentSetString(passString, config.SYSLOG_IPADDRESS1, "0.0.0.0");
				else
					status = config.ALLYAgentSetString(passString, config.SYSLOG_IPADDRESS1, syslog1txtbox);
				if(syslog2txtbox.equals(""))
					status = config.ALLYAgentSetString(passString, config.SYSLOG_IPADDRESS2, "0.0.0.0");
				else
					status = config.ALLYAgentSetString(passString, config.SYSLOG_IPADDRESS2, syslog2txtbox);
				
				// A blank or non-numeric field makes parseInt throw NumberFormatException, which
				// the AllyUserException handler does not catch, so it leaves process.
				status = config.ALLYAgentSetValue(passString, config.SNMP_VERSION1, Integer.parseInt(snmpversion1));
				status = config.ALLYAgentSetValue(passString, config.SNMP_VERSION2, Integer.parseInt(snmpversion2));
				
				status = config.ALLYAgentSetValue(passString, config.SYSLOG_LEVEL1, Integer.parseInt(syslogtype1));
				status = config.ALLYAgentSetValue(passString, config.SYSLOG_LEVEL2, Integer.parseInt(syslogtype2));

				// Issued only after every write above has returned without throwing.
				config.ALLYAgentReread(passString);
				
			}
			catch (AllyUserException e)
			{
				return false;
			}
			
		}
		// Separate ifs, but action holds one caption and the captions differ, so at most one
		// branch runs.
		if(action.equals("Restart Notification Agent"))
		{
			
			try
			{
				config.ALLYAgentRestart(passString);
			}
			catch (AllyUserException e)
			{
				return false;
			}
		}
		
		// downloadMibfile writes the body straight into response and reports no failure, so
		// process still returns true afterwards.
		if(action.equals("SNMP Version 1 MIB"))
		{
			downloadMibfile(request,response,"Pelbevel-V1.mib");
			setDownloadfile("true");
		}
		
		if(action.equals("SNMP Version 2 MIB"))
		{
			downloadMibfile(request,response,"Pelbevel-V2.mib");
			setDownloadfile("true");
		}
		
		return true;
		
	}
	
	/**
	 * errorCodes is emptied and then tested for emptiness, so with an ordinary collection this
	 * returns true and process goes ahead.
	 */
	public boolean isValid()
	{
		
		errorCodes.clear();
		    
		if(errorCodes.size() == 0)
		{
			return true;
		}
		else
		{
			return false;
		}
				
	}

}
