<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.User" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.AccountManagementForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(AccountManagementForm.ERR_MISMATCH_PASSWORD, "The new passwords do not match");
		errorMap.put(AccountManagementForm.ERR_USERNAME_ENTER, "Please enter a user name");
		errorMap.put(AccountManagementForm.ERR_PASSWORD_ENTER, "Please enter a new password");
		errorMap.put(AccountManagementForm.ERR_FULLNAME_ENTER, "Please enter a full name");
		errorMap.put(AccountManagementForm.ERR_NULLPASSWORD, "The password cannot be empty");
		errorMap.put(AccountManagementForm.ERR_OLDPASSWORD_ENTER, "Please enter the old password");
		errorMap.put(AccountManagementForm.ERR_DEFAULT_PASSWORD, "Please change the default password");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.AccountManagementForm" scope="request">
	<jsp:setProperty name="form" property="errorMsgs" value="<%= errorMap %>"/>
</jsp:useBean>
<%
	form.checkfordefaultpassword(request, response);
	if ("true".equals(request.getParameter("process"))) {
%>
<jsp:setProperty name="form" property="*"/>
<%
		form.process(request, response);
	}
	User user = (User) session.getAttribute("ally_user");
%>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="Login Account Management"/>
</jsp:include>

<form name="AccountManagementForm" action="accountManagement.jsp" method="POST">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<table border="0" cellspacing="2">
		<tr><td colspan="3"><font color="red"><%= form.getActionstring() %></font></td></tr>
		<tr>
			<td>User Name</td>
			<td><b><%= user == null ? "" : user.getUserName() %></b></td>
			<td></td>
		</tr>
		<tr>
			<td>Current Password</td>
			<td><input class="<%= form.errorStyleClass("changeoldpassword") %>formLabel" type="password" name="changeoldpassword"></td>
			<td><font color="red"><%= form.getErrorMsg("changeoldpassword") %></font></td>
		</tr>
		<tr>
			<td>New Password</td>
			<td><input class="<%= form.errorStyleClass("changenewpassword") %>formLabel" type="password" name="changenewpassword"></td>
			<td><font color="red"><%= form.getErrorMsg("changenewpassword") %></font></td>
		</tr>
		<tr>
			<td>Confirm New Password</td>
			<td><input class="<%= form.errorStyleClass("changenewpasswordcheck") %>formLabel" type="password" name="changenewpasswordcheck"></td>
			<td><font color="red"><%= form.getErrorMsg("changenewpasswordcheck") %></font></td>
		</tr>
		<tr><td colspan="3"><input class="formSubmit" type="submit" value="Apply"></td></tr>
	</table>
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.ACCOUNTMANAGEMENT_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
