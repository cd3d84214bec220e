/*
 * Backs a statistics page whose stataction picks between clearing packet statistics and saving
 * them for download. process builds the name/password string from the session's ally_user. On Save
 * to File, AllyConfig writes the statistics to /tmp/currentstats.doc, downloadStatsfile streams
 * that same path into the response, and downloadfile becomes "true".
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StatisticsForm extends AbstractForm {

	private String stataction = "";
	private String downloadfile = "";
	
    public String getDownloadfile() 
	{
		return downloadfile;
	}
	public void setDownloadfile(String downloadfile) 
	{
		this.downloadfile = downloadfile;
	}
	
	public String getStataction() 
	{
		return stataction;
	}
	public void setStataction(String stataction) 
	{
		this.stataction = stataction;
	}
	  
	/**
	 * Copies /tmp/currentstats.doc one byte at a time into the response writer as an attachment;
	 * any exception, such as the file not existing, is caught and only the stream is closed.
	 */
	public void downloadStatsfile(HttpServletRequest request,HttpServletResponse response)
	{
		
		String filePath = "";
		
		String fileNameNew = "currentstats.doc";
		
		filePath = new StringBuffer("/tmp/").append(fileNameNew).toString();
		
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
			try { if (fis != null) fis.close(); } catch (java.io.IOException f) {}
		} 
	}
	public StatisticsForm() {
	}
  public boolean process(HttpServletRequest request,
                         HttpServletResponse response) {
    if (!isValid()) {
      return false;
    }
    try {
    	
      AllyConfig config = new AllyConfig();
      User user = (User) request.getSession().getAttribute("ally_user");

      if(user == null)
    	return false;
      
      String passString = new StringBuffer(String.valueOf(user.getUserName())).append("/").append(user.getUserPassword()).toString();
      
      // A stataction matching neither caption changes nothing, and process returns true.
      if(stataction.equals("Clear Statistics"))
      {
    	  config.ClearPacketStat(passString);
      }
      if(stataction.equals("Save to File"))
      {
    	  // This path must match the one downloadStatsfile reads, and the write has to finish
    	  // before that copy starts.
    	  config.PacketStatWrite(passString,"/tmp/currentstats.doc");
    	  downloadStatsfile(request,response);
    	  setDownloadfile("true");
      }
    }
    catch (AllyUserException e) {
      return false;
    }

    return true;
  }

   /**
    * errorCodes is emptied and then checked for emptiness, so with an ordinary collection this
    * returns true.
    */
   public boolean isValid() {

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
