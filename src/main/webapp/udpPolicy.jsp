<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.UdpPolicyForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(UdpPolicyForm.ERR_NOVALUE, "Please enter a value");
		errorMap.put(UdpPolicyForm.ERR_BADRANGE, "The value is out of range");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.UdpPolicyForm" scope="request">
	<jsp:setProperty name="form" property="errorMsgs" value="<%= errorMap %>"/>
</jsp:useBean>
<%
	if ("true".equals(request.getParameter("process"))) {
%>
<jsp:setProperty name="form" property="*"/>
<%
		form.process(request, response);
	}
	form.getDnsServerList(request, response);
%>
<%@ include file="layout/listBox.jspf" %>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="UDP &amp; DNS Policy"/>
</jsp:include>

<form name="UdpPolicyForm" action="udpPolicy.jsp" method="POST">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<table border="0" cellspacing="2">
		<%= form.modeMessage(request, response) %>
		<tr><td colspan="4"><font color="red"><%= form.getActionstring() %></font></td></tr>
		<tr>
			<td colspan="4"><input type="checkbox" name="preventdnscachepoisoning" value="1" <%= form.isChecked(request, response, allyconfig.BLOCK_DNS_CACHE_POISONING) %>> Prevent DNS Cache Poisoning</td>
		</tr>
		<tr>
			<td colspan="4"><input type="checkbox" name="preventdnstunneling" value="1" <%= form.isChecked(request, response, allyconfig.BLOCK_DNS_TUNNELLING) %>> Prevent DNS Tunneling</td>
		</tr>
		<tr>
			<td>DNS Tunneling Threshold (3 - 65,535 packets)</td>
			<td><input class="<%= form.errorStyleClass("numberofrequests") %>formLabel" type="text" name="numberofrequests" size="10" value="<%= form.getAllyValue(request, response, allyconfig.DNS_TUNNELING_COUNT) %>"></td>
			<td colspan="2"><font color="red"><%= form.getErrorMsg("numberofrequests") %></font></td>
		</tr>
		<tr>
			<td>DNS Tunneling Time Period (1 - 200,000,000 seconds)</td>
			<td><input class="<%= form.errorStyleClass("numberofseconds") %>formLabel" type="text" name="numberofseconds" size="10" value="<%= form.getAllyValue(request, response, allyconfig.DNS_TUNELING_TIMEOUT) %>"></td>
			<td colspan="2"><font color="red"><%= form.getErrorMsg("numberofseconds") %></font></td>
		</tr>
		<tr class="boldCenterBody"><td colspan="4">Additional DNS Servers</td></tr>
		<tr>
			<td colspan="4"><%= listBox("dnsserverlist", form.dnsserverinfobean.dnsserverlist, true, "") %></td>
		</tr>
		<tr><td colspan="4"><input class="formSubmit" type="submit" value="Apply"></td></tr>
	</table>
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.UDPPOLICY_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
