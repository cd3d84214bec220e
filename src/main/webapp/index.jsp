<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="Home"/>
</jsp:include>

<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
		<p>Welcome to the Ally Management Console.</p>
		<p>Device host name: <b><%= allyconfig.getHostnameinfo(request, response) %></b></p>
		<p>Select a page from the links on the left.</p>
	</td>
	<%= allyconfig.INDEX_HELP %>
</tr>
</table>

<jsp:include page="layout/pelbevelFooter.jsp"/>
