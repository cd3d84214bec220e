<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.TimeForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(TimeForm.ERR_TIME_BLANK, "Please enter a valid date and time (dd/mm/yyyy hh:mm:ss)");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.TimeForm" scope="request">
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

<form name="TimeForm" action="time.jsp" method="POST" onsubmit="fillClientTime(this);">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
<%@ include file="layout/timeFields.jspf" %>
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.DATETIME_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
