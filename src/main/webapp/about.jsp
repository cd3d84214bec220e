<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.AboutForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(AboutForm.ERR_UNKNOWN, "An unknown error has occurred.");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.AboutForm" scope="request">
	<jsp:setProperty name="form" property="errorMsgs" value="<%= errorMap %>"/>
</jsp:useBean>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="About"/>
</jsp:include>

<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<table border="0" cellspacing="2">
		<tr><td>Software Version</td><td><b><%= form.getVersioninfo(request, response) %></b></td></tr>
		<tr><td>Serial Number</td><td><b><%= form.getSerialinfo(request, response) %></b></td></tr>
	</table>
	</td>
	<%= allyconfig.ABOUT_HELP %>
</tr>
</table>

<jsp:include page="layout/pelbevelFooter.jsp"/>
