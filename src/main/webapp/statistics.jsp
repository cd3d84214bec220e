<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.StatisticsForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(StatisticsForm.ERR_UNKNOWN, "An unknown error has occurred.");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.StatisticsForm" scope="request">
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
	String[] counters = {"Packets Received", "Packets Transmitted", "Bytes Received", "Bytes Transmitted",
		"TCP Packets", "UDP Packets", "ICMP Packets", "ARP Packets", "Other IP Packets", "Non-IP Packets",
		"Discarded TCP Packets", "Discarded UDP Packets", "Discarded ICMP Packets", "Discarded DNS Packets",
		"Discarded Fragmented Packets", "Discarded Blacklisted Packets", "Port Scans Detected", "Connections Reset"};
%>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="Statistics"/>
</jsp:include>
<%@ include file="layout/dwrScripts.jspf" %>

<script type="text/javascript">
window.onload = function() {
	Ajax.getStats(function(stats) {
		DWRUtil.setValues(stats);
	});
}
</script>

<form name="StatisticsForm" action="statistics.jsp" method="POST">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<table border="0" cellspacing="2">
		<tr class="boldCenterBody"><td>Counter</td><td>Inside</td><td>Outside</td></tr>
<%	for (int i = 0; i < counters.length; i++) { %>
		<tr><td><%= counters[i] %></td><td id="T<%= i + 1 %>"></td><td id="T<%= i + 1 + counters.length %>"></td></tr>
<%	} %>
	</table>
	<input class="formSubmit" type="submit" name="stataction" value="Clear Statistics">
	<input class="formSubmit" type="submit" name="stataction" value="Save to File">
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.STATISTICS_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
