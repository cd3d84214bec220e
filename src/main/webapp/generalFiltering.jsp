<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.GeneralFilteringForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(GeneralFilteringForm.ERR_NOVALUE, "Please enter a value");
		errorMap.put(GeneralFilteringForm.ERR_BADRANGE, "The value is out of range");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.GeneralFilteringForm" scope="request">
	<jsp:setProperty name="form" property="errorMsgs" value="<%= errorMap %>"/>
</jsp:useBean>
<%
	if ("true".equals(request.getParameter("process"))) {
%>
<jsp:setProperty name="form" property="*"/>
<%
		form.process(request, response);
	}
	String[][] protocols = {{"TCP", "tcp", allyconfig.ALLOW_TCP_PACKETS}, {"UDP", "udp", allyconfig.ALLOW_UDP_PACKETS},
		{"DNS", "dns", allyconfig.ALLOW_DNS_PACKETS}, {"ICMP", "icmp", allyconfig.ALLOW_ICMP_PACKETS}};
	String[][] others = {{"IP Other", "ipother", allyconfig.ALLOW_OTHER_PACKETS}, {"ARP", "arp", allyconfig.ALLOW_ARP_PACKETS},
		{"Other (not IP, not ARP)", "other", allyconfig.ALLOW_NON_IP_ARP_PACKETS}};
%>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="General Filtering Options"/>
</jsp:include>

<form name="GeneralFilteringForm" action="generalFiltering.jsp" method="POST">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<table border="0" cellspacing="2">
		<%= form.modeMessage(request, response) %>
		<tr>
			<td colspan="4"><input type="checkbox" name="passthrough" value="1" <%= form.isChecked(request, response, allyconfig.PASS_THROUGH_MODE, 1) %>> Enable Pass Through Mode</td>
		</tr>
		<tr class="boldCenterBody"><td>Protocol Policies</td><td>Allow All</td><td>Enable Policy Parameters</td><td>Discard All</td></tr>
<%	for (int i = 0; i < protocols.length; i++) { %>
		<tr>
			<td><%= protocols[i][0] %></td>
			<td><input type="radio" name="<%= protocols[i][1] %>" value="2" <%= form.isChecked(request, response, protocols[i][2], 2) %>></td>
			<td><input type="radio" name="<%= protocols[i][1] %>" value="1" <%= form.isChecked(request, response, protocols[i][2], 1) %>></td>
			<td><input type="radio" name="<%= protocols[i][1] %>" value="0" <%= form.isChecked(request, response, protocols[i][2], 0) %>></td>
		</tr>
<%	} %>
<%	for (int i = 0; i < others.length; i++) { %>
		<tr>
			<td><%= others[i][0] %></td>
			<td><input type="radio" name="<%= others[i][1] %>" value="1" <%= form.isChecked(request, response, others[i][2], 2) %>></td>
			<td></td>
			<td><input type="radio" name="<%= others[i][1] %>" value="0" <%= form.isChecked(request, response, others[i][2], 0) %>></td>
		</tr>
<%	} %>
		<tr>
			<td colspan="4"><input type="checkbox" name="discardfragments" value="1" <%= form.isChecked(request, response, allyconfig.DISCARD_FRAGMENTED_PACKETS, 1) %>> Discard Fragmented IP Packets</td>
		</tr>
		<tr>
			<td colspan="4"><input type="checkbox" name="pad" value="1" <%= form.isChecked(request, response, allyconfig.ZERO_SHORT_PACKETS, 1) %>> Prevent Data Leaks (Scrubs Packets)</td>
		</tr>
		<tr>
			<td colspan="2">Retain Remote System Information (5 - 1,000,000 seconds)</td>
			<td><input class="<%= form.errorStyleClass("systeminfotimeout") %>formLabel" type="text" name="systeminfotimeout" size="10" value="<%= form.getAllyValue(request, response, allyconfig.SYSTEM_INFO_TIMEOUT) %>"></td>
			<td><font color="red"><%= form.getErrorMsg("systeminfotimeout") %></font></td>
		</tr>
		<tr>
			<td colspan="2">Network Flood Alert Interval (1 - 10,080 minutes)</td>
			<td><input class="<%= form.errorStyleClass("floodalertduration") %>formLabel" type="text" name="floodalertduration" size="10" value="<%= form.getAllyValue(request, response, allyconfig.FLOOD_ALERT_DURATION) %>"></td>
			<td><font color="red"><%= form.getErrorMsg("floodalertduration") %></font></td>
		</tr>
		<tr><td colspan="4"><input class="formSubmit" type="submit" value="Apply"></td></tr>
	</table>
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.GENERALFILTERING_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
