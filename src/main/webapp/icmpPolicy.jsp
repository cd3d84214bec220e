<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.IcmpPolicyForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(IcmpPolicyForm.ERR_UNKNOWN, "An unknown error has occurred.");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.IcmpPolicyForm" scope="request">
	<jsp:setProperty name="form" property="errorMsgs" value="<%= errorMap %>"/>
</jsp:useBean>
<%
	if ("true".equals(request.getParameter("process"))) {
%>
<jsp:setProperty name="form" property="*"/>
<%
		form.process(request, response);
	}
	String[][] types = {
		{"Echo (Ping) Request", "pingrequest", allyconfig.ALLOW_ICMP_ECHO_PACKETS},
		{"Echo (Ping) Reply", "pingreply", allyconfig.ALLOW_ICMP_ECHO_REPLY},
		{"Destination Unreachable", "destinationunreachable", allyconfig.ALLOW_ICMP_DEST_UNREACHABLE},
		{"Port Unreachable", "portunreachable", allyconfig.ALLOW_ICMP_PORT_UNREACHABLE},
		{"Source Quench", "sourcequench", allyconfig.ALLOW_ICMP_SOURCE_QUENCH},
		{"Redirect", "redirect", allyconfig.ALLOW_ICMP_REDIRECT},
		{"Time Exceeded", "timeexceeded", allyconfig.ALLOW_ICMP_TIME_EXCEEDED},
		{"Parameter Problem", "parameterproblem", allyconfig.ALLOW_ICMP_PARAM_PROBLEM},
		{"Timestamp Request", "timestamprequest", allyconfig.ALLOW_ICMP_TIME_REQUEST},
		{"Timestamp Reply", "timestampreply", allyconfig.ALLOW_ICMP_TIME_REPLY},
		{"Information Request", "informationrequest", allyconfig.ALLOW_ICMP_INFO_REQUEST},
		{"Information Reply", "informationreply", allyconfig.ALLOW_ICMP_INFO_REPLY},
		{"Address Mask Request", "addressmaskrequest", allyconfig.ALLOW_ICMP_ADDRESS_MASK_REQUEST},
		{"Address Mask Reply", "addressmaskreply", allyconfig.ALLOW_ICMP_ADDRESS_MASK_REPLY},
		{"Traceroute", "traceroute", allyconfig.ALLOW_ICMP_TRACEROUTE},
		{"Conversion Error", "conversionerror", allyconfig.ALLOW_ICMP_CONVERSION_ERROR},
		{"Domain Name Request", "domainnamerequest", allyconfig.ALLOW_ICMP_DOMAIN_NAME_REQUEST},
		{"Domain Name Reply", "domainnamereply", allyconfig.ALLOW_ICMP_DOMAIN_NAME_REPLY},
		{"Automatically Reply to All Echo (Ping) Requests", "replyallping", allyconfig.REPLY_ALL_PING}};
%>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="ICMP Policy"/>
</jsp:include>

<form name="IcmpPolicyForm" action="icmpPolicy.jsp" method="POST">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<table border="0" cellspacing="2">
		<%= form.modeMessage(request, response) %>
		<tr class="boldCenterBody"><td colspan="4">Allow these ICMP packets to pass through the Ally</td></tr>
<%	for (int i = 0; i < types.length; i++) { %>
		<tr>
			<td colspan="4"><input type="checkbox" name="<%= types[i][1] %>" value="1" <%= form.isChecked(request, response, types[i][2], 1) %>> <%= types[i][0] %></td>
		</tr>
<%	} %>
		<tr><td colspan="4"><input class="formSubmit" type="submit" value="Apply"></td></tr>
	</table>
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.ICMPPOLICY_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
