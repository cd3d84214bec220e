/*
 * Renders the licence page and handles its Accept or Decline submission. Each request calls
 * AbstractForm.checkLogon, then finds or creates an EULAForm in request scope. Request parameters
 * are copied onto the form and process is called only when the hidden field process equals "true".
 * The page then writes the header with a URL-encoded title, the EULA text from an AllyConfig, any
 * "login" error message and the two submit buttons, followed by the footer.
 */
package org.apache.jsp;

import com.pelbevel.ally.AllyConfig;
import com.pelbevel.ally.forms.AbstractForm;
import com.pelbevel.ally.forms.EULAForm;
import com.pelbevel.ally.forms.LoginForm;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class EULA_jsp extends HttpJspBase implements JspSourceDependent {

    /**
     * Maps LoginForm error codes to message text, and is handed to each newly created form as its
     * errorMsgs property.
     */
    Map errorMap;

    public EULA_jsp() {
        errorMap = new HashMap();
    }

    public void jspInit() {
        errorMap.put(LoginForm.ERR_USERNAME_ENTER, "Please enter a username");
        errorMap.put(LoginForm.ERR_PASSWORD_ENTER, "Please enter a password");
        errorMap.put(LoginForm.ERR_LOGIN_INVALID, "Invalid username or password");
    }

    private static List _jspx_dependants;

    public Object getDependants() {
        return _jspx_dependants;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // The session is created if absent, and output goes through an 8 KB auto-flushing
            // buffer that the catch block below can clear.
            PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            javax.servlet.ServletContext application = pageContext.getServletContext();
            javax.servlet.ServletConfig config = pageContext.getServletConfig();
            javax.servlet.http.HttpSession session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

out.write("\r\n\r\n");

	AllyConfig allyconfig = new AllyConfig();

out.write('\r');
out.write('\n');

	AbstractForm.checkLogon(request, response);

out.write('\r');
out.write('\n');
out.write("\r\n\r\n");

	EULAForm form = null;
	// Holds the request's lock while looking up and storing the form, so the check and the
	// setAttribute act as one step for that request.
	synchronized (request) {
		form = (EULAForm)pageContext.getAttribute("form", PageContext.REQUEST_SCOPE);
		if (form == null){
			form = new EULAForm();
			pageContext.setAttribute("form", form, PageContext.REQUEST_SCOPE);

out.write('\r');
out.write('\n');
out.write('\t');
// Error messages are set only on a form created here, not on one already present in request scope.
JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("form"), "errorMsgs", errorMap);
out.write('\r');
out.write('\n');

		}
	}

out.write("\r\n\r\n");

	// The form below posts the hidden process=true, so only a submission, not a first visit,
	// copies parameters and runs process.
	if ("true".equals(request.getParameter("process"))) {

out.write("\r\n            ");
// Copies matching request parameters, such as action=Accept, onto the form's setters before
// process reads them.
JspRuntimeLibrary.introspect(pageContext.findAttribute("form"), request);
out.write('\r');
out.write('\n');

			form.process(request, response);

		
	}

out.write("\r\n    \r\n\r\n");
JspRuntimeLibrary.include(
							(javax.servlet.http.HttpServletRequest) request,
							(javax.servlet.http.HttpServletResponse) response,
							("layout/pelbevelHeader_login.jsp" + "?" + JspRuntimeLibrary.URLEncode("title", request.getCharacterEncoding())+
								"=" + JspRuntimeLibrary.URLEncode("Pelbevel End User License Agreement", request.getCharacterEncoding())),
							out,
							false);

out.write("\r\n\r\n<div align=\"center\">\r\n<table border=\"0\" cellspacing=\"2\" width=\"95%\" class=\"centerBody\">\r\n\t<tr>\r\n\t<td> \t\r\n\r\n<b>Please read and accept the Pelbevel End User License Agreement (EULA).\r\nScroll down to read the agreement, and select \"Accept\" or \"Decline\".\r\nIf you do not accept the agreement, the Ally will remain in Pass Through (Unprotected) mode.</b>\r\n\r\n");
out.println(allyconfig.EULA);
out.write("\r\n<form name=\"EULAForm\" action=\"EULA.jsp\" method=\"POST\">\r\n\t<br><font color=red>");
// Printed after process has run, so a message from this submission appears on the same page.
out.print(form.getErrorMsg("login"));
out.write("</font><br>\r\n<P>\r\n<input class=\"formSubmit\" type=\"submit\" name=\"action\" value=\"Accept\">\r\n<input class=\"formSubmit\" type=\"submit\" name=\"action\" value=\"Decline\">\r\n<input type=\"HIDDEN\" name=\"process\" value=\"true\">\r\n</form>\r\n\t</td>\r\n\t</tr>\r\n</table>\r\n</div>\r\n\r\n");
JspRuntimeLibrary.include(
							(javax.servlet.http.HttpServletRequest) request,
							(javax.servlet.http.HttpServletResponse) response,
							"layout/pelbevelFooter_login.jsp",
							out,
							false);

out.write("    \r\n");
        } catch (Throwable t) {
            // SkipPageException is passed over silently. Any other failure discards buffered
            // output and goes to the page's error handling.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on success and on failure, returning the page context whenever a factory was
            // obtained.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }
}
