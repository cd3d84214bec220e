<%@ page import="com.pelbevel.ally.forms.LoginForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(LoginForm.ERR_USERNAME_ENTER, "Please enter a username");
		errorMap.put(LoginForm.ERR_PASSWORD_ENTER, "Please enter a password");
		errorMap.put(LoginForm.ERR_LOGIN_INVALID, "Invalid username or password");
	}
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.LoginForm" scope="request">
	<jsp:setProperty name="form" property="errorMsgs" value="<%= errorMap %>"/>
</jsp:useBean>
<%
	Object sessionMsg = session.getAttribute("sessionMsg");
	session.removeAttribute("sessionMsg");
	if ("true".equals(request.getParameter("process"))) {
%>
<jsp:setProperty name="form" property="*"/>
<%
		form.process(request, response);
	}
%>
<jsp:include page="layout/pelbevelHeader_login.jsp">
	<jsp:param name="title" value="Login"/>
</jsp:include>

<div align="center">
<form name="LoginForm" action="login.jsp" method="POST">
<table border="0" cellspacing="2" class="centerBody">
	<tr>
		<td colspan="3"><font color="red"><%= sessionMsg == null ? "" : sessionMsg %></font></td>
	</tr>
	<tr>
		<td>User Name</td>
		<td><input class="<%= form.errorStyleClass("nouser") %>formLabel" type="text" name="username" value="<%= form.getUsername() %>"></td>
		<td><font color="red"><%= form.getErrorMsg("nouser") %></font></td>
	</tr>
	<tr>
		<td>Password</td>
		<td><input class="<%= form.errorStyleClass("nopass") %>formLabel" type="password" name="password"></td>
		<td><font color="red"><%= form.getErrorMsg("nopass") %></font></td>
	</tr>
	<tr>
		<td colspan="3"><font color="red"><%= form.getErrorMsg("login") %></font></td>
	</tr>
	<tr>
		<td colspan="3"><input class="formSubmit" type="submit" value="Login"></td>
	</tr>
</table>
<input type="HIDDEN" name="process" value="true">
</form>
</div>

<jsp:include page="layout/pelbevelFooter_login.jsp"/>
