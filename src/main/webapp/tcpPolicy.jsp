<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.TcpPolicyForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(TcpPolicyForm.ERR_NOVALUE, "Please enter a value");
		errorMap.put(TcpPolicyForm.ERR_BADRANGE, "The value is out of range");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.TcpPolicyForm" scope="request">
	<jsp:setProperty name="form" property="errorMsgs" value="<%= errorMap %>"/>
</jsp:useBean>
<%
	if ("true".equals(request.getParameter("process"))) {
%>
<jsp:setProperty name="form" property="*"/>
<%
		form.process(request, response);
	}
	form.getInvalidDestinationList(request, response);
	String[] modes = {"All Connections", "First Connection per Session", "Disable Authentication",
		"Disable Authentication &amp; Anti-Recon"};
	String[][] authentication = {{"Inside", "IOauthentication", allyconfig.IN_OUT_CONNECTION_DELAY},
		{"Outside", "OIauthentication", allyconfig.OUT_IN_CONNECTION_DELAY}};
	String[][] rows = {
		{"Inside Maximum Number of Concurrent Connections (50 - 2,000)", "concurrentconnectionsinside", allyconfig.MAXIMUM_CONNECTIONS_INSIDE, "text"},
		{"Outside Maximum Number of Concurrent Connections (50 - 2,000)", "concurrentconnectionsoutside", allyconfig.MAXIMUM_CONNECTIONS_OUTSIDE, "text"},
		{"Inside: Blacklist Sources of Nonexistent Destination Traffic", "invaliddestinside", allyconfig.INVALID_DEST_INSIDE, "checkbox"},
		{"Outside: Blacklist Sources of Nonexistent Destination Traffic", "invaliddestoutside", allyconfig.INVALID_DEST_OUTSIDE, "checkbox"},
		{"Inside Port Scan Prevention", "insideportscan", allyconfig.PORT_SCAN_INSIDE, "checkbox"},
		{"Inside Port Scan Threshold (3 - 65,535 scans)", "insidenumberofscans", allyconfig.PORT_SCAN_COUNT_INSIDE, "text"},
		{"Inside Port Scan Time Period (1 - 200,000,000 seconds)", "insidenumberofseconds", allyconfig.PORT_SCAN_TIMEOUT_INSIDE, "text"},
		{"Outside Port Scan Prevention", "outsideportscan", allyconfig.PORT_SCAN_OUTSIDE, "checkbox"},
		{"Outside Port Scan Threshold (3 - 65,535 scans)", "outsidenumberofscans", allyconfig.PORT_SCAN_COUNT_OUTSIDE, "text"},
		{"Outside Port Scan Time Period (1 - 200,000,000 seconds)", "outsidenumberofseconds", allyconfig.PORT_SCAN_TIMEOUT_OUTSIDE, "text"},
		{"Incomplete Connection Timeout (1 - 25 seconds)", "pendingtimeout", allyconfig.CONNECTION_TIMEOUT, "text"},
		{"Idle Connection Timeout (0 - 200,000,000 seconds)", "idletimeout", allyconfig.IDLE_TIMEOUT, "text"},
		{"Minimum MSS (28 - 65,495 bytes)", "mssmin", allyconfig.MSS_MIN, "text"},
		{"Maximum MSS (28 - 65,495 bytes)", "mssmax", allyconfig.MSS_MAX, "text"}};
	String[] whitelist = form.invaliddestinationwhitelistinfobean.invaliddestinationwhitelist;
%>
<%@ include file="layout/listBox.jspf" %>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="TCP Policy"/>
</jsp:include>

<form name="TcpPolicyForm" action="tcpPolicy.jsp" method="POST">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<table border="0" cellspacing="2">
		<%= form.modeMessage(request, response) %>
		<tr><td colspan="4"><font color="red"><%= form.getActionstring() %></font></td></tr>
<%	for (int i = 0; i < authentication.length; i++) { %>
		<tr>
			<td><%= authentication[i][0] %> Address Authentication</td>
			<td colspan="3">
<%		for (int m = 0; m < modes.length; m++) { %>
			<input type="radio" name="<%= authentication[i][1] %>" value="<%= m %>" <%= form.isChecked(request, response, authentication[i][2], m) %>> <%= modes[m] %><br>
<%		} %>
			</td>
		</tr>
<%	} %>
<%	for (int i = 0; i < rows.length; i++) { %>
		<tr>
			<td><%= rows[i][0] %></td>
<%		if (rows[i][3].equals("checkbox")) { %>
			<td><input type="checkbox" name="<%= rows[i][1] %>" value="1" <%= form.isChecked(request, response, rows[i][2], 1) %>></td>
<%		} else { %>
			<td><input class="<%= form.errorStyleClass(rows[i][1]) %>formLabel" type="text" name="<%= rows[i][1] %>" size="10" value="<%= form.getAllyValue(request, response, rows[i][2]) %>"></td>
<%		} %>
			<td colspan="2"><font color="red"><%= form.getErrorMsg(rows[i][1]) %></font></td>
		</tr>
<%	} %>
		<tr>
			<td>Associate Port Scan with</td>
			<td colspan="3">
			<input type="radio" name="scansynack" value="1" <%= form.isChecked(request, response, allyconfig.PORT_SCAN_ON_SYN_ACK, 1) %>> SYN
			<input type="radio" name="scansynack" value="0" <%= form.isChecked(request, response, allyconfig.PORT_SCAN_ON_SYN_ACK, 0) %>> ACK
			</td>
		</tr>
		<tr class="boldCenterBody"><td colspan="4">Unavailable Destination Whitelist</td></tr>
		<tr>
			<td colspan="4">
			<%= listBox("invaliddestinationwhitelist", whitelist, true, "") %>
			</td>
		</tr>
		<tr><td colspan="4"><input class="formSubmit" type="submit" value="Apply"></td></tr>
	</table>
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.TCPPOLICY_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
