<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.LogoutForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(LogoutForm.ERR_UNKNOWN, "An unknown error has occurred.");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.LogoutForm" scope="request">
	<jsp:setProperty name="form" property="errorMsgs" value="<%= errorMap %>"/>
</jsp:useBean>
<%
	form.getUserPrivilege(request, response);
	if ("true".equals(request.getParameter("process"))) {
%>
<jsp:setProperty name="form" property="*"/>
<%
		form.process(request, response);
	}
%>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="Logout"/>
</jsp:include>

<form name="LogoutForm" action="logout.jsp" method="POST">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<p>Select "Logout" to end this session, or restart the Ally.</p>
	<input class="formSubmit" type="submit" name="action" value="Logout">
	<input class="formSubmit" type="submit" name="action" value="Reboot" <%= form.isDisabled() %>>
	<input class="formSubmit" type="submit" name="action" value="Shutdown" <%= form.isDisabled() %>>
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.LOGOUT_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
