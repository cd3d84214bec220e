/*
 * Tests notification settings, message flags, the event log, statistics and the download and reset
 * actions, each from a fresh administrator session. Downloads are recognised by the
 * Content-Disposition header that Console records, and by a body holding only the file. DWR
 * methods are called directly and read with Console.dwrValue.
 */
package com.pelbevel.ally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * Notification Options, Notification Messages, Event Log, Statistics, Save Configuration and
 * Restore Factory Defaults. The console runs with src/test/resources/device-seed.txt, which sets
 * counter 1 to 500 and counter 19 to 321.
 */
public class NotificationPagesIT
{
	private Console user;

	@Before
	public void logIn() throws Exception
	{
		user = Console.administrator();
	}

	@Test
	public void notificationOptionsApplyAndReadBack() throws Exception
	{
		// Clearing syslog1txtbox is applied and reads back as value=""; select lists read back
		// with selected = "true" on the chosen option.
		user.submit("notificationOptions.jsp", "hostnametxtbox", "edge-1", "snmp1txtbox", "198.51.100.7", "snmpversion1", "2",
			"snmpversion2", "1", "syslog1txtbox", "", "syslog2txtbox", "198.51.100.8", "syslogtype1", "0", "syslogtype2", "5",
			"action", "Apply");
		String page = user.get("notificationOptions.jsp");
		assertTrue(page.contains("name=\"hostnametxtbox\" size=\"24\" value=\"edge-1\""));
		assertTrue(page.contains("name=\"snmp1txtbox\" size=\"16\" value=\"198.51.100.7\""));
		assertTrue(page.contains("name=\"syslog1txtbox\" size=\"16\" value=\"\""));
		assertTrue(page.contains("<option value=\"2\" selected = \"true\">Version 2"));
		assertTrue(page.contains("<option value=\"5\" selected = \"true\">5 Notice"));
		assertTrue(user.eventLog(0, 63).contains("sya2 set to 198.51.100.8"));

		// An address with only three octets is not applied, so the field still holds the address
		// set above.
		user.submit("notificationOptions.jsp", "snmp1txtbox", "198.51.100", "action", "Apply");
		assertTrue(user.get("notificationOptions.jsp").contains("name=\"snmp1txtbox\" size=\"16\" value=\"198.51.100.7\""));

		user.submit("notificationOptions.jsp", "action", "Restart Notification Agent");
		assertTrue(user.body.contains("<td>Notification Agent</td><td colspan=\"2\">RUNNING</td>"));
		assertTrue(user.eventLog(0, 64).contains("Notification agent restarted"));
	}

	@Test
	public void mibFilesDownloadAlone() throws Exception
	{
		// The action field alone picks the MIB; each reply must be the file, ending at its END
		// line.
		user.submit("notificationOptions.jsp", "action", "SNMP Version 1 MIB");
		assertEquals("attachment; filename=Pelbevel-V1.mib", user.disposition);
		assertTrue(user.body.startsWith("PELBEVEL-ALLY-MIB DEFINITIONS ::= BEGIN"));
		assertTrue(user.body.endsWith("END\n"));
		user.submit("notificationOptions.jsp", "action", "SNMP Version 2 MIB");
		assertEquals("attachment; filename=Pelbevel-V2.mib", user.disposition);
		assertTrue(user.body.contains("NOTIFICATION-TYPE"));
		assertTrue(user.body.endsWith("END\n"));
	}

	@Test
	public void messageFlagsChangeAndAnEventLogFlagStopsItsEntries() throws Exception
	{
		// DWR string parameters travel URL-encoded, with %3A as the colon, so these set flags n:5
		// and l:16; the reply names them without the colon, as n5 and l16.
		user.dwr("notificationMessages.jsp", "setMessageValue", "string:n%3A5", "string:1");
		user.dwr("notificationMessages.jsp", "setMessageValue", "string:l%3A16", "string:0");
		String flags = user.dwr("notificationMessages.jsp", "getMessageValue");
		assertEquals("1", Console.dwrValue(flags, "n5"));
		assertEquals("0", Console.dwrValue(flags, "y5"));
		assertEquals("0", Console.dwrValue(flags, "l16"));
		assertEquals("1", Console.dwrValue(flags, "l17"));
		// Index 104 is not accepted and comes back as a DWR exception.
		assertTrue(user.dwr("notificationMessages.jsp", "setMessageValue", "string:l%3A104", "string:1").contains("_remoteHandleException"));

		// With flag l16 at 0, the timeout change writes no EventID 16 entry; setting the flag back
		// to 1 restores logging and leaves it on for later tests.
		user.submit("blackList.jsp", "blacklisttimeoutscan", "111", "applyaction", "Apply");
		assertFalse(user.eventLog(0, 16).contains("bts set to 111"));
		user.dwr("notificationMessages.jsp", "setMessageValue", "string:l%3A16", "string:1");
		user.submit("blackList.jsp", "blacklisttimeoutscan", "112", "applyaction", "Apply");
		assertTrue(user.eventLog(0, 16).contains("bts set to 112"));
	}

	@Test
	public void eventLogFiltersSortsSavesAndClears() throws Exception
	{
		// Two changes in order let sorting be checked: sort 1 lists 61 before 62 and sort 0 the
		// reverse, while filter 73 leaves out the EventID 45 entries.
		user.submit("generalFiltering.jsp", "floodalertduration", "61");
		user.submit("generalFiltering.jsp", "floodalertduration", "62");
		String forward = user.eventLog(1, 73);
		assertTrue(forward.indexOf("ft set to 61") < forward.indexOf("ft set to 62"));
		String reverse = user.eventLog(0, 73);
		assertTrue(reverse.indexOf("ft set to 62") < reverse.indexOf("ft set to 61"));
		assertFalse(reverse.contains("EventID 45"));
		assertTrue(user.eventLog(0, 0).contains("EventID 73"));

		// Saving with the same sort and filter as forward downloads exactly the text that the DWR
		// call returned, once dwrValue has undone its escapes.
		user.submit("eventLog.jsp", "allysort", "1", "allymessagetypes", "73", "action", "Save to File");
		assertEquals("attachment; filename=currentevents.doc", user.disposition);
		assertEquals(forward, user.body);

		user.submit("eventLog.jsp", "action", "Clear Event Log");
		// An empty log gives an empty string rather than null, since the reply still holds a
		// quoted result.
		assertEquals("", user.eventLog(0, 0));
	}

	@Test
	public void statisticsShowTheSeededCountersSaveAndClear() throws Exception
	{
		String stats = user.dwr("statistics.jsp", "getStats");
		assertEquals("500", Console.dwrValue(stats, "T1"));
		assertEquals("321", Console.dwrValue(stats, "T19"));
		assertEquals("0", Console.dwrValue(stats, "T36"));

		user.submit("statistics.jsp", "stataction", "Save to File");
		assertEquals("attachment; filename=currentstats.doc", user.disposition);
		// The saved file lists one line per counter, starting with inside counter 1 at its seeded
		// 500 and ending with outside counter 18 at 0.
		assertTrue(user.body.startsWith("Inside counter 1: 500\n"));
		assertTrue(user.body.endsWith("Outside counter 18: 0\n"));

		user.submit("statistics.jsp", "stataction", "Clear Statistics");
		assertEquals("0", Console.dwrValue(user.dwr("statistics.jsp", "getStats"), "T1"));
	}

	@Test
	public void saveConfigurationDownloadsTheSettings() throws Exception
	{
		// systeminfotimeout is stored under the key sit, so the download carries sit=4242 on its
		// own line and no page markup.
		user.submit("generalFiltering.jsp", "systeminfotimeout", "4242");
		user.submit("config.jsp", "action", "Save");
		assertEquals("attachment;filename=\"allyconfig.bin\"", user.disposition);
		assertTrue(user.body.startsWith("pt="));
		assertTrue(user.body.contains("\nsit=4242\n"));
		assertFalse(user.body.contains("<html>"));
	}

	@Test
	public void factoryDefaultsResetTheSettingsAndKeepTheLists() throws Exception
	{
		// Restore resets the timeout to its default of 300 but keeps the added blacklist entry and
		// the password, since a new session still logs in with it.
		user.submit("generalFiltering.jsp", "systeminfotimeout", "777");
		user.submit("blackList.jsp", "outsidepermanentblacklisttxtbox", "198.51.100.99", "outsidepermanentblacklistaction", "Add");
		user.post("restoreFactoryDefaults.jsp");
		assertEquals(Console.BASE + "/reboot.jsp", user.location);
		assertTrue(user.get("generalFiltering.jsp").contains("name=\"systeminfotimeout\" size=\"10\" value=\"300\""));
		assertTrue(user.get("blackList.jsp").contains("<option value=\"198.51.100.99\">"));
		assertEquals(Console.BASE + "/index.jsp", new Console().login("administrator", Console.PASSWORD));
	}
}
