/*
 * Tests the filtering policy pages through Console.submit, which resends each page's current
 * fields with only the named ones changed. Test order is not fixed here, so logIn resets general
 * filtering before every test. Applied values are read back from the page and also looked for in
 * the event log under their EventID.
 */
package com.pelbevel.ally;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The filtering policy pages: General Filtering Options, TCP, UDP & DNS and ICMP Policy. */
public class PolicyPagesIT
{
	private Console user;

	@Before
	public void logIn() throws Exception
	{
		user = Console.administrator();
		// Passthrough off and tcp, udp and icmp at 1 undo whatever another test left, such as the
		// Allow All and Discard All modes below.
		user.submit("generalFiltering.jsp", "passthrough", null, "tcp", "1", "udp", "1", "icmp", "1");
	}

	@Test
	public void generalFilteringAppliesItsSettings() throws Exception
	{
		// dns and arp are radio values, so the read-back looks for checked on the chosen value;
		// sending null for pad unchecks it.
		user.submit("generalFiltering.jsp", "dns", "2", "arp", "0", "pad", null, "systeminfotimeout", "600",
			"floodalertduration", "120");
		String page = user.get("generalFiltering.jsp");
		assertTrue(page.contains("name=\"dns\" value=\"2\" checked"));
		assertTrue(page.contains("name=\"arp\" value=\"0\" checked"));
		assertTrue(page.contains("name=\"pad\" value=\"1\" >"));
		assertTrue(page.contains("name=\"systeminfotimeout\" size=\"10\" value=\"600\""));
		assertTrue(page.contains("name=\"floodalertduration\" size=\"10\" value=\"120\""));
		// The event text names systeminfotimeout by the short key sit, under EventID 45.
		assertTrue(user.eventLog(0, 45).contains("sit set to 600"));
		assertTrue(user.eventLog(0, 18).contains("aa set to 0"));

		// Checking passthrough marks general filtering and the protocol pages as inactive;
		// unchecking it removes the notice.
		user.submit("generalFiltering.jsp", "passthrough", "1");
		assertTrue(user.get("generalFiltering.jsp").contains("Policy Not Active Due to Pass Through Mode."));
		assertTrue(user.get("udpPolicy.jsp").contains("Policy Not Active Due to Pass Through Mode."));
		user.submit("generalFiltering.jsp", "passthrough", null);
		assertFalse(user.get("generalFiltering.jsp").contains("Policy Not Active"));
	}

	@Test
	public void outOfRangeAndEmptyFieldsShowTheirErrors() throws Exception
	{
		// 4 is out of range and flagged on its own input, while the other field keeps 10080 in the
		// redisplayed form.
		user.submit("generalFiltering.jsp", "systeminfotimeout", "4", "floodalertduration", "10080");
		assertTrue(user.body.contains("class=\"fieldError formLabel\" type=\"text\" name=\"systeminfotimeout\""));
		assertTrue(user.body.contains("The value is out of range"));
		assertTrue(user.body.contains("name=\"floodalertduration\" size=\"10\" value=\"10080\""));

		// An MSS of 70000 is refused as out of range; an empty mssmin gets the empty-field message
		// instead.
		user.submit("tcpPolicy.jsp", "mssmax", "70000");
		assertTrue(user.body.contains("class=\"fieldError formLabel\" type=\"text\" name=\"mssmax\""));
		assertTrue(user.body.contains("The value is out of range"));
		user.submit("tcpPolicy.jsp", "mssmin", "");
		assertTrue(user.body.contains("class=\"fieldError formLabel\" type=\"text\" name=\"mssmin\""));
		assertTrue(user.body.contains("Please enter a value"));
	}

	@Test
	public void tcpPolicyAppliesAndKeepsTheUnavailableDestinationWhitelist() throws Exception
	{
		// insideportscan, sent as null, reads back unchecked; the other fields read back checked
		// or with their new values.
		user.submit("tcpPolicy.jsp", "IOauthentication", "1", "concurrentconnectionsinside", "250", "insideportscan", null,
			"scansynack", "1", "mssmin", "500");
		String page = user.get("tcpPolicy.jsp");
		assertTrue(page.contains("name=\"IOauthentication\" value=\"1\" checked"));
		assertTrue(page.contains("name=\"concurrentconnectionsinside\" size=\"10\" value=\"250\""));
		assertTrue(page.contains("name=\"insideportscan\" value=\"1\" >"));
		assertTrue(page.contains("name=\"scansynack\" value=\"1\" checked"));
		assertTrue(page.contains("name=\"mssmin\" size=\"10\" value=\"500\""));
		assertTrue(user.eventLog(0, 44).contains("minmss set to 500"));

		// Entries take the form address:port, with * allowed as the port; a port above 65535 is
		// refused and never listed, and the removal is logged under EventID 100.
		user.submit("tcpPolicy.jsp", "invaliddestinationwhitelisttxtbox", "10.0.0.5:80", "invaliddestinationwhitelistaction", "Add");
		user.submit("tcpPolicy.jsp", "invaliddestinationwhitelisttxtbox", "192.168.1.100:*", "invaliddestinationwhitelistaction", "Add");
		user.submit("tcpPolicy.jsp", "invaliddestinationwhitelisttxtbox", "10.0.0.5:70000", "invaliddestinationwhitelistaction", "Add");
		assertTrue(user.body.contains("<option value=\"10.0.0.5:80\">"));
		assertTrue(user.body.contains("<option value=\"192.168.1.100:*\">"));
		assertFalse(user.body.contains("10.0.0.5:70000\">"));
		user.submit("tcpPolicy.jsp", "invaliddestinationwhitelisttxtbox", "10.0.0.5:80", "invaliddestinationwhitelistaction", "Remove");
		assertFalse(user.body.contains("<option value=\"10.0.0.5:80\">"));
		assertTrue(user.eventLog(0, 100).contains("removed 10.0.0.5:80"));
	}

	@Test
	public void udpPolicyAppliesAndKeepsTheAdditionalDnsServers() throws Exception
	{
		// Unchecking preventdnscachepoisoning is logged as dc set to 0 under EventID 43.
		user.submit("udpPolicy.jsp", "preventdnscachepoisoning", null, "numberofrequests", "30", "numberofseconds", "90");
		String page = user.get("udpPolicy.jsp");
		assertTrue(page.contains("name=\"preventdnscachepoisoning\" value=\"1\" >"));
		assertTrue(page.contains("name=\"numberofrequests\" size=\"10\" value=\"30\""));
		assertTrue(page.contains("name=\"numberofseconds\" size=\"10\" value=\"90\""));
		assertTrue(user.eventLog(0, 43).contains("dc set to 0"));
		// A non-numeric count flags its field, and the box sent as checked still shows unchecked,
		// so the rejected submit does not apply it.
		user.submit("udpPolicy.jsp", "preventdnscachepoisoning", "1", "numberofrequests", "many");
		assertTrue(user.body.contains("class=\"fieldError formLabel\" type=\"text\" name=\"numberofrequests\""));
		assertTrue(user.body.contains("name=\"preventdnscachepoisoning\" value=\"1\" >"));

		// The DNS server list accepts wildcard octets, and removals are logged under EventID 78.
		user.submit("udpPolicy.jsp", "dnsserverlisttxtbox", "198.51.100.53", "dnsserverlistaction", "Add");
		user.submit("udpPolicy.jsp", "dnsserverlisttxtbox", "10.0.*.*", "dnsserverlistaction", "Add");
		assertTrue(user.body.contains("<option value=\"198.51.100.53\">"));
		assertTrue(user.body.contains("<option value=\"10.0.*.*\">"));
		user.submit("udpPolicy.jsp", "dnsserverlisttxtbox", "198.51.100.53", "dnsserverlistaction", "Remove");
		assertFalse(user.body.contains("<option value=\"198.51.100.53\">"));
		assertTrue(user.eventLog(0, 78).contains("removed 198.51.100.53"));
	}

	@Test
	public void icmpPolicyAppliesItsSettings() throws Exception
	{
		// timeexceeded, sent as null, reads back unchecked, and EventID 23 holds the ec change.
		user.submit("icmpPolicy.jsp", "pingrequest", "1", "timeexceeded", null, "replyallping", "1");
		String page = user.get("icmpPolicy.jsp");
		assertTrue(page.contains("name=\"pingrequest\" value=\"1\" checked"));
		assertTrue(page.contains("name=\"timeexceeded\" value=\"1\" >"));
		assertTrue(page.contains("name=\"replyallping\" value=\"1\" checked"));
		assertTrue(user.eventLog(0, 23).contains("ec set to 1"));
	}

	@Test
	public void protocolPagesWarnInAllowAllAndDiscardAll() throws Exception
	{
		// tcp 2 puts TCP into Allow All and icmp 0 puts ICMP into Discard All, each page naming
		// its mode, while UDP, left at 1 by logIn, stays active.
		user.submit("generalFiltering.jsp", "tcp", "2", "icmp", "0");
		assertTrue(user.get("tcpPolicy.jsp").contains("Policy Not Active Due to \"Allow All\" Mode."));
		assertTrue(user.get("icmpPolicy.jsp").contains("Policy Not Active Due to \"Discard All\" Mode."));
		assertFalse(user.get("udpPolicy.jsp").contains("Policy Not Active"));
	}
}
