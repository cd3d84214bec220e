<hr>
<font size="1">Pelbevel Corporation</font>
</body>
</html>
