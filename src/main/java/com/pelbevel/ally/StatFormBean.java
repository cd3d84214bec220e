/*
 * Holds thirty-six public string fields, T1 to T36, with no behavior of their own; the tests look
 * up DWR reply properties by these same names, such as T1, T19 and T36.
 */
package com.pelbevel.ally;

public class StatFormBean
{  
	public String T1;
	public String T2;
	public String T3;
	public String T4;
	public String T5;
	public String T6;
	public String T7;
	public String T8;
	public String T9;
	public String T10;
	public String T11;
	public String T12;
	public String T13;
	public String T14;
	public String T15;
	public String T16;
	public String T17;
	public String T18;
	public String T19;
	public String T20;
	public String T21;
	public String T22;
	public String T23;
	public String T24;
	public String T25;
	public String T26;
	public String T27;
	public String T28;
	public String T29;
	public String T30;
	public String T31;
	public String T32;
	public String T33;
	public String T34;
	public String T35;
	public String T36;
}
