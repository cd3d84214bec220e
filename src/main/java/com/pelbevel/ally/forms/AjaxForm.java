/*
 * Turns AJAX requests into calls on AllyConfig made on behalf of the user stored in the HTTP
 * session under "ally_user", and copies what comes back into form beans for the page. Each method
 * runs the same steps: look up the session user, build a credential string of the form user name,
 * slash, password, create a fresh AllyConfig, call one operation with that string, and copy or
 * return its result. No state is kept between calls other than the session attribute, so the
 * methods can be called in any order. A missing session user gives null, an empty string or an
 * early return instead of an AllyConfig call.
 */
package com.pelbevel.ally.forms;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.AllyUserException;
import com.pelbevel.ally.EventFormBean;
import com.pelbevel.ally.EventInfoBean;
import com.pelbevel.ally.ListInfoBean;
import com.pelbevel.ally.MessageFormBean;
import com.pelbevel.ally.StatFormBean;
import com.pelbevel.ally.StatInfoBean;
import com.pelbevel.ally.User;
import com.pelbevel.ally.UserInfoBean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Has no fields, so one instance can serve every request; all per-call data lives in local
 * AllyConfig and bean objects that are created anew on each call.
 */
public class AjaxForm {
	/**
	 * Loads packet statistics for the session user and spreads them over the numbered fields of a
	 * StatFormBean. It returns null when no user is in the session, and AllyUserException from
	 * AllyConfig reaches the caller with no bean returned.
	 */
	public StatFormBean getStats(HttpServletRequest request, HttpServletResponse response) throws AllyUserException{
		AllyConfig ac = new AllyConfig();
		StatInfoBean sib = new StatInfoBean();
		StatFormBean sfb = new StatFormBean();
		
		// The session user is the only input besides the request itself; every method in this
		// class repeats this lookup before any AllyConfig call.
		User u = (User) request.getSession().getAttribute("ally_user");
		if (u == null) return null;
		
		// The credential is the user name and the password joined by one slash, for example user
		// "ann" with password "pw" gives "ann/pw"; all six methods pass a string built this way to
		// AllyConfig.
		String passString = new StringBuffer().append(u.getUserName()).append("/").append(u.getUserPassword()).toString();
		try{
			// GetPacketStat is expected to fill sib.stats; the copies below read it only after
			// this call returns without throwing.
			ac.GetPacketStat(passString,sib);
			// Slot 0 is never read: field Tn takes stats[n] for n from 1 to 36, so T1 gets
			// stats[1] and T36 gets stats[36], and stats needs at least 37 entries or the copy
			// fails with ArrayIndexOutOfBoundsException.
			sfb.T1 = sib.stats[1];
			sfb.T2 = sib.stats[2];
			sfb.T3 = sib.stats[3];
			sfb.T4 = sib.stats[4];
			sfb.T5 = sib.stats[5];
			sfb.T6 = sib.stats[6];
			sfb.T7 = sib.stats[7];
			sfb.T8 = sib.stats[8];
			sfb.T9 = sib.stats[9];
			sfb.T10 = sib.stats[10];
			sfb.T11 = sib.stats[11];
			sfb.T12 = sib.stats[12];
			sfb.T13 = sib.stats[13];
			sfb.T14 = sib.stats[14];
			sfb.T15 = sib.stats[15];
			sfb.T16 = sib.stats[16];
			sfb.T17 = sib.stats[17];
			sfb.T18 = sib.stats[18];
			sfb.T19 = sib.stats[19];
			sfb.T20 = sib.stats[20];
			sfb.T21 = sib.stats[21];
			sfb.T22 = sib.stats[22];
			sfb.T23 = sib.stats[23];
			sfb.T24 = sib.stats[24];
			sfb.T25 = sib.stats[25];
			sfb.T26 = sib.stats[26];
			sfb.T27 = sib.stats[27];
			sfb.T28 = sib.stats[28];
			sfb.T29 = sib.stats[29];
			sfb.T30 = sib.stats[30];
			sfb.T31 = sib.stats[31];
			sfb.T32 = sib.stats[32];
			sfb.T33 = sib.stats[33];
			sfb.T34 = sib.stats[34];
			sfb.T35 = sib.stats[35];
			sfb.T36 = sib.stats[36];
		}catch(AllyUserException e){
			// The exception is passed on unchanged, so a failed fetch produces no partly filled
			// bean for the caller.
			throw e;
		}
		return sfb;
	}
	/**
	 * Returns the event log query result for the given sort order and message-type filter. Returns
	 * null when the session has no user. AllyUserException goes on to the caller.
	 */
	public EventFormBean getEventLog100(HttpServletRequest request,HttpServletResponse response,int allysort,int allymessagetypes) throws AllyUserException{
		// A new AllyConfig is built on every call, so nothing fetched here is cached for later
		// calls.
		AllyConfig ac = new AllyConfig();
		
		EventInfoBean eib = new EventInfoBean();
		EventFormBean efb = new EventFormBean();
		
		User u = (User) request.getSession().getAttribute("ally_user");
		if (u == null) return null;
		
		
		// Built from the same session user fields as in getStats, so a change to the credential
		// format has to be made in every method here.
		String passString = new StringBuffer().append(u.getUserName()).append("/").append(u.getUserPassword()).toString();
		
		try {
			// Passes the two constants 3 and 1 unchanged on every call, with the caller's sort
			// order and message-type filter after them; only the last two arguments vary between
			// requests.
			ac.EventLog100(passString,3,1,allysort,allymessagetypes,eib);
			// Unlike getStats, which copies one stat per field, the whole events value goes into
			// the single field T1.
			efb.T1=eib.events;	
		}catch(AllyUserException e) {
			throw e;
		}
		return efb;
	}
	/**
	 * Reads the notification settings for the session user and copies three parallel lists into a
	 * MessageFormBean: event log values to fields l1 to l103, SNMP values to n1 to n103, and
	 * syslog values to y1 to y103. It returns null when no user is in the session, and
	 * AllyUserException reaches the caller.
	 */
	public MessageFormBean getMessageValue(HttpServletRequest request,HttpServletResponse response) throws AllyUserException{
		AllyConfig ac = new AllyConfig();
		ListInfoBean lib = new ListInfoBean();
		MessageFormBean mfb = new MessageFormBean();
			
			User u = (User) request.getSession().getAttribute("ally_user");
			if (u == null) return null;
			
			String passString = new StringBuffer().append(u.getUserName()).append("/").append(u.getUserPassword()).toString();
				try{
					// One call fills all three lists in lib; the copies below read
					// eventlogvaluelist, snmpvaluelist and syslogvaluelist only after it succeeds.
					ac.getNotificationMessages(passString,lib);
					// Index n goes to field ln for n from 1 to 103, with slot 0 skipped, so each
					// list needs at least 104 entries; for example eventlogvaluelist[57] ends up
					// in l57.
					mfb.l1=lib.eventlogvaluelist[1];
					mfb.l2=lib.eventlogvaluelist[2];
					mfb.l3=lib.eventlogvaluelist[3];
					mfb.l4=lib.eventlogvaluelist[4];
					mfb.l5=lib.eventlogvaluelist[5];
					mfb.l6=lib.eventlogvaluelist[6];
					mfb.l7=lib.eventlogvaluelist[7];
					mfb.l8=lib.eventlogvaluelist[8];
					mfb.l9=lib.eventlogvaluelist[9];
					mfb.l10=lib.eventlogvaluelist[10];
					mfb.l11=lib.eventlogvaluelist[11];
					mfb.l12=lib.eventlogvaluelist[12];
					mfb.l13=lib.eventlogvaluelist[13];
					mfb.l14=lib.eventlogvaluelist[14];
					mfb.l15=lib.eventlogvaluelist[15];
					mfb.l16=lib.eventlogvaluelist[16];
					mfb.l17=lib.eventlogvaluelist[17];
					mfb.l18=lib.eventlogvaluelist[18];
					mfb.l19=lib.eventlogvaluelist[19];
					mfb.l20=lib.eventlogvaluelist[20];
					mfb.l21=lib.eventlogvaluelist[21];
					mfb.l22=lib.eventlogvaluelist[22];
					mfb.l23=lib.eventlogvaluelist[23];
					mfb.l24=lib.eventlogvaluelist[24];
					mfb.l25=lib.eventlogvaluelist[25];
					mfb.l26=lib.eventlogvaluelist[26];
					mfb.l27=lib.eventlogvaluelist[27];
					mfb.l28=lib.eventlogvaluelist[28];
					mfb.l29=lib.eventlogvaluelist[29];
					mfb.l30=lib.eventlogvaluelist[30];
					mfb.l31=lib.eventlogvaluelist[31];
					mfb.l32=lib.eventlogvaluelist[32];
					mfb.l33=lib.eventlogvaluelist[33];
					mfb.l34=lib.eventlogvaluelist[34];
					mfb.l35=lib.eventlogvaluelist[35];
					mfb.l36=lib.eventlogvaluelist[36];
					mfb.l37=lib.eventlogvaluelist[37];
					mfb.l38=lib.eventlogvaluelist[38];
					mfb.l39=lib.eventlogvaluelist[39];
					mfb.l40=lib.eventlogvaluelist[40];
					mfb.l41=lib.eventlogvaluelist[41];
					mfb.l42=lib.eventlogvaluelist[42];
					mfb.l43=lib.eventlogvaluelist[43];
					mfb.l44=lib.eventlogvaluelist[44];
					mfb.l45=lib.eventlogvaluelist[45];
					mfb.l46=lib.eventlogvaluelist[46];
					mfb.l47=lib.eventlogvaluelist[47];
					mfb.l48=lib.eventlogvaluelist[48];
					mfb.l49=lib.eventlogvaluelist[49];
					mfb.l50=lib.eventlogvaluelist[50];
					mfb.l51=lib.eventlogvaluelist[51];
					mfb.l52=lib.eventlogvaluelist[52];
					mfb.l53=lib.eventlogvaluelist[53];
					mfb.l54=lib.eventlogvaluelist[54];
					mfb.l55=lib.eventlogvaluelist[55];
					mfb.l56=lib.eventlogvaluelist[56];
					mfb.l57=lib.eventlogvaluelist[57];
					mfb.l58=lib.eventlogvaluelist[58];
					mfb.l59=lib.eventlogvaluelist[59];
					mfb.l60=lib.eventlogvaluelist[60];
					mfb.l61=lib.eventlogvaluelist[61];
					mfb.l62=lib.eventlogvaluelist[62];
					mfb.l63=lib.eventlogvaluelist[63];
					mfb.l64=lib.eventlogvaluelist[64];
					mfb.l65=lib.eventlogvaluelist[65];
					mfb.l66=lib.eventlogvaluelist[66];
					mfb.l67=lib.eventlogvaluelist[67];
					mfb.l68=lib.eventlogvaluelist[68];
					mfb.l69=lib.eventlogvaluelist[69];
					mfb.l70=lib.eventlogvaluelist[70];
					mfb.l71=lib.eventlogvaluelist[71];
					mfb.l72=lib.eventlogvaluelist[72];
					mfb.l73=lib.eventlogvaluelist[73];
					mfb.l74=lib.eventlogvaluelist[74];
					mfb.l75=lib.eventlogvaluelist[75];
					mfb.l76=lib.eventlogvaluelist[76];
					mfb.l77=lib.eventlogvaluelist[77];
					mfb.l78=lib.eventlogvaluelist[78];
					mfb.l79=lib.eventlogvaluelist[79];
					mfb.l80=lib.eventlogvaluelist[80];
					mfb.l81=lib.eventlogvaluelist[81];
					mfb.l82=lib.eventlogvaluelist[82];
					mfb.l83=lib.eventlogvaluelist[83];
					mfb.l84=lib.eventlogvaluelist[84];
					mfb.l85=lib.eventlogvaluelist[85];
					mfb.l86=lib.eventlogvaluelist[86];
					mfb.l87=lib.eventlogvaluelist[87];
					mfb.l88=lib.eventlogvaluelist[88];
					mfb.l89=lib.eventlogvaluelist[89];
					mfb.l90=lib.eventlogvaluelist[90];
					mfb.l91=lib.eventlogvaluelist[91];
					mfb.l92=lib.eventlogvaluelist[92];
					mfb.l93=lib.eventlogvaluelist[93];
					mfb.l94=lib.eventlogvaluelist[94];
					mfb.l95=lib.eventlogvaluelist[95];
					mfb.l96=lib.eventlogvaluelist[96];
					mfb.l97=lib.eventlogvaluelist[97];
					mfb.l98=lib.eventlogvaluelist[98];
					mfb.l99=lib.eventlogvaluelist[99];
					mfb.l100=lib.eventlogvaluelist[100];
					mfb.l101=lib.eventlogvaluelist[101];
					mfb.l102=lib.eventlogvaluelist[102];
					mfb.l103=lib.eventlogvaluelist[103];
					// The SNMP list follows the same rule as the event log list: snmpvaluelist[n]
					// goes to nn for n from 1 to 103, so n1 is snmpvaluelist[1].
					mfb.n1=lib.snmpvaluelist[1];
					mfb.n2=lib.snmpvaluelist[2];
					mfb.n3=lib.snmpvaluelist[3];
					mfb.n4=lib.snmpvaluelist[4];
					mfb.n5=lib.snmpvaluelist[5];
					mfb.n6=lib.snmpvaluelist[6];
					mfb.n7=lib.snmpvaluelist[7];
					mfb.n8=lib.snmpvaluelist[8];
					mfb.n9=lib.snmpvaluelist[9];
					mfb.n10=lib.snmpvaluelist[10];
					mfb.n11=lib.snmpvaluelist[11];
					mfb.n12=lib.snmpvaluelist[12];
					mfb.n13=lib.snmpvaluelist[13];
					mfb.n14=lib.snmpvaluelist[14];
					mfb.n15=lib.snmpvaluelist[15];
					mfb.n16=lib.snmpvaluelist[16];
					mfb.n17=lib.snmpvaluelist[17];
					mfb.n18=lib.snmpvaluelist[18];
					mfb.n19=lib.snmpvaluelist[19];
					mfb.n20=lib.snmpvaluelist[20];
					mfb.n21=lib.snmpvaluelist[21];
					mfb.n22=lib.snmpvaluelist[22];
					mfb.n23=lib.snmpvaluelist[23];
					mfb.n24=lib.snmpvaluelist[24];
					mfb.n25=lib.snmpvaluelist[25];
					mfb.n26=lib.snmpvaluelist[26];
					mfb.n27=lib.snmpvaluelist[27];
					mfb.n28=lib.snmpvaluelist[28];
					mfb.n29=lib.snmpvaluelist[29];
					mfb.n30=lib.snmpvaluelist[30];
					mfb.n31=lib.snmpvaluelist[31];
					mfb.n32=lib.snmpvaluelist[32];
					mfb.n33=lib.snmpvaluelist[33];
					mfb.n34=lib.snmpvaluelist[34];
					mfb.n35=lib.snmpvaluelist[35];
					mfb.n36=lib.snmpvaluelist[36];
					mfb.n37=lib.snmpvaluelist[37];
					mfb.n38=lib.snmpvaluelist[38];
					mfb.n39=lib.snmpvaluelist[39];
					mfb.n40=lib.snmpvaluelist[40];
					mfb.n41=lib.snmpvaluelist[41];
					mfb.n42=lib.snmpvaluelist[42];
					mfb.n43=lib.snmpvaluelist[43];
					mfb.n44=lib.snmpvaluelist[44];
					mfb.n45=lib.snmpvaluelist[45];
					mfb.n46=lib.snmpvaluelist[46];
					mfb.n47=lib.snmpvaluelist[47];
					mfb.n48=lib.snmpvaluelist[48];
					mfb.n49=lib.snmpvaluelist[49];
					mfb.n50=lib.snmpvaluelist[50];
					mfb.n51=lib.snmpvaluelist[51];
					mfb.n52=lib.snmpvaluelist[52];
					mfb.n53=lib.snmpvaluelist[53];
					mfb.n54=lib.snmpvaluelist[54];
					mfb.n55=lib.snmpvaluelist[55];
					mfb.n56=lib.snmpvaluelist[56];
					mfb.n57=lib.snmpvaluelist[57];
					mfb.n58=lib.snmpvaluelist[58];
					mfb.n59=lib.snmpvaluelist[59];
					mfb.n60=lib.snmpvaluelist[60];
					mfb.n61=lib.snmpvaluelist[61];
					mfb.n62=lib.snmpvaluelist[62];
					mfb.n63=lib.snmpvaluelist[63];
					mfb.n64=lib.snmpvaluelist[64];
					mfb.n65=lib.snmpvaluelist[65];
					mfb.n66=lib.snmpvaluelist[66];
					mfb.n67=lib.snmpvaluelist[67];
					mfb.n68=lib.snmpvaluelist[68];
					mfb.n69=lib.snmpvaluelist[69];
					mfb.n70=lib.snmpvaluelist[70];
					mfb.n71=lib.snmpvaluelist[71];
					mfb.n72=lib.snmpvaluelist[72];
					mfb.n73=lib.snmpvaluelist[73];
					mfb.n74=lib.snmpvaluelist[74];
					mfb.n75=lib.snmpvaluelist[75];
					mfb.n76=lib.snmpvaluelist[76];
					mfb.n77=lib.snmpvaluelist[77];
					mfb.n78=lib.snmpvaluelist[78];
					mfb.n79=lib.snmpvaluelist[79];
					mfb.n80=lib.snmpvaluelist[80];
					mfb.n81=lib.snmpvaluelist[81];
					mfb.n82=lib.snmpvaluelist[82];
					mfb.n83=lib.snmpvaluelist[83];
					mfb.n84=lib.snmpvaluelist[84];
					mfb.n85=lib.snmpvaluelist[85];
					mfb.n86=lib.snmpvaluelist[86];
					mfb.n87=lib.snmpvaluelist[87];
					mfb.n88=lib.snmpvaluelist[88];
					mfb.n89=lib.snmpvaluelist[89];
					mfb.n90=lib.snmpvaluelist[90];
					mfb.n91=lib.snmpvaluelist[91];
					mfb.n92=lib.snmpvaluelist[92];
					mfb.n93=lib.snmpvaluelist[93];
					mfb.n94=lib.snmpvaluelist[94];
					mfb.n95=lib.snmpvaluelist[95];
					mfb.n96=lib.snmpvaluelist[96];
					mfb.n97=lib.snmpvaluelist[97];
					mfb.n98=lib.snmpvaluelist[98];
					mfb.n99=lib.snmpvaluelist[99];
					mfb.n100=lib.snmpvaluelist[100];
					mfb.n101=lib.snmpvaluelist[101];
					mfb.n102=lib.snmpvaluelist[102];
					mfb.n103=lib.snmpvaluelist[103];
					// The syslog list is copied last under the same rule, syslogvaluelist[n] into
					// yn; an index that is out of range throws before the bean is returned.
					mfb.y1=lib.syslogvaluelist[1];
					mfb.y2=lib.syslogvaluelist[2];
					mfb.y3=lib.syslogvaluelist[3];
					mfb.y4=lib.syslogvaluelist[4];
					mfb.y5=lib.syslogvaluelist[5];
					mfb.y6=lib.syslogvaluelist[6];
					mfb.y7=lib.syslogvaluelist[7];
					mfb.y8=lib.syslogvaluelist[8];
					mfb.y9=lib.syslogvaluelist[9];
					mfb.y10=lib.syslogvaluelist[10];
					mfb.y11=lib.syslogvaluelist[11];
					mfb.y12=lib.syslogvaluelist[12];
					mfb.y13=lib.syslogvaluelist[13];
					mfb.y14=lib.syslogvaluelist[14];
					mfb.y15=lib.syslogvaluelist[15];
					mfb.y16=lib.syslogvaluelist[16];
					mfb.y17=lib.syslogvaluelist[17];
					mfb.y18=lib.syslogvaluelist[18];
					mfb.y19=lib.syslogvaluelist[19];
					mfb.y20=lib.syslogvaluelist[20];
					mfb.y21=lib.syslogvaluelist[21];
					mfb.y22=lib.syslogvaluelist[22];
					mfb.y23=lib.syslogvaluelist[23];
					mfb.y24=lib.syslogvaluelist[24];
					mfb.y25=lib.syslogvaluelist[25];
					mfb.y26=lib.syslogvaluelist[26];
					mfb.y27=lib.syslogvaluelist[27];
					mfb.y28=lib.syslogvaluelist[28];
					mfb.y29=lib.syslogvaluelist[29];
					mfb.y30=lib.syslogvaluelist[30];
					mfb.y31=lib.syslogvaluelist[31];
					mfb.y32=lib.syslogvaluelist[32];
					mfb.y33=lib.syslogvaluelist[33];
					mfb.y34=lib.syslogvaluelist[34];
					mfb.y35=lib.syslogvaluelist[35];
					mfb.y36=lib.syslogvaluelist[36];
					mfb.y37=lib.syslogvaluelist[37];
					mfb.y38=lib.syslogvaluelist[38];
					mfb.y39=lib.syslogvaluelist[39];
					mfb.y40=lib.syslogvaluelist[40];
					mfb.y41=lib.syslogvaluelist[41];
					mfb.y42=lib.syslogvaluelist[42];
					mfb.y43=lib.syslogvaluelist[43];
					mfb.y44=lib.syslogvaluelist[44];
					mfb.y45=lib.syslogvaluelist[45];
					mfb.y46=lib.syslogvaluelist[46];
					mfb.y47=lib.syslogvaluelist[47];
					mfb.y48=lib.syslogvaluelist[48];
					mfb.y49=lib.syslogvaluelist[49];
					mfb.y50=lib.syslogvaluelist[50];
					mfb.y51=lib.syslogvaluelist[51];
					mfb.y52=lib.syslogvaluelist[52];
					mfb.y53=lib.syslogvaluelist[53];
					mfb.y54=lib.syslogvaluelist[54];
					mfb.y55=lib.syslogvaluelist[55];
					mfb.y56=lib.syslogvaluelist[56];
					mfb.y57=lib.syslogvaluelist[57];
					mfb.y58=lib.syslogvaluelist[58];
					mfb.y59=lib.syslogvaluelist[59];
					mfb.y60=lib.syslogvaluelist[60];
					mfb.y61=lib.syslogvaluelist[61];
					mfb.y62=lib.syslogvaluelist[62];
					mfb.y63=lib.syslogvaluelist[63];
					mfb.y64=lib.syslogvaluelist[64];
					mfb.y65=lib.syslogvaluelist[65];
					mfb.y66=lib.syslogvaluelist[66];
					mfb.y67=lib.syslogvaluelist[67];
					mfb.y68=lib.syslogvaluelist[68];
					mfb.y69=lib.syslogvaluelist[69];
					mfb.y70=lib.syslogvaluelist[70];
					mfb.y71=lib.syslogvaluelist[71];
					mfb.y72=lib.syslogvaluelist[72];
					mfb.y73=lib.syslogvaluelist[73];
					mfb.y74=lib.syslogvaluelist[74];
					mfb.y75=lib.syslogvaluelist[75];
					mfb.y76=lib.syslogvaluelist[76];
					mfb.y77=lib.syslogvaluelist[77];
					mfb.y78=lib.syslogvaluelist[78];
					mfb.y79=lib.syslogvaluelist[79];
					mfb.y80=lib.syslogvaluelist[80];
					mfb.y81=lib.syslogvaluelist[81];
					mfb.y82=lib.syslogvaluelist[82];
					mfb.y83=lib.syslogvaluelist[83];
					mfb.y84=lib.syslogvaluelist[84];
					mfb.y85=lib.syslogvaluelist[85];
					mfb.y86=lib.syslogvaluelist[86];
					mfb.y87=lib.syslogvaluelist[87];
					mfb.y88=lib.syslogvaluelist[88];
					mfb.y89=lib.syslogvaluelist[89];
					mfb.y90=lib.syslogvaluelist[90];
					mfb.y91=lib.syslogvaluelist[91];
					mfb.y92=lib.syslogvaluelist[92];
					mfb.y93=lib.syslogvaluelist[93];
					mfb.y94=lib.syslogvaluelist[94];
					mfb.y95=lib.syslogvaluelist[95];
					mfb.y96=lib.syslogvaluelist[96];
					mfb.y97=lib.syslogvaluelist[97];
					mfb.y98=lib.syslogvaluelist[98];
					mfb.y99=lib.syslogvaluelist[99];
					mfb.y100=lib.syslogvaluelist[100];
					mfb.y101=lib.syslogvaluelist[101];
					mfb.y102=lib.syslogvaluelist[102];
					mfb.y103=lib.syslogvaluelist[103];
				}catch(AllyUserException e){
					throw e;
				}
		// Reached only after all 309 copies succeed, so the bean is either fully filled or not
		// returned at all.
		return mfb;
	}
	/**
	 * Writes one notification setting, chosen by checkbox, to the given value. The call does
	 * nothing when no user is in the session. A failed write throws AllyUserException to the caller.
	 */
	public void setMessageValue(HttpServletRequest request,HttpServletResponse response,String checkbox,int value) throws AllyUserException{
		try {									
			AllyConfig ac = new AllyConfig();
			User u = (User) request.getSession().getAttribute("ally_user");
			// With no session user the method returns before setNotificationMessages, so nothing
			// is written and no exception is raised.
			if (u == null) return;
			
			String passString = new StringBuffer().append(u.getUserName()).append("/").append(u.getUserPassword()).toString();
			// Passes checkbox and value through unchanged; the names of valid checkboxes and their
			// allowed values are not checked here.
			ac.setNotificationMessages(passString,checkbox,value);
		}catch(AllyUserException e){
			throw e;
		}
	}
	/**
	 * Builds the management page address for the session user and never throws: a missing user and
	 * a failed AllyConfig call both give an empty string. The choice between the fixed address and
	 * the stored host depends on the MANAGER_MAC_ADDRESS value read first.
	 */
	public String getManagementMode(HttpServletRequest request,HttpServletResponse response){
		try{
			AllyConfig ac = new AllyConfig();
			UserInfoBean uib = new UserInfoBean();
			
			User u = (User) request.getSession().getAttribute("ally_user");

			// An empty string stands for no address, and callers get the same result here as when
			// an AllyConfig call fails.
			if (u == null) return "";
			
			String passString = new StringBuffer().append(u.getUserName()).append("/").append(u.getUserPassword()).toString();
		
			// The value read under MANAGER_MAC_ADDRESS picks which of the two return paths below
			// is taken.
			int parametervalue = ac.getAllyValue(passString,ac.MANAGER_MAC_ADDRESS);
			
			// value 3 selects the fixed management address; otherwise the stored host is used
			if (parametervalue == 3) return "http://manager.example";			
			
			// Reached only when the value read above is not 3; the "storage" entry is expected to
			// be placed in uib.tempstring, which the next line reads.
			ac.getAllyString(passString,"storage",uib);
			
			return new StringBuffer().append("http://").append(uib.tempstring).toString();
			}
		catch(AllyUserException e){
		}
		// Every path in the try block returns, so this line runs only after an AllyUserException
		// is caught and ignored, and that error is not passed to the caller.
		return "";
	}
	/**
	 * Asks AllyConfig to restart Tomcat on behalf of the session user. It returns without doing
	 * anything when there is no user. A failed request throws AllyUserException to the caller.
	 */
	public void rebootALLY(HttpServletRequest request,HttpServletResponse response) throws AllyUserException{
		try{
			AllyConfig ac = new AllyConfig();
			
			User u = (User) request.getSession().getAttribute("ally_user");
			if (u == null) return;
			
			String passString = new StringBuffer().append(u.getUserName()).append("/").append(u.getUserPassword()).toString();
			// Only the credential string is passed, so the restart acts for whichever user is in
			// the session at the time of the call.
			ac.TomcatReboot(passString);			
		}catch(AllyUserException e){
			throw e;
		}
		return;
	}	
}
