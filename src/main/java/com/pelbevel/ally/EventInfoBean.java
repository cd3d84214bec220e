/*
 * Holds an events string and the systemtime string that checkTime parses.
 */
package com.pelbevel.ally;

public class EventInfoBean
{  
  public String events;
  public String systemtime;
}
