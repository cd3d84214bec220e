/*
 * Drives the console's login flow through Console, one session per Console object. Tests run in
 * name order. The first test is the only one that logs in with the factory password and walks the
 * license, clock and password-change gates. Later tests rely on the password it sets, which
 * Console.administrator() tries first. Each gate is seen in the Location a request leaves behind,
 * because Console does not follow redirects.
 */
package com.pelbevel.ally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Build, start, login and the first-login gates. The device starts fresh from the factory with the
 * console, and this class runs first (failsafe runs the classes in name order), so the first test
 * meets the gates a new user meets.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ConsoleIT
{
	@Test
	public void firstLoginPassesEulaTimeWizardAndPasswordChange() throws Exception
	{
		// Declining the license must end the session: after Decline, index.jsp sends this session
		// to login.jsp rather than back to the license page.
		Console declining = new Console();
		assertEquals(Console.BASE + "/index.jsp", declining.login("administrator", "pelbevel"));
		declining.get("index.jsp");
		assertEquals(Console.BASE + "/EULA.jsp", declining.location);
		declining.post("EULA.jsp", "action", "Decline");
		assertEquals(Console.BASE + "/login.jsp", declining.location);
		declining.get("index.jsp");
		assertEquals(Console.BASE + "/login.jsp", declining.location);

		// A second session accepts and walks on; each get of index.jsp shows, through its
		// redirect, the next gate still pending.
		Console user = new Console();
		user.login("administrator", "pelbevel");
		user.get("index.jsp");
		assertEquals(Console.BASE + "/EULA.jsp", user.location);
		assertTrue(user.get("EULA.jsp").contains("License Agreement for Embedded Software"));
		user.post("EULA.jsp", "action", "Accept");
		user.get("index.jsp");
		assertEquals("the clock is before 2005", Console.BASE + "/timeWizard.jsp", user.location);
		assertTrue(user.get("timeWizard.jsp").contains("value=\"01/01/2000 00:"));
		// A date that lacks the full form the wizard shows is refused with a message rather than a
		// redirect.
		user.post("timeWizard.jsp", "action", "Set Time", "systemtime", "1/2/2000", "clientsystemtime", "x");
		assertTrue(user.body.contains("Please enter a valid date and time"));
		user.post("timeWizard.jsp", "action", "Use My Local System Time", "systemtime", "01/01/2000 00:00:00",
			"clientsystemtime", "12/12/2026 09:30:00");
		assertEquals(Console.BASE + "/index.jsp", user.location);
		user.get("index.jsp");
		assertEquals(Console.BASE + "/accountManagement.jsp", user.location);
		assertTrue(user.get("accountManagement.jsp").contains("Please change your password to something other than the default."));
		// A mismatched confirmation is refused with a message; only the matching pair in the next
		// post redirects to index.jsp.
		user.post("accountManagement.jsp", "changeoldpassword", "pelbevel", "changenewpassword", Console.PASSWORD,
			"changenewpasswordcheck", "Other1");
		assertTrue(user.body.contains("The new passwords do not match"));
		user.post("accountManagement.jsp", "changeoldpassword", "pelbevel", "changenewpassword", Console.PASSWORD,
			"changenewpasswordcheck", Console.PASSWORD);
		assertEquals(Console.BASE + "/index.jsp", user.location);
		user.get("index.jsp");
		assertEquals(200, user.status);
		assertTrue(user.body.contains("Device host name: <b>ally</b>"));
		assertTrue(user.body.contains("href=\"generalFiltering.jsp\""));
		assertTrue(user.body.contains("Ally Management Console Introduction"));

		// A new session logging in with the new password lands straight on index.jsp, which is
		// what administrator() relies on to skip the gates.
		assertEquals(Console.BASE + "/index.jsp", new Console().login("administrator", Console.PASSWORD));
	}

	@Test
	public void loginShowsItsMessages() throws Exception
	{
		Console user = new Console();
		user.post("login.jsp", "username", "", "password", "");
		assertTrue(user.body.contains("Please enter a username"));
		assertTrue(user.body.contains("Please enter a password"));
		// A failed login leaves no redirect, so login returns null and the session stays
		// unauthenticated.
		assertEquals(null, user.login("administrator", "wrong"));
		assertTrue(user.body.contains("Invalid username or password"));
		user.get("index.jsp");
		assertEquals(Console.BASE + "/login.jsp", user.location);
	}

	@Test
	public void loginStartsANewSession() throws Exception
	{
		Console user = new Console();
		// Fetching login.jsp first gives the session a JSESSIONID; before keeps a copy to prove
		// that login replaces it and that the old id no longer reaches index.jsp.
		user.get("login.jsp");
		Console before = new Console();
		before.sessionId = user.sessionId;
		user.login("administrator", Console.PASSWORD);
		assertFalse(before.sessionId.equals(user.sessionId));
		user.get("index.jsp");
		assertEquals(200, user.status);
		before.get("index.jsp");
		assertEquals(Console.BASE + "/login.jsp", before.location);
	}

	@Test
	public void logoutEndsTheSession() throws Exception
	{
		Console user = Console.administrator();
		user.get("index.jsp");
		assertEquals(200, user.status);
		user.post("logout.jsp", "action", "Logout");
		assertEquals(Console.BASE + "/login.jsp", user.location);
		user.get("index.jsp");
		assertEquals(Console.BASE + "/login.jsp", user.location);
	}

	@Test
	public void rebootLeadsToTheRebootPageThatRebootsTheDevice() throws Exception
	{
		Console user = Console.administrator();
		// Reboot sends the user to reboot.jsp, whose script calls rebootALLY; the test makes that
		// call itself and then finds the reboot recorded under event filter 68.
		user.post("logout.jsp", "action", "Reboot");
		assertEquals(Console.BASE + "/reboot.jsp", user.location);
		assertTrue(user.get("reboot.jsp").contains("Ajax.rebootALLY(countdown)"));
		user.dwr("reboot.jsp", "rebootALLY");
		String events = user.eventLog(0, 68);
		assertTrue(events, events.contains("EventID 68"));
		assertEquals("http://manager.example", Console.dwrValue(user.dwr("reboot.jsp", "getManagementMode"), ""));
	}
}
