<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.ConfigForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(ConfigForm.ERR_UNKNOWN, "An unknown error has occurred.");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.ConfigForm" scope="request">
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
%>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="Save Configuration"/>
</jsp:include>

<form name="ConfigForm" action="config.jsp" method="POST">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<p>Save the current Ally configuration to a file on your local system.</p>
	<input class="formSubmit" type="submit" name="action" value="Save">
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.SAVERESTORE_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
