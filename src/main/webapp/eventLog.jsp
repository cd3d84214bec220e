<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.EventLogForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(EventLogForm.ERR_TIME_BLANK, "Please enter a time");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.EventLogForm" scope="request">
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
	<jsp:param name="title" value="Event Log"/>
</jsp:include>
<%@ include file="layout/dwrScripts.jspf" %>

<script type="text/javascript">
function refresh()
{
	var form = document.forms["EventLogForm"];
	var sort = form.allysort[0].checked ? 1 : 0;
	Ajax.getEventLog100(sort, form.allymessagetypes.value, function(log) {
		DWRUtil.setValue("events", log.T1);
	});
}

window.onload = refresh;
</script>

<form name="EventLogForm" action="eventLog.jsp" method="POST">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<textarea id="events" rows="20" cols="90" readonly></textarea>
	<table border="0" cellspacing="2">
		<tr>
			<td>Show One Ally Message Type</td>
			<td>
			<select name="allymessagetypes">
				<option value="0" <%= form.isSelected(0) %>>All</option>
<%	for (int i = 1; i <= 103; i++) { %>
				<option value="<%= i %>" <%= form.isSelected(i) %>><%= i %></option>
<%	} %>
			</select>
			</td>
		</tr>
		<tr>
			<td>Sort Event Log Messages by Time</td>
			<td>
			<input type="radio" name="allysort" value="1" <%= form.getAllysort().equals("1") ? "checked" : "" %>> Forward
			<input type="radio" name="allysort" value="0" <%= form.getAllysort().equals("0") ? "checked" : "" %>> Reverse
			</td>
		</tr>
		<tr>
			<td colspan="2">
			<input class="formSubmit" type="button" value="Refresh Display" onclick="refresh();">
			<input class="formSubmit" type="submit" name="action" value="Clear Event Log">
			<input class="formSubmit" type="submit" name="action" value="Save to File">
			</td>
		</tr>
	</table>
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.EVENTLOG_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
