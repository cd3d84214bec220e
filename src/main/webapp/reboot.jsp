<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%
	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="Reboot"/>
</jsp:include>

<%@ include file="layout/dwrScripts.jspf" %>

<script type="text/javascript">
var wait = 60;

function countdown()
{
	if (wait == 0) {
		Ajax.getManagementMode(reconnect);
		return;
	}
	DWRUtil.setValue("seconds", wait);
	wait = wait - 1;
	setTimeout(countdown, 1000);
}

function reconnect(address)
{
	window.location = address;
}

window.onload = function() {
	Ajax.rebootALLY(countdown);
}
</script>

<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<p><b>The Ally is rebooting.</b></p>
	<p>Your browser will reconnect to the Ally Management Console in <span id="seconds">60</span> seconds.</p>
	</td>
</tr>
</table>

<jsp:include page="layout/pelbevelFooter.jsp"/>
