package com.pelbevel.ally;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A user of the running console: one session, kept through its JSESSIONID cookie. Redirects are
 * not followed, so a test sees where each page sends the user.
 */
public class Console
{
	public static final String BASE = System.getProperty("console.url", "http://localhost:8080");
	public static final String PASSWORD = "Secret1";

	/**
	 * Taken from each reply's JSESSIONID cookie and sent back on every request; null until the
	 * server sets one.
	 */
	public String sessionId;
	/**
	 * These four describe only the latest reply, since each request overwrites them; location is
	 * null when the reply does not redirect.
	 */
	public int status;
	public String location;
	public String body;
	public String disposition;

	public String get(String path) throws IOException
	{
		return request(path, null, null);
	}

	/** posts the name/value pairs as a form, with process=true as the pages' hidden field gives */
	public String post(String path, String... pairs) throws IOException
	{
		// Pairs come as name, value; an odd count throws ArrayIndexOutOfBoundsException. Only
		// values are URL-encoded.
		StringBuffer form = new StringBuffer("process=true");
		for (int i = 0; i < pairs.length; i += 2)
		{
			form.append("&").append(pairs[i]).append("=").append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
		}
		return request(path, "application/x-www-form-urlencoded", form.toString());
	}

	/**
	 * submits a page's form as a browser would: its inputs with their current values (checked
	 * boxes only), changed by the name/value pairs, where a null value unchecks or empties
	 */
	public String submit(String path, String... pairs) throws IOException
	{
		// Keeps the page's field order, and a later put on the same name replaces its value in
		// place.
		Map fields = new LinkedHashMap();
		// Only <input> elements are gathered, so a select or textarea is sent only if the pairs
		// give it.
		Matcher input = Pattern.compile("<input([^>]*)>").matcher(get(path));
		while (input.find())
		{
			String attributes = input.group(1);
			String name = attribute(attributes, "name"), type = attribute(attributes, "type");
			// Quoted values are stripped first, so a value containing " checked" is not taken for
			// the attribute.
			boolean checked = attributes.replaceAll("\"[^\"]*\"", "").contains(" checked");
			// Submit buttons are left out, so the pressed button's name and value must come from
			// the pairs.
			if (name != null && !"submit".equals(type) && (checked || !"radio".equals(type) && !"checkbox".equals(type)))
			{
				// An input with no value attribute maps to null and is sent only if the pairs give
				// it a value.
				fields.put(name, attribute(attributes, "value"));
			}
		}
		for (int i = 0; i < pairs.length; i += 2)
		{
			// A null value stays in the map but is skipped below, which is how a checkbox is
			// unchecked.
			fields.put(pairs[i], pairs[i + 1]);
		}
		StringBuffer form = new StringBuffer();
		for (Iterator names = fields.keySet().iterator(); names.hasNext();)
		{
			String name = (String) names.next();
			String value = (String) fields.get(name);
			if (value != null)
			{
				// Unlike post, nothing is prepended; process=true goes out only if the page has
				// that input.
				form.append(form.length() == 0 ? "" : "&").append(name).append("=").append(URLEncoder.encode(value, "UTF-8"));
			}
		}
		return request(path, "application/x-www-form-urlencoded", form.toString());
	}

	private static String attribute(String attributes, String name)
	{
		// Finds only double-quoted attributes preceded by a space.
		Matcher matcher = Pattern.compile(" " + name + "=\"([^\"]*)\"").matcher(attributes);
		return matcher.find() ? matcher.group(1) : null;
	}

	/** calls Ajax.method as the pages' DWR script does; the reply is DWR's script text */
	public String dwr(String page, String method, String... params) throws IOException
	{
		// The first two parameters are fixed, so the caller's params start at c0-param2: two
		// params become c0-param2 and c0-param3.
		StringBuffer call = new StringBuffer("callCount=1\npage=/").append(page)
			.append("\nhttpSessionId=").append(sessionId).append("\nscriptSessionId=test1\n")
			.append("c0-scriptName=Ajax\nc0-methodName=").append(method).append("\nc0-id=0\n")
			.append("c0-param0=boolean:false\nc0-param1=boolean:false\n");
		for (int i = 0; i < params.length; i++)
		{
			call.append("c0-param").append(i + 2).append("=").append(params[i]).append("\n");
		}
		call.append("batchId=0\n");
		return request("dwr/call/plaincall/Ajax." + method + ".dwr", "text/plain", call.toString());
	}

	/** the value DWR's reply gives a bean's property, or the call's own result for "" */
	public static String dwrValue(String reply, String property)
	{
		// With "" this matches the call's own result; otherwise the name must follow "{", "," or
		// "." and precede ":" or "=", so "T1" never matches T10 or T19.
		Matcher matcher = Pattern.compile(property.length() == 0 ? "'0',\"((?:[^\"\\\\]|\\\\.)*)\"\\);"
			: "[{,.]" + property + "[:=]\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(reply);
		// Only \n and \/ are unescaped; other escapes stay as in the reply. Null when nothing
		// matches.
		return matcher.find() ? matcher.group(1).replace("\\n", "\n").replace("\\/", "/") : null;
	}

	/** the event log as the event log page shows it: sort 1 oldest first, filter 0 every EventID */
	public String eventLog(int sort, int filter) throws IOException
	{
		return dwrValue(dwr("eventLog.jsp", "getEventLog100", "number:" + sort, "number:" + filter), "T1");
	}

	public String login(String username, String password) throws IOException
	{
		post("login.jsp", "username", username, "password", password);
		// Null when the reply has no redirect, as with a refused login.
		return location;
	}

	/** logs in as the administrator, passing the first-login gates where the device still has them */
	public static Console administrator() throws IOException
	{
		Console console = new Console();
		// A redirect means the changed password already works, so the gates were passed before.
		if (console.login("administrator", PASSWORD) != null)
		{
			return console;
		}
		// The factory password is still set; the gates are passed in the order the pages demand
		// them.
		console.login("administrator", "pelbevel");
		console.post("EULA.jsp", "action", "Accept");
		console.post("timeWizard.jsp", "action", "Set Time", "systemtime", "01/06/2026 10:00:00", "clientsystemtime", "x");
		console.post("accountManagement.jsp", "changeoldpassword", "pelbevel", "changenewpassword", PASSWORD,
			"changenewpasswordcheck", PASSWORD);
		return console;
	}

	private String request(String path, String type, String content) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(BASE + "/" + path).openConnection();
		connection.setInstanceFollowRedirects(false);
		if (sessionId != null)
		{
			connection.setRequestProperty("Cookie", "JSESSIONID=" + sessionId);
		}
		if (content != null)
		{
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", type);
			OutputStream out = connection.getOutputStream();
			out.write(content.getBytes("UTF-8"));
			out.close();
		}
		status = connection.getResponseCode();
		String cookie = connection.getHeaderField("Set-Cookie");
		if (cookie != null && cookie.startsWith("JSESSIONID="))
		{
			// 11 is the length of "JSESSIONID="; the id ends at the first ";".
			sessionId = cookie.substring(11, cookie.indexOf(';'));
		}
		location = connection.getHeaderField("Location");
		disposition = connection.getHeaderField("Content-Disposition");
		// Replies of 400 and up are read from the error stream so their bodies can be checked; a
		// null stream leaves the body empty.
		InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; in != null && (n = in.read(buffer)) > 0;)
		{
			bytes.write(buffer, 0, n);
		}
		body = bytes.toString("UTF-8");
		return body;
	}
}
