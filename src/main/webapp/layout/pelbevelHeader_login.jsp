<html>
<head>
<title>Ally Management Console - <%= request.getParameter("title") %></title>
<style type="text/css">
body { font-family: Arial, Helvetica, sans-serif; font-size: 10pt; }
.centerBody { font-size: 10pt; }
.formSubmit { font-size: 9pt; }
.fieldError { background-color: #ffdddd; }
</style>
</head>
<body>
<h2>Ally Management Console</h2>
<h3><%= request.getParameter("title") %></h3>
