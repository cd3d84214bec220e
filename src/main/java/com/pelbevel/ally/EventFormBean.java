/*
 * Bean with get/set pairs for a T1 string and a system time string, both also public fields.
 */
package com.pelbevel.ally;

public class EventFormBean
{  
  public String T1;
  public String systemtime;

  public String getSystemtime() {
	    return systemtime;
	}

	public void setSystemtime(String systemtime) {
		    this.systemtime = systemtime;
	}

	public String getT1() {
	    return T1;
	}
	
	public void setT1(String string){
      this.T1 = string;
	}
}
