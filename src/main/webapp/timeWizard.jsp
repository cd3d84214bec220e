<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.TimeWizardForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(TimeWizardForm.ERR_TIME_BLANK, "Please enter a valid date and time (dd/mm/yyyy hh:mm:ss)");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.TimeWizardForm" scope="request">
	<jsp:setProperty name="form" property="errorMsgs" value="<%= errorMap %>"/>
</jsp:useBean>
<%
	if ("true".equals(request.getParameter("process"))) {
%>
<jsp:setProperty name="form" property="*"/>
<%
		form.process(request, response);
	}
%>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="Set Date and Time"/>
</jsp:include>
<%@ include file="layout/clientTime.jspf" %>

<form name="TimeWizardForm" action="timeWizard.jsp" method="POST" onsubmit="fillClientTime(this);">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<p><b>The Ally system date and time are not set. Please set them now.</b></p>
	<table border="0" cellspacing="2">
		<tr>
			<td>Ally Date and Time (dd/mm/yyyy hh:mm:ss)</td>
			<td><input class="<%= form.errorStyleClass("systemtime", "notime") %>formLabel" type="text" name="systemtime" size="20" value="<%= form.getSystemTime(request, response) %>"></td>
		</tr>
		<tr><td colspan="2"><font color="red"><%= form.getErrorMsg("notime") %><%= form.getErrorMsg("systemtime") %></font></td></tr>
		<tr>
			<td colspan="2">
			<input class="formSubmit" type="submit" name="action" value="Set Time">
			<input class="formSubmit" type="submit" name="action" value="Use My Local System Time">
			</td>
		</tr>
	</table>
	<input type="HIDDEN" name="clientsystemtime" value="">
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.DATETIME_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
