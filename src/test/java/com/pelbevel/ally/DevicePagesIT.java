/*
 * Exercises the device pages through Console.submit, which fetches a page, keeps its current field
 * values and overrides only the named ones. On each call, an action field picks what the page
 * does. Results are read back as exact HTML fragments, and list changes are confirmed in the event
 * log filtered to one EventID.
 */
package com.pelbevel.ally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * Blacklists, Network Adapter Configuration, Set Date and Time and About. The console runs with
 * src/test/resources/device-seed.txt, which puts 10.1.1.7 on the inside dynamic blacklist and
 * 192.0.2.44 on the outside one.
 */
public class DevicePagesIT
{
	private Console user;

	@Before
	public void logIn() throws Exception
	{
		user = Console.administrator();
	}

	@Test
	public void permanentListsTakeAndDropEntries() throws Exception
	{
		// The action field names the list that its Add or Remove applies to; the reply body is the
		// page after the change, so the option tags are checked there.
		user.submit("blackList.jsp", "insidepermanentblacklisttxtbox", "10.0.0.*", "insidepermanentblacklistaction", "Add");
		user.submit("blackList.jsp", "outsidepermanentwhitelisttxtbox", "203.0.113.5", "outsidepermanentwhitelistaction", "Add");
		assertTrue(user.body.contains("<option value=\"10.0.0.*\">"));
		assertTrue(user.body.contains("<option value=\"203.0.113.5\">"));
		user.submit("blackList.jsp", "insidepermanentblacklisttxtbox", "10.0.0.*", "insidepermanentblacklistaction", "Remove");
		assertFalse(user.body.contains("<option value=\"10.0.0.*\">"));
		assertTrue(user.eventLog(0, 80).contains("outsidepermanentwhitelist: added 203.0.113.5"));

		// An octet above 255 is refused and never reaches the list.
		user.submit("blackList.jsp", "insidepermanentwhitelisttxtbox", "10.0.0.256", "insidepermanentwhitelistaction", "Add");
		assertTrue(user.body.contains("Invalid address"));
		assertFalse(user.body.contains("10.0.0.256\">"));
		// This address was added earlier in the test and is still listed, so a second Add hits the
		// duplicate check.
		user.submit("blackList.jsp", "outsidepermanentwhitelisttxtbox", "203.0.113.5", "outsidepermanentwhitelistaction", "Add");
		assertTrue(user.body.contains("Address already in the list"));
	}

	@Test
	public void dynamicEntryFromTheSeedIsRemoved() throws Exception
	{
		// The seeded outside entry must survive the removal of the inside one, so Remove touches
		// only the named list.
		user.get("blackList.jsp");
		assertTrue(user.body.contains("<option value=\"192.0.2.44\">"));
		user.submit("blackList.jsp", "insidecurrentblacklisttxtbox", "10.1.1.7", "insidecurrentblacklistaction", "Remove");
		assertFalse(user.body.contains("<option value=\"10.1.1.7\">"));
		assertTrue(user.body.contains("<option value=\"192.0.2.44\">"));
		assertTrue(user.eventLog(0, 49).contains("insidecurrentblacklist: removed 10.1.1.7"));
	}

	@Test
	public void blacklistTimePeriodsApplyWithinTheirRange() throws Exception
	{
		// All three timeouts apply in one submit, and 200000000 reads back unchanged.
		user.submit("blackList.jsp", "blacklisttimeoutscan", "20", "blacklisttimeoutinvalid", "200000000",
			"blacklisttimeouttunnel", "40", "applyaction", "Apply");
		user.get("blackList.jsp");
		assertTrue(user.body.contains("name=\"blacklisttimeoutscan\" size=\"10\" value=\"20\""));
		assertTrue(user.body.contains("name=\"blacklisttimeoutinvalid\" size=\"10\" value=\"200000000\""));
		assertTrue(user.body.contains("name=\"blacklisttimeouttunnel\" size=\"10\" value=\"40\""));

		// 5 is refused and the field still shows the 20 applied above, so this check depends on
		// the test's first step.
		user.submit("blackList.jsp", "blacklisttimeoutscan", "5", "applyaction", "Apply");
		assertTrue(user.body.contains("Value out of range"));
		assertTrue(user.body.contains("name=\"blacklisttimeoutscan\" size=\"10\" value=\"20\""));
		user.submit("blackList.jsp", "blacklisttimeouttunnel", "", "applyaction", "Apply");
		assertTrue(user.body.contains("class=\"fieldError formLabel\" type=\"text\" name=\"blacklisttimeouttunnel\""));
		assertTrue(user.body.contains("Please enter a value"));
	}

	@Test
	public void managementAddressStealthManagementAndAccessList() throws Exception
	{
		// A null value leaves the dhcp box unchecked, as a browser would, so the static address
		// fields are used and the empty ipaddress is refused.
		user.submit("networkAdapterConfiguration.jsp", "dhcp", null, "manage", "LAN", "ipaddress", "", "speed", "0",
			"actionaddress", "Apply");
		assertTrue(user.body.contains("Please enter an IP address"));

		// Managing on WAN with a static address redirects to reboot.jsp; on read-back, an
		// unchecked box renders as value="1" followed by " >", and a checked one carries checked.
		user.submit("networkAdapterConfiguration.jsp", "dhcp", null, "manage", "WAN", "ipaddress", "192.0.2.10",
			"subnetmask", "255.255.255.0", "speed", "3", "synblocking", null, "actionaddress", "Apply");
		assertEquals(Console.BASE + "/reboot.jsp", user.location);
		String page = user.get("networkAdapterConfiguration.jsp");
		assertTrue(page.contains("<td>WAN/Internet</td>"));
		assertTrue(page.contains("name=\"manage\" value=\"WAN\" checked"));
		assertTrue(page.contains("name=\"dhcp\" value=\"1\" >"));
		assertTrue(page.contains("name=\"ipaddress\" size=\"16\" value=\"192.0.2.10\""));
		assertTrue(page.contains("name=\"subnetmask\" size=\"16\" value=\"255.255.255.0\""));
		assertTrue(page.contains("<option value=\"3\" selected = \"true\">"));
		assertTrue(page.contains("name=\"synblocking\" value=\"1\" >"));
		assertEquals("http://192.0.2.10", Console.dwrValue(user.dwr("reboot.jsp", "getManagementMode"), ""));

		// Checking dhcp again also redirects to reboot.jsp, and getManagementMode returns to the
		// address it gave before the static setting.
		user.submit("networkAdapterConfiguration.jsp", "dhcp", "1", "speed", "0", "actionaddress", "Apply");
		assertEquals(Console.BASE + "/reboot.jsp", user.location);
		assertTrue(user.get("networkAdapterConfiguration.jsp").contains("name=\"dhcp\" value=\"1\" checked"));
		assertEquals("http://manager.example", Console.dwrValue(user.dwr("reboot.jsp", "getManagementMode"), ""));

		// The management access list takes wildcard entries and logs the removal where filter 74
		// finds it.
		user.submit("networkAdapterConfiguration.jsp", "managementlisttxtbox", "192.0.2.*", "managementlistaction", "Add");
		assertTrue(user.body.contains("<option value=\"192.0.2.*\">"));
		user.submit("networkAdapterConfiguration.jsp", "managementlisttxtbox", "192.0.2.*", "managementlistaction", "Remove");
		assertFalse(user.body.contains("<option value=\"192.0.2.*\">"));
		assertTrue(user.eventLog(0, 74).contains("managementlist: removed 192.0.2.*"));
	}

	@Test
	public void clockIsSetAndReadBack() throws Exception
	{
		// Set Time applies systemtime, while clientsystemtime carries filler; the read-back
		// compares only up to the tens of minutes, so the clock may run on between set and get.
		user.submit("time.jsp", "systemtime", "24/12/2026 08:00:00", "clientsystemtime", "x", "action", "Set Time");
		assertTrue(user.get("time.jsp").contains("value=\"24/12/2026 08:0"));
		user.submit("time.jsp", "clientsystemtime", "25/12/2026 09:30:00", "action", "Use My Local System Time");
		assertTrue(user.get("time.jsp").contains("value=\"25/12/2026 09:3"));
		// A day that does not exist in the month is refused, and the clock keeps the time set just
		// before.
		user.submit("time.jsp", "systemtime", "31/02/2026 10:00:00", "clientsystemtime", "x", "action", "Set Time");
		assertTrue(user.body.contains("Please enter a valid date and time"));
		assertTrue(user.get("time.jsp").contains("value=\"25/12/2026 09:3"));
	}

	@Test
	public void aboutShowsTheDeviceVersionAndSerialNumber() throws Exception
	{
		// Version and serial are matched together with their table-cell markup, so a layout change
		// fails this test too.
		user.get("about.jsp");
		assertTrue(user.body.contains("Software Version</td><td><b>ip100 stand-in 1.0</b>"));
		assertTrue(user.body.contains("Serial Number</td><td><b>STANDIN-0001</b>"));
	}
}
