/*
 * Lets a user save the device configuration to a file and receive it as a download. process()
 * reacts only to the action "Save": it takes the session user, builds the "name/password" string,
 * and has AllyConfig write the configuration to /tmp/allyconfig.bin. It then calls downloadfile(),
 * which reads that same path and streams it back. The order matters because the download reads
 * what ConfigSave has just written.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.User;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ConfigForm extends AbstractForm{
	private String action = "";	
    private String downloadfile = "";
	

	public String getDownloadfile() {
		return downloadfile;
	}
	public void setDownloadfile(String downloadfile) {
		this.downloadfile = downloadfile;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
  
  
    /**
     * Reads the whole file into memory before touching the response, then sets the attachment
     * headers and writes the bytes. Headers are set before the body because they may not reach the
     * client once the body has been written. Any exception ends the method with whatever had been
     * written so far.
     */
    public void downloadfile(HttpServletRequest request, HttpServletResponse response)
    {
        File file=null;
         
        // sends the saved configuration file to the client as an attachment
        String filePath="";
        String fileNameNew = "allyconfig.bin";
        filePath = new StringBuffer("/tmp/").append(fileNameNew).toString();
      
        file =new File(filePath);
         
        try
        {
            FileInputStream fileInputStream=new FileInputStream(file);
            BufferedInputStream bufferedInputStream=new BufferedInputStream(fileInputStream);
            ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
            int start=0;
            int length=1024;
            int offset=-1;
            byte buffer[]=new byte[length];
            while((offset=bufferedInputStream.read(buffer,start,length)) !=-1)
            {
                // offset is the number of bytes actually read, which can be fewer than 1024 on the
                // last chunk, so only that many bytes are copied.
                byteArrayOutputStream.write(buffer,start,offset);
            }
             
           
            bufferedInputStream.close();
             
            byteArrayOutputStream.flush();
             
            buffer=byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
           
           
            response.addHeader("Content-Disposition", new StringBuffer("attachment;filename=\"").append(file.getName()).append("\"").toString());
            response.addHeader("Content-Transfer-Encoding", "binary");
            response.setContentType("application/octet-stream");
            // The length is taken from the file's size on disk, not from buffer.length. The two
            // agree only if the file did not change after it was read.
            response.setContentLength((int)file.length());
           
            response.getOutputStream().write(buffer);
          
             
            response.getOutputStream().flush();
              
        }
        catch(Exception e){
        	           
        }
    }

	
	public boolean process(HttpServletRequest request,
			HttpServletResponse response) {
		User user = null;
		String passString = "";
		
		/*
		 * Are the user inputs valid
		 */
		if (!this.isValid()) {
			return (false);
		}
		try 
		{
			if (action.equals("Save"))
			{
				AllyConfig config = new AllyConfig();
				 user = (User) request.getSession().getAttribute("ally_user");
				 if (user == null)
				 {
					 return (false);
				 }
				 passString = user.getUserName() + "/" + user.getUserPassword();
				config.ConfigSave(passString, "/tmp/allyconfig.bin");
				downloadfile(request, response);
				// Set to "true" after downloadfile() returns. That happens even when the download
				// hit an exception, because downloadfile() does not throw.
				this.setDownloadfile("true");
				
				
			}
		}
		catch (AllyUserException e)
		{
			return false;
		}
		return (true);
	}

	/**
	 * Makes no field checks. It clears errorCodes and reports success when the collection is empty
	 * afterwards.
	 */
	public boolean isValid() {

		errorCodes.clear();

		if (errorCodes.size() == 0) {
			return (true);
		} else {
			return (false);
		}
	}
}
