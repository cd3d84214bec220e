<%@ page import="com.pelbevel.ally.AllyConfig" %>
<%@ page import="com.pelbevel.ally.forms.AbstractForm" %>
<%@ page import="com.pelbevel.ally.forms.NetworkAdapterConfigurationForm" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="java.util.Map" %>
<%!
	Map errorMap = new HashMap();

	public void jspInit() {
		errorMap.put(NetworkAdapterConfigurationForm.ERR_IPADDRESS_ENTER, "Please enter an IP address");
		errorMap.put(NetworkAdapterConfigurationForm.ERR_SUBNETMASK_ENTER, "Please enter a subnet mask");
		errorMap.put(NetworkAdapterConfigurationForm.ERR_GATEWAY_ENTER, "Please enter a gateway");
		errorMap.put(NetworkAdapterConfigurationForm.ERR_ADAPTERS_ENTER, "Please select the adapters");
	}
%>
<%
	AllyConfig allyconfig = new AllyConfig();

	AbstractForm.checkLogon(request, response);
	AbstractForm.checkEula(request, response);
	AbstractForm.checkTime(request, response);
	AbstractForm.checkPassword(request, response);
%>
<jsp:useBean id="form" class="com.pelbevel.ally.forms.NetworkAdapterConfigurationForm" scope="request">
	<jsp:setProperty name="form" property="errorMsgs" value="<%= errorMap %>"/>
</jsp:useBean>
<%
	if ("true".equals(request.getParameter("process"))) {
%>
<jsp:setProperty name="form" property="*"/>
<%
		form.process(request, response);
	}
	form.getManagementList(request, response);
	String[] speeds = {"Auto", "10 Mbps Half Duplex", "10 Mbps Full Duplex", "100 Mbps Half Duplex", "100 Mbps Full Duplex"};
%>
<%@ include file="layout/listBox.jspf" %>
<jsp:include page="layout/pelbevelHeader.jsp">
	<jsp:param name="title" value="Network Adapter Configuration"/>
</jsp:include>

<form name="NetworkAdapterConfigurationForm" action="networkAdapterConfiguration.jsp" method="POST">
<table border="0" cellspacing="2" width="100%">
<tr>
	<td class="centerBody">
	<table border="0" cellspacing="2">
		<tr class="boldCenterBody"><td>Port</td><td>Adapter</td><td>MAC Address</td><td>Number</td></tr>
<%	for (int i = 0; i < form.adapterCount(request, response); i++) {
		form.AdapterInfo(request, response, i); %>
		<tr>
			<td><%= form.infobean.name %></td>
			<td><%= form.infobean.description %></td>
			<td><%= form.infobean.macAddress %></td>
			<td><%= form.infobean.interfaceNum %></td>
		</tr>
<%	}
	form.getIPAddress(request, response); %>
		<tr class="boldCenterBody"><td colspan="4">Management Adapter</td></tr>
		<tr>
			<td colspan="4">
			<input type="radio" name="manage" value="LAN" <%= form.isChecked(request, response, allyconfig.MANAGER_MAC_ADDRESS, 1) %>> LAN
			<input type="radio" name="manage" value="WAN" <%= form.isChecked(request, response, allyconfig.MANAGER_MAC_ADDRESS, 2) %>> WAN/Internet
			</td>
		</tr>
		<tr>
			<td colspan="4"><input type="checkbox" name="dhcp" value="1" <%= form.isDHCPChecked(request, response) %>> Stealth Management</td>
		</tr>
		<tr>
			<td>IP Address</td>
			<td><input class="<%= form.errorStyleClass("ipaddress") %>formLabel" type="text" name="ipaddress" size="16" value="<%= form.infobean.manageipaddress %>"></td>
			<td colspan="2"><font color="red"><%= form.getErrorMsg("ipaddress") %></font></td>
		</tr>
		<tr>
			<td>Subnet Mask</td>
			<td><input class="<%= form.errorStyleClass("subnetmask") %>formLabel" type="text" name="subnetmask" size="16" value="<%= form.infobean.managesubnetmask %>"></td>
			<td colspan="2"><font color="red"><%= form.getErrorMsg("subnetmask") %></font></td>
		</tr>
		<tr>
			<td>Speed and Duplex</td>
			<td colspan="3">
			<select name="speed">
<%	for (int i = 0; i < speeds.length; i++) { %>
				<option value="<%= i %>" <%= form.isSpeedSelected(request, response, i) %>><%= speeds[i] %></option>
<%	} %>
			</select>
			</td>
		</tr>
		<tr>
			<td colspan="4"><input type="checkbox" name="synblocking" value="1" <%= form.isChecked(request, response, allyconfig.BLOCK_MANAGEMENT_SYN, 1) %>> Prevent Outbound TCP Connections</td>
		</tr>
		<tr><td colspan="4"><input class="formSubmit" type="submit" name="actionaddress" value="Apply"></td></tr>
		<tr class="boldCenterBody"><td colspan="4">Management Access List</td></tr>
		<tr>
			<td colspan="4"><%= listBox("managementlist", form.managementinfobean.managementlist, true, "") %></td>
		</tr>
	</table>
	<input type="HIDDEN" name="process" value="true">
	</td>
	<%= allyconfig.NETWORKADAPTERCONFIGURATION_HELP %>
</tr>
</table>
</form>

<jsp:include page="layout/pelbevelFooter.jsp"/>
