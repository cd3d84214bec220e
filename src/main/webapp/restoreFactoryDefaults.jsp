<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.RestoreFactoryDefaultsForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(RestoreFactoryDefaultsForm.ERR_UNKNOWN, "An unknown error has occurred.");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.RestoreFactoryDefaultsForm" scope="request">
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
	<jsp:param name="title" value="Restore Factory Defaults"/>
</jsp:include>

<form name="RestoreFactoryDefaultsForm" action="restoreFactoryDefaults.jsp" method="POST"
	onsubmit="return confirm('Restore the factory default settings and reboot the Ally?');">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<p>Reset each parameter to its factory default value, then reboot the Ally.</p>
	<input class="formSubmit" type="submit" value="Restore Factory Defaults">
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.RESTOREFACTORYDEFAULTS_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
