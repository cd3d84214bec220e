<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.NotificationOptionsForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(NotificationOptionsForm.ERR_UNKNOWN, "An unknown error has occurred.");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.NotificationOptionsForm" scope="request">
	<jsp:setProperty name="form" property="errorMsgs" value="<%= errorMap %>"/>
</jsp:useBean>
<%
	if ("true".equals(request.getParameter("process"))) {
%>
<jsp:setProperty name="form" property="*"/>
<%
		form.process(request, response);
	}
	if ("true".equals(form.getDownloadfile())) {
		out.clear();
		return;
	}
	String[] levels = {"Emergency", "Alert", "Critical", "Error", "Warning", "Notice", "Informational", "Debug"};
	String[][] servers = {
		{"SNMP Server 1", "snmp1txtbox", allyconfig.SNMP_IPADDRESS1, "snmpversion1", allyconfig.SNMP_VERSION1},
		{"SNMP Server 2", "snmp2txtbox", allyconfig.SNMP_IPADDRESS2, "snmpversion2", allyconfig.SNMP_VERSION2},
		{"Syslog Server 1", "syslog1txtbox", allyconfig.SYSLOG_IPADDRESS1, "syslogtype1", allyconfig.SYSLOG_LEVEL1},
		{"Syslog Server 2", "syslog2txtbox", allyconfig.SYSLOG_IPADDRESS2, "syslogtype2", allyconfig.SYSLOG_LEVEL2}};
%>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="Notification Options"/>
</jsp:include>

<form name="NotificationOptionsForm" action="notificationOptions.jsp" method="POST">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<table border="0" cellspacing="2">
		<tr>
			<td>Host Name</td>
			<td colspan="2"><input class="formLabel" type="text" name="hostnametxtbox" size="24" value="<%= form.getAllyhostname(request, response) %>"></td>
		</tr>
		<tr class="boldCenterBody"><td>Notification Server</td><td>IP Address</td><td>SNMP Version or Syslog Level</td></tr>
<%	for (int i = 0; i < servers.length; i++) { %>
		<tr>
			<td><%= servers[i][0] %></td>
			<td><input class="formLabel" type="text" name="<%= servers[i][1] %>" size="16" value="<%= form.getAgentString(request, response, servers[i][2]) %>"></td>
			<td>
			<select name="<%= servers[i][3] %>">
<%		for (int v = (i < 2 ? 1 : 0); v <= (i < 2 ? 2 : 7); v++) { %>
				<option value="<%= v %>" <%= form.isSelected(request, response, servers[i][4], v) %>><%= i < 2 ? "Version " + v : v + " " + levels[v] %></option>
<%		} %>
			</select>
			</td>
		</tr>
<%	} %>
		<tr><td colspan="3"><input class="formSubmit" type="submit" name="action" value="Apply"></td></tr>
		<tr class="boldCenterBody"><td colspan="3">Notification Services</td></tr>
		<tr><td>Notification Agent</td><td colspan="2"><%= form.getAllyAgentServiceStatus(request, response) %></td></tr>
		<tr><td>Watchdog</td><td colspan="2"><%= form.getWatchDogServiceStatus(request, response) %></td></tr>
		<tr><td colspan="3"><input class="formSubmit" type="submit" name="action" value="Restart Notification Agent"></td></tr>
		<tr class="boldCenterBody"><td colspan="3">Pelbevel MIB</td></tr>
		<tr>
			<td colspan="3">
			<input class="formSubmit" type="submit" name="action" value="SNMP Version 1 MIB">
			<input class="formSubmit" type="submit" name="action" value="SNMP Version 2 MIB">
			</td>
		</tr>
	</table>
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.NOTIFICATIONOPTIONS_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
