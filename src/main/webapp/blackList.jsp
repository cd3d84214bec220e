<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.BlackListForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(BlackListForm.ERR_NOVALUE, "Please enter a value");
		errorMap.put(BlackListForm.ERR_BADRANGE, "The value is out of range");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.BlackListForm" scope="request">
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
	form.getCurrentBlackList(request, response);
	form.getPermBlackList(request, response);
	form.getPermWhiteList(request, response);
	Object[][] lists = {
		{"Inside Dynamic Blacklist", "insidecurrentblacklist", form.infobean.insidecurrentblacklist},
		{"Outside Dynamic Blacklist", "outsidecurrentblacklist", form.infobean.outsidecurrentblacklist},
		{"Inside Permanent Blacklist", "insidepermanentblacklist", form.infobean.insidepermanentblacklist},
		{"Outside Permanent Blacklist", "outsidepermanentblacklist", form.infobean.outsidepermanentblacklist},
		{"Inside Permanent Whitelist", "insidepermanentwhitelist", form.infobean.insidepermanentwhitelist},
		{"Outside Permanent Whitelist", "outsidepermanentwhitelist", form.infobean.outsidepermanentwhitelist}};
	String[][] periods = {
		{"Port Scanning", "blacklisttimeoutscan", allyconfig.BLACK_LIST_TIMEOUT_SCAN},
		{"Nonexistent Destinations", "blacklisttimeoutinvalid", allyconfig.BLACK_LIST_TIMEOUT_INVALID},
		{"DNS Tunneling", "blacklisttimeouttunnel", allyconfig.BLACK_LIST_TIMEOUT_TUNNEL}};
%>
<%@ include file="layout/listBox.jspf" %>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="Blacklists"/>
</jsp:include>

<form name="BlackListForm" action="blackList.jsp" method="POST">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<table border="0" cellspacing="2">
		<tr><td colspan="2"><font color="red"><%= form.getActionstring() %></font></td></tr>
<%	for (int i = 0; i < lists.length; i += 2) { %>
		<tr class="boldCenterBody"><td><%= lists[i][0] %></td><td><%= lists[i + 1][0] %></td></tr>
		<tr>
			<td><%= listBox((String) lists[i][1], (String[]) lists[i][2], i > 0, form.isDisabled()) %></td>
			<td><%= listBox((String) lists[i + 1][1], (String[]) lists[i + 1][2], i > 0, form.isDisabled()) %></td>
		</tr>
<%	} %>
		<tr><td colspan="2"><input class="formSubmit" type="submit" name="refresh" value="Refresh Display"></td></tr>
		<tr class="boldCenterBody"><td colspan="2">Dynamic Blacklist Time Periods (10 - 200,000,000 seconds)</td></tr>
<%	for (int i = 0; i < periods.length; i++) { %>
		<tr>
			<td><%= periods[i][0] %></td>
			<td><input class="<%= form.errorStyleClass(periods[i][1]) %>formLabel" type="text" name="<%= periods[i][1] %>" size="10" value="<%= form.getAllyValue(request, response, periods[i][2]) %>">
			<font color="red"><%= form.getErrorMsg(periods[i][1]) %></font></td>
		</tr>
<%	} %>
		<tr><td colspan="2"><input class="formSubmit" type="submit" name="applyaction" value="Apply" <%= form.isDisabled() %>></td></tr>
	</table>
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.BLACKLIST_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
