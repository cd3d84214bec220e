<html>
<head>
<title>Ally Management Console - <%= request.getParameter("title") %></title>
<style type="text/css">
body { font-family: Arial, Helvetica, sans-serif; font-size: 10pt; }
td { vertical-align: top; }
.links { width: 180px; font-size: 9pt; }
.centerBody, .boldCenterBody { font-size: 10pt; }
.boldCenterBody { font-weight: bold; }
.help { width: 260px; font-size: 9pt; background-color: #eeeeee; }
.formSubmit { font-size: 9pt; }
.warning { color: #cc0000; font-weight: bold; }
.fieldError { background-color: #ffdddd; }
</style>
</head>
<body>
<table border="0" cellspacing="4" width="100%">
<tr>
	<td colspan="2"><h2>Ally Management Console</h2></td>
</tr>
<tr>
<td class="links">
	<a href="index.jsp">Home</a><br>
	<br><b>Filtering</b><br>
	<a href="generalFiltering.jsp">General Filtering Options</a><br>
	<a href="tcpPolicy.jsp">TCP Policy</a><br>
	<a href="udpPolicy.jsp">UDP &amp; DNS Policy</a><br>
	<a href="icmpPolicy.jsp">ICMP Policy</a><br>
	<a href="blackList.jsp">Blacklists</a><br>
	<br><b>Network</b><br>
	<a href="networkAdapterConfiguration.jsp">Network Adapter Configuration</a><br>
	<br><b>Notification</b><br>
	<a href="notificationOptions.jsp">Notification Options</a><br>
	<a href="notificationMessages.jsp">Notification Messages</a><br>
	<a href="eventLog.jsp">Event Log</a><br>
	<a href="statistics.jsp">Statistics</a><br>
	<br><b>System</b><br>
	<a href="time.jsp">Set Date and Time</a><br>
	<a href="accountManagement.jsp">Login Account Management</a><br>
	<a href="config.jsp">Save Configuration</a><br>
	<a href="restoreFactoryDefaults.jsp">Restore Factory Defaults</a><br>
	<a href="about.jsp">About</a><br>
	<a href="logout.jsp">Logout</a><br>
</td>
<td>
<h3><%= request.getParameter("title") %></h3>
