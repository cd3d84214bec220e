/*
 * Connects servlet request handling to a native configuration library for a network filtering
 * device. The class loads that library when it is first initialized and declares native methods
 * for settings, user accounts, address lists, the event log, statistics, time and configuration
 * files. It also carries the page help texts, a license text and short setting keys as instance
 * fields. The three Java methods at the end read the User stored in the session attribute
 * ally_user, join its name and password with a slash, and pass that string as the first argument
 * to a native call made on a newly created AllyConfig. Every native method takes that credentials
 * string first and declares AllyUserException, which the Java helpers turn into "error" or false,
 * as they do for a missing user; native results come back as a return value or by filling a bean
 * object passed in.
 */
package com.pelbevel.ally;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Everything except the static block belongs to an instance: the texts and keys are non-final
 * instance fields and the native methods are instance methods, so every call site needs an
 * AllyConfig object, and the helpers below build one per call. The static block loads the native
 * library when the class is first initialized. If the library cannot be found, loading throws
 * UnsatisfiedLinkError, the class fails to initialize, and any later use of the class fails as
 * well. A native method whose symbol the library lacks throws UnsatisfiedLinkError only when it is
 * first called.
 */
public class AllyConfig
{
	static { System.loadLibrary("AllyConfig"); }

	/**
	 * License text marked up as HTML paragraphs with inline styles. Attribute values use single
	 * quotes, so the Java literal needs backslashes only for the double quotes shown as visible
	 * text around defined terms; an unescaped double quote would end the literal. The + chain
	 * joins only literals, which makes the value one constant expression built once, not on each
	 * new AllyConfig. Two spans are styled display:none, so their words sit in the markup but are
	 * hidden in a browser; check wording changes in the rendered page as well as in this source.
	 */
	public String EULA      = "<p class=MsoNormal style='text-align:justify;text-indent:22.3pt;text-autospace: " + 
		"none'><span style='font-size:10.0pt'>&nbsp;</span></p> " + 
		"<p class=MsoNormal style='text-align:justify;text-indent:22.3pt;text-autospace: " + 
		"none'><span style='font-size:10.0pt'>&nbsp;</span></p> " + 
		"<p class=MsoNormal align=center style='text-align:center;text-autospace:none'><b><u><span " + 
		"style='font-size:10.0pt'>License Agreement for Embedded Software </span></u></b></p> " + 
		"<p class=MsoNormal align=center style='text-align:center;text-autospace:none'><b><u><span " + 
		"style='font-size:10.0pt'>And Notice of Third Party Software</span></u></b></p> " + 
		"<p class=MsoNormal align=center style='text-align:center;text-autospace:none'><span " + 
		"style='font-size:10.0pt'>&nbsp;</span></p> " + 
		"<p class=MsoNormal style='text-align:justify;text-autospace:none'><b><span " + 
		"style='font-size:10.0pt'>THIS AGREEMENT (the \"Agreement\") CONSTITUTES A LEGAL " + 
		"AGREEMENT BETWEEN THE PURCHASER OF THIS HARDWARE (\"You\"), AND PELBEVEL " + 
		"CORPORATION (\"PELBEVEL\") REGARDING THE SOFTWARE EMBEDDED IN THE HARDWARE OR " + 
		"OTHERWISE INSTALLED ON THE HARDWARE AS DELIVERED. </span></b><span style='font-size:10.0pt'>YOU " + 
		"SHOULD CAREFULLY READ THE FOLLOWING TERMS AND CONDITIONS BEFORE USING THIS PACKAGE. " + 
		"USING THIS PACKAGE WILL BE CONSTRUED AS YOUR ACCEPTANCE OF THESE TERMS AND CONDITIONS. " + 
		"IF YOU DO NOT AGREE TO THESE TERMS, YOU MUST IMMEDIATELY CEASE USE OF THIS PROGRAM, " + 
		"AND ANY FURTHER USE OF THE SOFTWARE WILL BE CONSIDERED AN INFRINGEMENT OF PELBEVEL'S " + 
		"RIGHTS. USE OF THE EMBEDDED SOFTWARE OUTSIDE OF THIS AGREEMENT CONSTITUTES A VIOLATION " + 
		"OF U.S. AND INTERNATIONAL COPYRIGHT LAW.</span></p> " + 
		"<p class=MsoNormal style='text-align:justify;text-indent:22.3pt;text-autospace: " + 
		"none'><span style='font-size:10.0pt'>1.   <u>Grant of License</u>: PELBEVEL grants to " + 
		"you a limited, revocable license of the PELBEVEL software and/or firmware (the " + 
		"\"Software\") that is embedded in or otherwise installed as delivered on the enclosed " + 
		"hardware (the \"Equipment\"), solely as the Software is installed at the date of purchase, " + 
		"and solely on the Equipment at one site; such license is strictly limited to use of " + 
		"the Software, in an unmodified state, on the unmodified Equipment.  From time to time, " + 
		"PELBEVEL may, in its sole discretion, provide upgraded software for replacement of the " + 
		"Software and/or Third Party Products (as defined in Section 5) in connection with the " + 
		"Equipment (an \"Upgrade\"). Each Upgrade is governed by the terms set forth in PELBEVEL's " + 
		"distribution materials (e.g., the terms presented on PELBEVEL's web page linking to the " + 
		"upgrade, if provided by Internet download, or the terms of any documentation accompanying " + 
		"physical media distribution, if any) associated with that specific Upgrade (the \"Upgrade " + 
		"Materials\"), which may list specific models of equipment or specific purchase plans to which " + 
		"the Upgrade is made available or licensed.  You understand and agree that use of an Upgrade " + 
		"shall be governed by the license in the Upgrade Materials associated with such Upgrade (the " + 
		"Upgrade License); that this agreement does not grant any rights in, create any expectation " + 
		"of, and does not otherwise cover any Upgrade; and that because this license gives you no " + 
		"rights in any Upgrade, use of an Upgrade with equipment not specified in the Upgrade " + 
		"License or otherwise outside the scope of the Upgrade License is a violation of copyright " + 
		"in that Upgrade. </span></p> " + 
		"<p class=MsoNormal style='text-align:justify;text-indent:22.3pt;text-autospace: " + 
		"none'><span style='font-size:10.0pt'>2.   <u>Copy Restrictions/Ownership of Software</u>. " + 
		"The Software is licensed, not sold.  Your rights in the Equipment are subject to the terms " + 
		"of your purchase or leasing arrangement therefor, and do not in any way enlarge or imply " + 
		"rights in the Software; in all cases, PELBEVEL retains title to the Software including any " + 
		"and all copies (whether authorized or not), regardless of form or media, and to all " + 
		"copyrights therein. The Software and accompanying written materials are copyrighted. " + 
		"You may make one copy of the Software (the \"Backup Copy\") solely for backup and " + 
		"archival purposes, which copy must be held in strict confidentiality, and may not be " + 
		"transferred except together with the Equipment.  You agree not to make any copy " + 
		"other than the single first-generation Backup Copy.  You agree not to extract the " + 
		"Software or any portion thereof to other media (other than the making of the Backup " + 
		"Copy), upload the Software or any portion thereof to any equipment (other than the " + 
		"restoration of the Backup Copy to the Equipment in an unmodified state), or modify " + 
		"the Software in any manner.  </span></p> " + 
		"<p class=MsoNormal style='text-align:justify;text-indent:22.3pt;text-autospace: " + 
		"none'><span style='font-size:10.0pt'>3.   <u>Transfer and Other Restrictions</u>. " + 
		"You may transfer the Software only both (a) with a copy of this Agreement, and " + 
		"(b) as installed on the Equipment, which transfer may be made to another party " + 
		"only on a permanent basis and only if the other party accepts the terms and " + 
		"conditions of this Agreement. Upon such transfer, you must transfer all " + 
		"accompanying written materials, and either transfer or destroy all copies of " + 
		"the Software. Any transfer or attempted transfer in violation of this provision " + 
		"is void.  You may not lease, rent, merge, time share, or use the Software in the " + 
		"operation of any service bureau. <span>You agree not to </span>reverse engineer, " + 
		"decompile or disassemble the Software, except to the extent you are permitted to do " + 
		"so by applicable law that cannot be waived by this Section 3.  You may not <span>use " + 
		"the Software for or in connection with any purpose or activity that (i) violates or " + 
		"infringes upon the rights of any others (including without limitation the right of " + 
		"privacy or the right of publicity, copyright, and trade secret), (ii) may be illegal, " + 
		"abusive, profane, obscene, immoral, indecent, threatening, slanderous, libelous, " + 
		"scandalous, or offensive to an average person, (iii) violates any law, regulation, " + 
		"or regulatory advisory, opinion, including particularly without limitation, those in " + 
		"the areas of antitrust, fair trade and securities law, or medical information " + 
		"(by way of non-limiting example, HIPAA requirements), or (iv) involves or relates to " + 
		"operation of nuclear facilities, aircraft navigation, aircraft communication, aircraft " + 
		"flight control, devices or systems in which serious injury or death to the operator of " + 
		"the device or system, or to others  due to a malfunction  (including, without limitation, " + 
		"software related delay or failure) could reasonably be foreseen.  You shall be responsible " + 
		"to ensure compliance with the foregoing.  </span></span></p> " + 
		"<p class=MsoNormal style='text-align:justify;text-indent:22.3pt;text-autospace: " + 
		"none'><span style='font-size:10.0pt'>4.   <u>Termination</u>. The licenses and rights " + 
		"granted in connection with this Agreement are effective for the operational life of the " + 
		"unmodified Equipment or until earlier terminated. The Agreement will terminate if you " + 
		"fail to comply with any provision of this Agreement, such termination to be automatically " + 
		"effective without notice except to the extent that notice is required by non-waivable " + 
		"provision of law, in which case the termination shall be effective immediately upon " + 
		"such notice as the law shall require. You may voluntarily terminate at any time. Upon " + 
		"termination, you agree to destroy or purge all copies of the Software and accompanying " + 
		"written materials.<span > You acknowledge and agree that upon termination of this Agreement, " + 
		"any attempt to access or use the Software is prohibited and unauthorized, and you agree " + 
		"that you will not make any such attempts.  The provisions of Sections 3, 4, 5, 8, 9, 10, " + 
		"and 11 shall survive any termination of this Agreement.</span></span></p> " + 
		"<p class=MsoNormal style='text-align:justify;text-indent:22.3pt;text-autospace: " + 
		"none'><span style='font-size:10.0pt'>5.   <u>PELBEVEL's Licensors and Third Party " + 
		"Software</u>:   In addition to the Software, the Equipment includes the following " + 
		"software programs and code that are owned by PELBEVEL's licensors, respectively " + 
		"(\"Third Party Products\"):  the Microsoft XP Embedded program (\"MSXPE\"), " + 
		"licensed from Microsoft Corporation (\"MS\") and subject to the MS EULA Attached " + 
		"as Schedule A; Apache Tomcat (\"Tomcat\"), licensed by Apache (\"Apache\") under " + 
		"the ASF Apache License version 2.0, Attached as Schedule B; and possibly other " + 
		"code received by PELBEVEL as \"free software\" without restrictions.  The Third " + 
		"Party Products are provided as a convenience to You, and are not considered part " + 
		"of the Software.  Your license to MSXPE is your sole source of license, rights, " + 
		"remedies, warranties, and benefits related to MSXPE.  You agree to all of the terms " + 
		"of the MS EULA, and agree with PELBEVEL that you will comply with all such terms.  Your " + 
		"license to the remaining Third Party Products is directly with and from Apache or the " + 
		"other licensors thereof, and you agree to comply with the terms of such licenses.  In " + 
		"addition to the terms set forth in the relevant third party licenses (including without " + 
		"limitation the MS EULA and the Apache license), you agree that <b><i>all</i></b> <b>Third " + 
		"Party Products are subject to all restrictions and obligations on You (but not the " + 
		"rights, remedies, or warranties in Your favor, or the obligations of PELBEVEL) that are " + 
		"set forth in this Agreement for the Software,</b> to the same extent as if the Third " + 
		"Party Products were considered Software, provided that in the event of a conflict between " + 
		"the terms of this Agreement and the terms of a Third Party EULA, the Third Party EULA " + 
		"controls, but only with respect to the specific Third Party Product covered under that " + 
		"EULA. In no event shall the immediately foregoing sentence be construed to imply, create, " + 
		"or require any requirement, restriction, or obligation of PELBEVEL with respect to the Third " + 
		"Party Products or their licensing.  You agree with PELBEVEL that you shall not use the Third " + 
		"Party Products with any equipment other than the unmodified Equipment.  No fees charged " + 
		"are allocated to the Third Party Products, which are provided free of charge.  PELBEVEL is " + 
		"not the licensor of the Third Party Products (except for MSXPE, for which PELBEVEL is the " + 
		"sublicensor), and is not the agent of the licensors thereof.  Such licensors alone remain " + 
		"responsible for the licensing, performance, accessibility, operation, and warranties " + 
		"(if any) of such Third Party Products.  Without limiting the foregoing in any manner, You " + 
		"shall be deemed on notice of and in agreement with at least those limitations and obligations " + 
		"regarding Third Party Products that are listed in any license text included in physical " + 
		"form (e.g., on paper) with the Equipment or displayed in connection with or linked to " + 
		"any configuration screen.    You agree to bear full and sole responsibility for any " + 
		"failure to comply with the license agreements provided herewith for the Third Party " + 
		"Products, and You agree to defend, indemnify, and hold harmless PELBEVEL and its officers, " + 
		"agents, employees, directors, subcontractors, shareholders and representatives from and " + 
		"against any and all claims, losses, liabilities (including without limitation claims of " + 
		"induced or contributory infringement), expenses (including without limitation reasonable " + 
		"attorneys fees), and damages arising out of or related to any and all breaches of such " + 
		"license agreements and any infringement of the intellectual property rights of MS or " + 
		"Apache.</span></p> " + 
		"<p class=MsoNormal style='text-align:justify;text-indent:22.3pt;text-autospace: " + 
		"none'><span style='font-size:10.0pt'>6.   <u>Support and Remediation</u>:  PELBEVEL's " + 
		"standard obligations regarding the performance of the Software are set forth in Section " + 
		"7 of this Agreement. In the event that You desire to obtain extend support services, " + 
		"You may purchase support services on a yearly basis calculated from the date of purchase " + 
		"(each year of coverage being a \"Support Term\") by (1) notifying PELBEVEL of your intent " + 
		"to purchase support services for the upcoming Support Term no later than: (A) for the " + 
		"first Support Term, the expiration of the Warranty Period, and (B) for all subsequent " + 
		"Support Terms, thirty (30) days prior to the end of the immediately preceding Support " + 
		"Term (the \"Support Renewal Notice\"); and (2) paying the then-current support fee as " + 
		"published on PELBEVEL's website.  In the event You fail to provide a timely Support Renewal " + 
		"Notice or otherwise allow a period of time after the Warranty Period to occur without a " + 
		"Support Term being in effect, then You shall not be eligible for a later Support Term until " + 
		"the parties mutually agree on the terms of a separate Maintenance and Support Agreement, " + 
		"which may include a requirement of an initial fee and separate yearly fees. Provided that " + 
		"You have maintained payments and made timely Support Renewal Term notices at all times, " + 
		"during any Support Term for which You have paid all fees in advance, PELBEVEL shall provide " + 
		"to You all updates to the Software (within the same version number as provided on the " + 
		"Equipment as originally purchased) that are incorporated generally into new installations " + 
		"of that version of the Software as provided to new customers; and PELBEVEL shall use " + 
		"reasonable commercial efforts to respond to calls of a technical nature for support and " + 
		"assistance regarding the proper operation of the unmodified Software, by providing " + 
		"telephonic instruction or advice regarding possible user error leading to problems, or " + 
		"regarding proposed work-arounds, fixes, or alternatives.  The foregoing notwithstanding, " + 
		"at any time following the expiration of five (5) years from the date of purchase of the " + 
		"Equipment, PELBEVEL may notify You of the \"retirement\" of the Software, following which " + 
		"all subsequent Support Renewal Notices shall be of no force or effect, no new Support " + 
		"Terms shall begin, and PELBEVEL shall have no obligation to provide the support services " + 
		"after the expiration of the then-current Support Term.  At any time, regardless of whether " + 
		"a Support Term is then in effect, in the event that any part or all of the Software, or " + 
		"any of the Third Party Products, in PELBEVEL's sole judgment become or are likely to become " + 
		"the subject of any claim of infringement of third party rights, then (i) the license " + 
		"granted with respect to any affected part of the Software may be automatically terminated " + 
		"upon notice of such judgment to You, (ii) You shall immediately cease use of the affected " + 
		"part of the Software and of any affected Third Party Products, and (iii) if the You remain " + 
		"in a Support Term for which the Support Fee has been paid, PELBEVEL at its own election and " + 
		"expense will either (a) provide substitute software; or (b) modify the Software so that " + 
		"it no longer infringes (or if the issue is with a Third Party Product, so that the Software " + 
		"uses different, non-infringing software or otherwise ceases to rely upon the infringing " + 
		"aspects of the Third Party Software) and operates to PELBEVEL's standards, or if none of " + 
		"the foregoing is feasible in PELBEVEL's sole discretion, then You shall be entitled to a " + 
		"refund of the applicable licensing fee from PELBEVEL for the portion of the Software " + 
		"affected, prorated according to the number of months remaining in a five year period " + 
		"from the date of purchase of the Equipment; except that no refund will be provided where " + 
		"the infringement, likelihood of infringement, or failure to comply with standards is " + 
		"related to any modification of the Software or use of any software with the Software " + 
		"other than the Third Party Products provided with the Equipment.  </span></p> " + 
		"<p class=MsoNormal style='text-align:justify;text-indent:22.3pt;text-autospace: " + 
		"none'><span style='font-size:10.0pt'>7.   <u>LIMITED WARRANTY</u>. PELBEVEL warrants " + 
		"that the Software as installed on the date of purchase will, for a period of ninety " + 
		"(90) days from that date, provide operation of or access to the material functions " + 
		"of the Equipment, when used as directed in the documentation for the Equipment.  As " + 
		"the exclusive remedy for any breach of warranty, PELBEVEL will at its sole discretion " + 
		"and election either (1) provide substitute or replacement software for loading onto " + 
		"the Equipment, (2) repair the Software or instruct operational work-arounds to minimize " + 
		"the impact of any error while retaining major functionality of the Software; (3) instruct " + 
		"return of the Equipment and Software and refund the purchase price upon receipt of the " + 
		"same; or (4) treat the failure as a failure of hardware and respond under any maintenance " + 
		"and support contractual terms related to the Equipment, or under any warranty applicable " + 
		"to the Equipment.  Without limiting such other remedies as may be available to PELBEVEL " + 
		"(including without limitation remedies in the nature of breach of contract, infringement, " + 
		"or other legal theory), the warranty is void in the event of any modification of the " + 
		"Equipment or Software or the use of the Software on any hardware other than the Equipment. " + 
		"EXCEPT AS EXPRESSLY STATED IN THIS SECTION, THE SOFTWARE IS PROVIDED \"AS IS\" WITHOUT " + 
		"WARRANTY OF ANY KIND, EITHER EXPRESS OR IMPLIED, INCLUDING BUT NOT LIMITED TO IMPLIED " + 
		"WARRANTIES OF MERCHANTABILITY AND FITNESS FOR A PARTICULAR PURPOSE. EXCEPT AS EXPRESSLY " + 
		"STATED IN THIS SECTION, PELBEVEL HEREBY EXPRESSLY DISCLAIMS, TO THE MAXIMUM EXTENT PERMISSIBLE " + 
		"BY LAW, ALL WARRANTIES, WHETHER EXPRESS OR IMPLIED, INCLUDING BUT NOT LIMITED TO IMPLIED " + 
		"WARRANTIES OF MERCHANTABILITY AND FITNESS FOR A PARTICULAR PURPOSE. WITHOUT LIMITING THE " + 
		"DISCLAIMER ABOVE, PELBEVEL DOES NOT WARRANT THAT THE SOFTWARE OR FUNCTIONS OF THE SOFTWARE " + 
		"WILL MEET YOUR REQUIREMENTS OR THAT THE OPERATION OF THE PROGRAM WILL BE UNINTERRUPTED OR " + 
		"ERROR FREE, THAT DATA OUTPUT WILL BE WITHOUT ERROR, OR THAT PROGRAMS DEFECTS WILL BE " + 
		"CORRECTED. </span></p> " + 
		"<p class=MsoNormal style='text-align:justify;text-indent:22.3pt;text-autospace: none'>" + 
		"<span style='font-size:10.0pt'>8.   <u>LIMITATION OF LIABILITY</u>. PELBEVEL's entire " + 
		"liability in connection with the Software is strictly limited to, and in no event shall " + 
		"exceed, the amount of payment made by you to PELBEVEL for the specific Equipment on which " + 
		"any Software in issue is installed, as evidenced by a copy of your purchase receipt. IN " + 
		"NO EVENT WILL PELBEVEL OR ITS VENDORS BE LIABLE FOR ANY DIRECT, CONSEQUENTIAL, PUNITIVE OR " + 
		"INCIDENTAL DAMAGES, OR ANY DAMAGES, HOWEVER CATEGORIZED, FOR LOSS OF BUSINESS PROFITS, " + 
		"LOSS OF DATA OR INFORMATION, DATA OR EQUIPMENT FAILURE, OR LOSS OF USE, EVEN IF PELBEVEL " + 
		"HAS BEEN ADVISED OF THE POSSIBILITY OF SUCH DAMAGES.</span></p> " + 
		"<p class=MsoNormal style='text-align:justify;text-indent:22.3pt;text-autospace: none'>" + 
		"<span style='font-size:10.0pt'>9.   <u>Indemnity</u>:  You agree to defend, indemnify, " + 
		"and hold harmless PELBEVEL and its officers, agents, employees, directors, subcontractors, " + 
		"shareholders and representatives from and against any and all claims, losses, liabilities, " + 
		"expenses (including reasonable attorneys fees), and damages arising out of or related to " + 
		"(1) any violation of the provisions of Sections 2 or 3 of this Agreement; (2) any exceeding " + 
		"of the scope of the license granted in Section 1; (3) any modification of the Software or " + 
		"Equipment by You or persons under Your control or direction; or (4) any combination, " + 
		"operation or use of the Software with other software or with hardware other than the " + 
		"Equipment, unless such combination, operation or use was expressly and specifically " + 
		"approved in writing by PELBEVEL.  </span></p> " + 
		"<p class=MsoNormal style='text-align:justify;text-indent:22.3pt;text-autospace: none'>" + 
		"<span style='font-size:10.0pt'>10.  <u><span >General " + 
		"Provisions</span></u><span >.  All notices and other communications hereunder directed to PELBEVEL shall be in " + 
		"writing and shall be sent by certified or registered mail (return receipt requested) " + 
		"addressed to Pelbevel Corporation, 100 Example Road, Suite 1, Sampletown, ST " + 
		"00000.  Compliant notices shall be deemed effective three (3) business days after being " + 
		"deposited in the mail.  This Agreement shall be binding upon and shall inure to the " + 
		"benefit of the parties and their respective successors and permitted assigns.  This " + 
		"Agreement and all questions of its interpretation, performance, enforcement and the " + 
		"rights and remedies of the parties hereunder shall be determined in accordance with " + 
		"the laws of the State of Alabama, without regard to principles governing conflicts of " + 
		"laws.  </span>The parties hereby consent to the exclusive jurisdiction of the courts residing " + 
		"in the State of Alabama. <span >The headings in this Agreement are inserted for convenience only and shall not " + 
		"be used in the interpretation hereof.  This Agreement may only be amended by a written " + 
		"document signed by both parties.  No waiver of any provision of this Agreement, or of " + 
		"a breach hereof, shall be effective unless it is in writing and signed by both parties. " + 
		" No waiver of a breach of this Agreement shall constitute a waiver of a subsequent " + 
		"breach.  All provisions of this Agreement are severable, and the unenforceability or " + 
		"invalidity of any of them shall not affect the validity or enforceability of the remaining " + 
		"provisions of this Agreement.  This Agreement constitutes the entire understanding " + 
		"between the parties and supersedes all previous understandings, agreements, communications " + 
		"and representations, whether written or oral, concerning the subject matter hereof.  " + 
		"With the sole exception that Upgrade Licenses shall be fully effected by their terms " + 
		"when delivered with any Upgrade (see Section 1), no amendment to (including without " + 
		"limitation any enlargement of) the terms of this Agreement shall be of any force or " + 
		"effect unless in a writing signed by both parties.  In the event You issue or issued " + 
		"a purchase order or other instrument <span style='display:none'>covering </span>related to the subject matter of this Agreement, " + 
		"you agree that such purchase order or instrument is for Your internal administrative use " + 
		"only and shall not be effective to add to, subtract from, override, supersede, supplement, " + 
		"or otherwise affect the rights and obligations of the parties, this Agreement or any " + 
		"of the terms of this Agreement.<span " + 
		"style='display:none'>affect this Agreement.</span></span></span></p> " + 
		"<p class=MsoNormal style='text-align:justify;text-indent:22.3pt;text-autospace: none'>" + 
		"<span style='font-size:10.0pt'>11.                <u>Commercial Computer Software</u>. " + 
		"The Software is commercial computer software, and all documentation is commercial " + 
		"computer software documentation, each of which was developed solely at private expense. " + 
		" </span></p> " + 
		"<p class=MsoNormal style='text-autospace:none'><span style='font-size:10.0pt'>&nbsp;</span></p> " + 
		"<p class=MsoNormal>&nbsp;</p></div> " ; 

/**
 * Help cell for the about page. Every *_HELP field in this class is a single table cell, a td
 * element of class help that opens at the start of the string and closes at the end, so it must be
 * written inside a table row; wrapping it in another cell would nest cells. Inner double quotes
 * are escaped with backslashes. Body text sits in font elements of size 1, while headings are bold
 * at the default size; new paragraphs should follow the same pattern to match the rest.
 */
public String ABOUT_HELP = "<td class=\"help\"><p><b>Ally ip100 Software Information" +
		"</b></p><p><font size=\"1\">The Ally ip100 \"About" +
		"\" page displays the version number of the software" +
		" currently running in the Ally and the unique serial number of the device" +
		" being accessed.</font></p>" +
		"<p><font size=\"1\">Select the \"Pelbevel Support\" link to be" +
		" redirected to the Pelbevel website support page." +
		"</font></p>" +
		"<p><font size=\"1\">The end user license agreements for the software incorporated in the Ally can be viewed" +
		" by clicking on the provided links.</font></p></td>";

/**
 * Describes the single login account and the rule that a new password counts only after Apply. The
 * text states the account name and its initial password literally, and nothing in this class
 * derives that wording from the values the native user calls work with. If the device-side
 * defaults ever change, this string has to be edited by hand to stay accurate.
 */
public String ACCOUNTMANAGEMENT_HELP   = "<td class=\"help\"><b>User Name and Password" +
		"</b><p><font size=\"1\">The Ally ip100 has one login account, user name: <b>administrator</b>." +
		" Initially, the associated password is set to <b>pelbevel</b>." +
		" The first time you login to the Ally Management Console you will be required to" +
		" change the password.</font></p><p><font size=\"1\"><b>You may choose any password other than" +
		" \"pelbevel\". The password may contain letters, numbers, and special characters, and is case sensitive" +
		".</b></font></p><p><font size=\"1\">After the initial password change, select the Management" +
		" Console \"Login Account Management\" page whenever you want to change the password again." +
		"</font></p><p><font size=\"1\"><b>The new password will not take effect until you select \"Apply\"" +
		".</b></font></p></td>";

/**
 * Explains the six source-address lists, three per side, and how entries are added and removed. It
 * teaches the wildcard form, for example 10.0.0.* or 192.168.*.*, but this class parses no
 * addresses: AddPermBlackList, AddPermWhiteList and the remove calls take the address as a plain
 * String. The stated range for the time periods, 10 - 200,000,000 seconds, is text only; the upper
 * bound is a little over six years (200,000,000 / 31,536,000 is about 6.3).
 */
public String BLACKLIST_HELP           = "<td class=\"help\"><b>Blacklists and Whitelists</b><p><font size=\"1\">The Ally" +
		" ip100 maintains six lists of source IP addresses, three for the Inside (LAN) network and three for the Outside" +
		" (WAN/Internet) network. The Inside and Outside \"Dynamic Blacklists\" contain the addresses of systems that" +
		" the Ally has determined are behaving in a malicious way. Systems can be dynamically blacklisted for performing" +
		" TCP Port Scanning, for attempting to establish a TCP connection to a nonexistent destination, and for DNS" +
		" Tunneling. No further traffic from a dynamically blacklisted system is passed through the Ally until the" +
		" appropriate \"Blacklist Time Period\" has expired.</font></p><p><font size=\"1\"><b>To immediately remove" +
		" an IP address from a dynamic blacklist, click on the address to highlight it, and then select \"Remove\"" +
		".</b></font></p><p><font size=\"1\">Systems can be manually added to the Inside or Outside Permanent Blacklists." +
		" All traffic from a permanently blacklisted system is discarded. As the name implies, the Blacklist Time" +
		" Period values do not apply to the permanent blacklists.</font></p><p><font size=\"1\">Other systems can be" +
		" manually added to the Inside or Outside Permanent Whitelists. IP addresses on the whitelists will not be" +
		" dynamically blacklisted.</font></p><p><font size=\"1\">Depending on the placement of the Ally appliance," +
		" a possible candidate for one of the permanent whitelists is a firewall performing Network Address Translation" +
		" (NAT) where a lot of traffic appears to be coming from the same IP address in a short period of time.</font" +
		"></p><p><font size=\"1\"><b>To add an IP address to a permanent blacklist or whitelist, key in the address" +
		" (xxx.xxx.xxx.xxx) in the input field below the desired list and select \"Add\"." +
		" You may specify individual IP addresses as well as IP address ranges. A range of addresses is specified" +
		" with the wildcard character \"*\", for example, 10.0.0.* or 192.168.*.*. To remove an address from a list," +
		" click on the address to highlight it, and then select \"Remove\".</b></font></p>" +
		"<p><b>Refresh Display</b></p>" +
		"<p><font size=\"1\">Select \"Refresh Display\" to check for automatic additions and deletions to the dynamic blacklists.</font></p>"+
		"<p><b>Dynamic Blacklist Time Periods</b></p>"+
		"<p><font size=\"1\">The Blacklist Time Period values determine the amount of time a system will remain on the Dynamic Blacklists."+
		" You may specify a different value for each of the three dynamic blacklist categories. <b>The valid range of values for these parameters is 10 - 200,000,000 seconds"+
		". Changes to these values will not take effect until you select \"Apply\".</b></font></p></td>";

/**
 * Help for setting the clock. It says the date and time are lost when power is lost and that the
 * console prompts for them when they are unset; this string only states those behaviours. The
 * native setters SetTime and TomcatSetTime each take the time as one String, whose format nothing
 * in this class fixes, while GetTime returns it through an EventInfoBean.
 */
public String DATETIME_HELP            = "<td class=\"help\"><b>Set " +
		"Date and Time</b><p><font size=\"1\">When you access the Ally Management Console, you will be prompted to set the Ally system " +
		"date and time if it is not currently set. This allows each notification event log entry, SNMP trap, and Syslog message" +
		" to be properly timestamped. The Ally ip100 does not retain the date and time setting if power is lost." +
		"</font></p><p><font size=\"1\">Select \"Use My Local System Time\" to conveniently " +
		"transfer the current date and time value from you local system to the Ally. Or you may enter a specific date and time and" +
		" then select \"Set Time\".</font></p><p><font size=\"1\">You may return to the Management Console \"Set Date and Time\" page whenever" +
		" you want to adjust the Ally system time.</font></p></td>";

/**
 * Help for the event log page: display order, filtering, clearing and saving. It promises that the
 * screen shows 100 messages, that Save to File writes the whole log, and that each entry's EventID
 * field carries the message type number. The log-related native calls declared below are
 * EventLog100, which fills an EventInfoBean, EventLog, which takes a filename, and ClearEvent. The
 * figure 100 is text here and is not passed to any of them by this class.
 */
public String EVENTLOG_HELP            = "<td class=\"help\"><b>Event Log" +
		"</b><p><font size=\"1\">The Ally ip100 Event Log records the actions taken by the " +
		"appliance in response to security events and also details the Ally configuration " +
		"settings. During system startup, notification messages are logged to note each " +
		"configuration setting. Additionally, anytime a configuration parameter is changed, " +
		"a message is entered in the log to record the new setting.</font></p><p><font size=\"1\">The Ally can be configured to generate a " +
		"notification message for every detected security event. Some notification messages can be disabled. Select the " +
		"Ally Management Console \"Notification Messages\" page to specify the messages you want included in the event log.</" +
		"font></p><p><font size=\"1\">The Ally can also be configured to send notification messages to SNMP and Syslog servers. " +
		"Use the Management Console \"Notification Options\" page to identify the notification servers and then use the " +
		"\"Notification Messages\" page to specify the messages that are to be sent to those servers.</" +
		"font></p><p><font size=\"1\">The Event Log can be displayed in forward or reverse order. If the " +
		"\"Sort Event Log Messages by Time\" parameter is set to \"Forward\" the first 100 event log " +
		"messages will be displayed with the oldest message appearing at the top of the list. If \"Reverse\" " +
		"is selected, the most recent 100 messages will be displayed with the latest message appearing at " +
		"the top of the list.</font></p><p><b>Refresh Display</b></p><p><font size=\"1\">Select \"Refresh " +
		"Display\" to retrieve the event log again. Use this function to check for new messages and " +
		"to display the event log using the filter parameters described below.</font></p><p><b>Clear Event " +
		"Log</b></p><p><font size=\"1\">Select this command to erase the contents of the Ally Event Log. " +
		"<b>This will permanently delete all the information currently saved in the event log.</b></font></p><p>" +
		"<b>Save to File</b></p><p><font size=\"1\">Select this command to save the complete event log (not " +
		"just the 100 messages displayed here) in a text file on your local system. Set the filter parameters, " +
		"described below, to customize the file contents.</font></p><p><b>Event Log Filter Parameters</b><br>" +
		"</p><p><font size=\"1\"><b>Display Ally Event Log Messages Only</b><br>Select this option to eliminate system or other" +
		" non-Ally messages from the displayed list.</font></p><p><font size=\"1\"><b>Show One Ally Message Type</b><br>Each type of" +
		" Ally notification message has an associated Message Type number. If you want to only see the event log entries of a" +
		" specific type, select the appropriate number from the \"Show One Ally Message Type\" list. (Select \"All\" to stop filtering" +
		" by message type.) The Ally Message Numbers and associated Message Types are itemized on the Ally Management Console" +
		" \"Notification Messages\" page. Also, each notification message in the event log includes its associated message type number" +
		" in the \"EventID\" field.</font></p><p><font size=\"1\"><b>Sort Event Log Messages by Time</b><br>If the \"Sort Event Log Messages" +
		" by Time\" parameter is unchecked the event" +
		" log contents will be displayed with the oldest message appearing at the top of the list. If \"Reverse\" " +
		"is checked the most recent message will be at the top of the list.</font></p><p><font size=\"1\">" +
		" </font></p></td>";

/**
 * Upgrade page help, warning that the device reboots on its own and must keep power during the
 * update. It refers to the save and restore page by its visible title. Page titles are not tied
 * together in code, so renaming that page means editing this string, SAVERESTORE_HELP and any
 * other help text that quotes the title.
 */
public String FIRMWAREUPGRADE_HELP     = "<td class=\"help\"><p><b>Firmware Upgrade" +
		"</b></p><p><font size=\"1\">The Ally \"Firware Upgrade\" facility is used to install newer software on your " +
		"Ally ip100. Before installing a firmware upgrade you may wish to save your current configuration parameters. Use the " +
		"Ally Management Console \"Save and Restore Configuration\" page to save the current parameter settings to a file on " +
		"your local system.</font></p><p><font size=\"1\">To perform the firmware upgrade copy the new " +
		"firmware binary file to your local system, and then use the \"Browse\" button to identify the " +
		"location of the file. Select \"Upgrade\" to begin the firmware upgrade process.</font>" +
		"</p><p><font size=\"1\"><b>Please be patient. The upgrade process will take several minutes. The Ally will " +
		"automatically reboot. Do NOT turn off the power. If the firmware upgrade is interrupted the Ally may become unuseable.</b></font></p></td>";

/**
 * Help for the general filtering options; like the other policy pages, it opens with the Apply
 * reminder. It states two ranges in prose: 5 - 1,000,000 seconds for keeping remote system
 * information, and 1 - 10,080 minutes between flood alerts, where 10,080 is 7 × 24 × 60, one week.
 * It also cites the 64-byte minimum Ethernet packet that short packets are padded to. This class
 * checks no value against these ranges.
 */
public String GENERALFILTERING_HELP    = "<td class=\"help\"><b>Changes will not take effect until you select " +
		"\"Apply\".</b><p><b>Enable Pass Through Mode</b></p><p><font size=\"1\">Select this option to place the Ally " +
		"ip100 in Pass Through Mode. This is a software bypass mode that causes the Ally to merely pass traffic " +
		"through the appliance <b>without any analysis</b>. In other words, when Pass Through Mode is enabled " +
		"the specific protocol policy settings are ignored and <b>NO PROTECTION</b> is provided.</font></p><p>" +
		"<b>Protocol Policies</b></p><p><font size=\"1\">These options determine how the Ally will handle each " +
		"type of received packet. Selecting \"Allow All\" causes packets of the specified type to \"pass through\"" +
		" the Ally without analysis. Similarly, \"Discard All\" prevents all packets of the specified type from " +
		"being passed through. These packets are simply discarded.</font></p><p><font size=\"1\">\"Enable " +
		"Policy Parameters\" enables the Ally protections for the specified protocol. If this option is selected, " +
		"the specific protocol policy may be fine-tuned on the individual protocol page, such as the TCP Policy, " +
		"UDP & DNS Policy, or ICMP Policy page.</font></p><p><font size=\"1\">The Domain Name System (DNS) " +
		"protocol is UDP based. Allowing all UDP packets will also allow all DNS traffic, and discarding all " +
		"UDP packets will inherently discard all DNS traffic. Typically, it is recommended to select the " +
		"\"Enable Policy Parameters\" setting for UDP and then select the desired DNS policy setting.</font></p><p>" +
		"<font size=\"1\">The Address Resolution Protocol (ARP) is used to translate IP addresses to Ethernet MAC addresses. The " +
		"ARP protocol policy should typically be set to \"Allow All\" unless you are performing certain diagnostic tests. Disabling " +
		"ARP will shutdown all IP communication on your network.</font></p><p><font size=\"1\">Note: Under the IP" +
		" heading, the \"Other\" category implies IP packets that are not TCP, UDP, or ICMP packets. The second " +
		"\"Other\" category at the bottom of the list implies packets that are not IP and are not ARP.</font></p>" +
		"<p><b>Discard Fragmented IP Packets</b></p><p><font size=\"1\">It is uncommon to find fragmented IP " +
		"traffic on an internal network. However, these packets are sometimes used in malicious attacks.</font>" +
		"</p><p><font size=\"1\">By default, the Ally discards all fragmented IP packets. Deselect this option " +
		"to allow the propagation of fragmented traffic. There are some legacy devices, such as numerical " +
		"control machines in manufacturing environments, that may not work when fragments are discarded.</font>" +
		"</p><p><font size=\"1\">The Ally never reassembles fragmented packets.</font></p><p><b>Prevent Data " +
		"Leaks (Scrubs Packets)</b></p><p><font size=\"1\">Transmitted Ethernet packets must be at least 64 " +
		"bytes in length; however, many packets contain less than that amount of actual header and data " +
		"information. These short packets must be \"padded\" with additional bytes to fill the required minimum " +
		"packet size. Almost all network interface cards (NICs) pad the packet with \"old\" information " +
		"that was previously stored in the current transmission buffer. Sometimes this means confidential " +
		"information may be transmitted outside of your network. This approach causes continual data leaks.</" +
		"font></p><p><font size=\"1\">By default, the Ally reinitializes all padded bytes before retransmitting " +
		"a packet, erasing any potential data leaks.</font><p><p><b>Retain Remote System Information</b></p>" +
		"<p><font size=\"1\">The Ally discovers information about systems on both the outside and the inside " +
		"networks through its analysis of network traffic. This information is used in various ways. For " +
		"example, it is referenced when establishing connections between systems that have mis-matched MTU " +
		"sizes, such as connections from an Ethernet network to a DSL network. The \"Retain Remote System " +
		"Information\" time value controls the length of time this information is retained for each system. " +
		"<b>The valid range of values for this parameter is 5 - 1,000,000 seconds.</b></font></p>" +
		"<p><b>Network Flood Alert</b></p>" +
		"<p><font size=\"1\">If the Ally detects a network traffic volume at which serious network degredation can be expected it will write a " +
		"\"Network Flood Alert\" notification message to the event log and will also transmit this message from the Management Adapter " +
		"to any SNMP or Syslog servers that have been specified on the Ally Management Console \"Notification Options\" page. You may " +
		"specify how often these messages will be generated during a sustained network flood. <b>The valid range of values for this parameter is 1 - 10,080 minutes.</b></font></p>" +
		"<p><font size=\"1\"> </font></p></td>";

/**
 * Help for the ICMP page. It explains why the defaults block ping and unreachable replies and what
 * the automatic echo reply does. The key fields named ALLOW_ICMP_..., and REPLY_ALL_PING, have
 * names that line up with the options described here. This class does not connect texts and keys,
 * so adding an option means editing both by hand.
 */
public String ICMPPOLICY_HELP          = "<td class=\"help\"><b>Changes will not take effect until you select " +
		"\"Apply\".</b><p><b>ICMP Policy</b></p><p><font size=\"1\">Select the types of ICMP packets that will " +
		"be allowed to pass through the Ally ip100.</font></p><p><font size=\"1\">ICMP traffic is frequently " +
		"used in network scans. For example, Echo (Ping) Requests and Responses are generated when you " +
		"\"ping\" a system to see if it exists. ICMP Destination and Port Unreachable packets are " +
		"transmitted in response to UDP port scans to indicate that the scanned system exists but the " +
		"requested port is not responsive.</font></p><p><font size=\"1\">The Ally \"ICMP Policy\" default " +
		"settings were chosen to block well known reconnaissance tactics including ping scans, UDP port scans " +
		"and certain Denial of Service (DOS) attacks. However, when you wish to use network analysis tools " +
		"for legitimate diagnostic purposes, such as ping or trace route, you will have to change the " +
		"appropriate ICMP Policy setting(s) to allow the required ICMP traffic to pass through the Ally.</font></p>" +
		"<p><b>Automatically Reply to All Echo (Ping) Requests</b></p><p><font size=\"1\">If this feature " +
		"is enabled the Ally will transmit an Echo (Ping) Reply in response to any received Echo (Ping) " +
		"Request. The request will not be passed through the Ally to the specified destination. A reply " +
		"will be generated even if the intended destination does not exist. This anti-reconnaissance feature " +
		"can be used to provide false ping scan results.</font></p></td>";

/**
 * Introductory help for the landing page. It describes a three-column layout with the help text on
 * the right. Because each *_HELP value is itself one table cell, a page can place it directly in
 * the right-hand column of its row without extra markup.
 */
public String INDEX_HELP               = "<td class=\"help\"><b>Ally Management Console Introduction" +
		"</b><p><font size=\"1\">Welcome to the Ally ip100 Management Console. This graphical user interface " +
		"provides a convenient yet secure portal for viewing the Ally's event log, blacklists, and statistics " +
		"counters, and for managing the Ally's configuration settings.</font></p><p><b>Page Layout</b></p>" +
		"<p><font size=\"1\">The Management Console displays the Ally reports and configurable options on a " +
		"number of pages so that related information is grouped together.</font></p><p><font size=\"1\">Each " +
		"page is divided into three sections. The column on the left contains links to every Management Console " +
		"page providing fast, direct access to any Ally report or setting. Ally reports, current settings, and " +
		"configuration controls appear in the center section of each page. Configurable options can be set using " +
		"these controls. The column on the right contains \"help\" text describing the information and parameters " +
		"that appear on the current page.</font></p></td>";

/**
 * Covers only the reboot action, in a single paragraph, even though the field is named for logout.
 * It tells the user that the browser reconnects on its own once the device is back.
 */
public String LOGOUT_HELP              = "<td class=\"help\"><b>Reboot</b><p><font size=\"1\">" +
		"Select \"Reboot\" to restart the Ally ip100. Once the device has rebooted, your browser will " +
		"automatically reconnect to the Ally Management Console.</font></p></td>";

/**
 * Help for the adapter page: which port is inside or outside, how the management adapter gets an
 * address, and the management access list. It warns in bold that moving the management adapter to
 * the WAN port, or changing its address, applies only after Apply and then forces a reconnect from
 * the new side. Its wildcard syntax, such as 192.168.*.*, is the same one that BLACKLIST_HELP and
 * UDPPOLICY_HELP teach, so a change to the accepted syntax means editing all three texts together.
 */
public String NETWORKADAPTERCONFIGURATION_HELP = "<td class=\"help\"><b>Network Adapter Port Identification" +
		"</b><p><font size=\"1\">The diagram at the top of this page is an illustration of the top surface " +
		"of the Ally ip100. There are two network adapter ports, one on each end of the device. One port " +
		"is labeled \"LAN\"; the other, \"WAN/Internet\".</font></p><p><b>Outside and Inside Adapter</b>" +
		"</p><p><font size=\"1\">The \"Inside Adapter\" is a logical name associated with the port that is " +
		"connected to the \"inside\" or protected network. The \"Outside Adapter\" is the name associated " +
		"with the port that is connected to the \"outside\" or less-protected network, such as the Internet." +
		"</font></p><p><font size=\"1\">The Ally network adapter labeled \"WAN/Internet\" is configured as the Outside Adapter." +
		" Connect the cable from the external network or the Internet to this port. The network adapter " +
		"labeled \"LAN\" is the Inside Adapter. Connect the cable from the internal LAN or protected " +
		"network to this port.</font></p><p><font size=\"1\">No IP address is assigned to the " +
		"Outside or Inside Adapter. These interfaces operate in an \"invisible\" mode.</font></p>"+
		"<p><font size=\"1\">You must select the proper cables to connect the Ally to the network. " +
		"Typically, you should use a straight-through cable when connecting the Ally to a switch or " +
		"cable modem and a crossover cable when connecting directly to another appliance such as a firewall, " +
		"router, or laptop.</font></p>" +
		"<p><b>Management Adapter" +
		"</b></p><p><font size=\"1\">The \"Management Adapter\" is a logical name, typically associated with " +
		"the Inside Adapter, which provides access to the Ally Management Console from other systems." +
		" </font></p><p><font size=\"1\">By default, the LAN port is configured as the Ally Management Adapter." +
		" <b>If the Management Adapter port assignment is changed to the WAN Internet port, the change will " +
		"not take effect until you select \"Apply\". You must then reconnect to the Ally Management Console " +
		"from a system on the outside of the Ally.</b></font></p> " +
		"<p><font size=\"1\">An IP address and other networking parameters must be assigned to the " +
		"Management Adapter. These parameters may be specified manually or through the \"Stealth Management\" " +
		"facility. <b>Changes to these parameters will not take effect until you select \"Apply\"" +
		". After you change these settings you will have to reconnect to the Ally Management Console" +
		".</b></font></p><p><b>Ally Management Console Access" +
		"</b></p><p><font size=\"1\">To access the Ally Management Console use a web browser and enter the address " +
		"http://console.device.example if you have enabled Stealth Management or " +
		"http://xxx.xxx.xxx.xxx, where xxx.xxx.xxx.xxx is the IP address of " +
		"the Management Adapter, if you have manually assigned an IP address to the Management Adapter." +
		"</font></p>" +
		"<p><font size=\"1\"><b>Stealth Management" +
		"</b><br>The Stealth Management facility allows you to access the Ally Management Console without " +
		"having to assign a local IP address to the Ally Management Adapter. This makes initial setup much " +
		"easier. Stealth Management requires that the Ally be installed with access to the Internet so that " +
		"DNS resolution of the name console.device.example can occur.</font></p>"+
		"<p><b>Additional Management Adapter Security</b></p>" +
		"<p><font size=\"1\"><b>Management Access List</b>" +
		"<br>For additional security you may specify the IP " +
		"addresses of the systems that are allowed to access the Ally Management Console. <b>To add " +
		"an IP address to the Management Access List, key in the address (xxx.xxx.xxx.xxx) in the input field " +
		"below the list box and select \"Add\". You may specify individual IP addresses " +
		"as well as IP address ranges. A range of addresses is specified with the wildcard character \"*\", " +
		"for example, 10.0.0.* or 192.168.*.*. To remove an address from the list, click on the address to " +
		"highlight it, and then select \"Remove\".</b></font></p>" +
		"<p><font size=\"1\"><b>Prevent Outbound TCP Connections</b><br>By default, the Management Adapter is not " +
		"allowed to establish outbound TCP connections. There are no applications installed on the Ally that can " +
		"be used to access other systems through the Management Adapter.</font></p>" +
		"<p><font size=\"1\"> </font></p></td>";

/**
 * Help for choosing notification servers: up to two SNMP and two Syslog servers, each given by an
 * address plus an SNMP version or a Syslog level, and an optional host name carried in each
 * message. The keys SNMP_IPADDRESS1/2, SNMP_VERSION1/2, SYSLOG_IPADDRESS1/2 and SYSLOG_LEVEL1/2
 * follow the same two-per-kind layout. Supporting a third server would therefore touch both this
 * text and those keys.
 */
public String NOTIFICATIONOPTIONS_HELP = "<td class=\"help\"><b>Notification Servers" +
		"</b><p><font size=\"1\">The Ally ip100 records configuration information and security events locally on the appliance by writing notification messages in the system event log. Additionally, the Ally can be configured to transmit any notification message to one or two SNMP servers and one or two Syslog servers. To enable this feature specify the IP address (xxx.xxx.xxx.xxx) and SNMP Version or Syslog Level for each server.</font></p> " +
		"<p><font size=\"1\">Use the Ally Management Console \"Notification Messages\" page to identify the messages to be sent to the notification server(s).</font></p>" +
		"<p><font size=\"1\"><b>Host Name</b><br>If you have more than one Ally ip100 you may wish to assign each unit a unique host name. The host name will appear in each SNMP trap and Syslog message.</font></p>" +
		"<p><font size=\"1\"><b>Changes to these settings will not take effect until you select \"Apply\".</b></font></p>" +
		"<p><b>Restart Notification Services</b></p>" +
		"<p><font size=\"1\">If the IP address of an SNMP or Syslog server changes, you will need to make the necessary address modification on this page. The Ally Management Console will attempt to restart the Ally Notification Services that generate the SNMP and Syslog messages when you select \"Apply\". However, it may be necessary to manually restart these services by selecting \"Restart Notification Services\".</font></p>" +
		"<p><b>Pelbevel MIB</b></p>" +
		"<p><font size=\"1\">Selecting the \"SNMP Version 1 MIB\" or \"SNMP Version 2 MIB\" will cause the corresponding Pelbevel MIB text file to be downloaded to your local system. Load this file on the SNMP server to configure the SNMP service to receive Ally SNMP traps.</font></p></td>";

/**
 * Help for the per-message table. Unlike the policy pages, it says changes apply at once with no
 * Apply button. It also says that a message type left out of the event log produces no SNMP trap
 * or Syslog message either. Both rules are stated as text only, and this class enforces neither of
 * them.
 */
public String NOTIFICATIONMESSAGES_HELP = "<td class=\"help\"><b>Changes take effect immediately.  There is no \"Apply\" button on this page.</b><p>" +
		"<b>Message Identification</b></p>" +
		"<p><font size=\"1\">The Ally ip100 records security events and configuration information by writing notification messages to the system event log. Each type of message is identified by a message number. The table to the left lists each Ally Message Number and Type. An event log entry will contain the associated message number in the \"EventID\" field in addition to the message text.</font></p>" +
		"<p><b>Include in Ally Event Log</b></p>" +
		"<p><font size=\"1\">There are two major categories of Ally notification messages: configuration settings and network security events. Configuration messages are always written to the system event log; however, individual security event message types can be disabled providing control over event log content and growth. To disable a message type deselect the \"Include in Ally Event Log\" check box for that message number.</font></p>" +
		"<p><b>Generate SNMP Trap / Syslog Message</b></p>" +
		"<p><font size=\"1\">Ally notification messages can optionally be sent to SNMP and Syslog servers. To enable this feature use the Notification Messages table to select the Ally message types for which SNMP traps or Syslog messages are to be generated. Then use the Ally Management Console \"Notification Options\" page to specify the IP address and SNMP Version or Syslog Level for each notification server.</font></p>" +
		"<p><font size=\"1\"><b>SNMP traps and Syslog messages will not be generated for message types that have been disabled and are not included in the Ally event log.</b></font></p></td>";

/**
 * Help for the factory reset. It says the reset leaves the permanent blacklists and whitelists,
 * the unavailable destination whitelist, the management access list, the additional DNS servers
 * and the password unchanged. SAVERESTORE_HELP names the same set of lists as saved and restored,
 * so a change to which lists persist should be made in both texts.
 */
public String RESTOREFACTORYDEFAULTS_HELP = "<td class=\"help\"><b>Restore Factory Defaults</b><p><font size=\"1\">Select this function to reconfigure the Ally ip100 to use the original configuration settings. This command resets each parameter to the factory default value.</font></p>" +
		"<p><font size=\"1\">The Management Adapter will be associated with the LAN port, and the \"Stealth Management\" facility will be enabled. If you have manually assigned an IP address to the Management Adapter, that information will be lost.</font></p>" +
		"<p><font size=\"1\">However, the Permanent Blacklists and Whitelists, the Unavailable Destination Whitelist, the Management Access List, and the list of Additional DNS Servers will <b>not</b> be modified.</font></p>" +
		"<p><font size=\"1\">The login account password will <b>not</b> be changed. The next time you access the Ally Management Console continue to use your current password.</font></p>" +
		"<p><font size=\"1\"><b>After selecting \"Restore Factory Defaults\" the Ally will automatically be rebooted. " +
		"Once the device has rebooted, your browser will reconnect to the Ally Managment Console.</b></font></p></td>";

/**
 * Help for saving the whole configuration to a file on the user's machine and restoring it later.
 * It says every parameter except the password is covered and that a restore reboots the device.
 * The native ConfigSave and ConfigRestore each take the file name as a String and return an int,
 * and this class defines no meaning for that int.
 */
public String SAVERESTORE_HELP = "<td class=\"help\"><b>Save and Restore Configuration</b><p><font size=\"1\">" +
		"You can save the current Ally ip100 configuration to a file on your local system and then later use the saved file to restore the Ally to a known state. " +
		"This will allow you to safely experiment with alternate parameter settings knowing that you can return to a known configuration if needed. You may also wish to save your " +
		"Ally settings before performing a firmware upgrade.</font></p>" +
		"<p><font size=\"1\">This function saves and restores each configuration parameter except the login account password. This includes the Permanent Blacklists and Whitelists, the Unavailable Destination Whitelist, the Management Access List, and the list of Additional DNS Servers. The Management Adapter configuration is also saved and restored.</font></p>" +
		"<p><font size=\"1\">The login account password will <b>not</b> be changed. The next time you access the Ally Management Console continue to use your current password.</font></p>" +
		"<p><font size=\"1\"><b>After selecting \"Restore\" the Ally will automatically be rebooted. " +
		"Once the device has rebooted, your browser will reconnect to the Ally Management Console.</b></font></p></td>";

/**
 * Help for the counters page. It says Clear Statistics zeroes both the shown counters and the
 * stored totals, and that Save to File writes a text file. ClearPacketStat and PacketStatWrite are
 * the native calls declared with matching shapes: the first takes only credentials, the second
 * also takes a filename.
 */
public String STATISTICS_HELP          =  "<td class=\"help\"><b>Statistics Counters" +
		"</b><p><font size=\"1\">The Ally ip100 maintains counters that record the amount of network traffic that has been processed. " +
		"These statistics also note the number of anomalous packets that have been discarded. Inside and outside network statistics " +
		"are maintained independently.</font></p><p><b>Clear Statistics</b></p><p><font size=\"1\">Select this command to cause the" +
		" Ally to reset each statistics counter to zero. This command zeroes the displayed counters and deletes the running totals stored" +
		" by the Ally, resetting them to zero.</font></p><p><b>Save to File</b></p><p><font size=\"1\">Select this command to save the" +
		" statistics information in a text file on your local system.</font></p></td>";

/**
 * Help for the TCP page, the most numeric of the texts. It states these ranges: 50 - 2,000
 * concurrent connections, used only in First Connection per Session mode; 1 - 25 seconds for
 * incomplete connections; 0 - 200,000,000 seconds for idle ones, where 0 turns the reset off; 3 -
 * 65,535 scans per 1 - 200,000,000 seconds; and an MSS of 28 - 65,495 bytes. By its rule that the
 * largest packet is MSS + 40 bytes, the default 1460 gives 1500, 450 gives 490, and 65,495 gives
 * 65,535.
 */
public String TCPPOLICY_HELP           = "<td class=\"help\"><b>Changes will not take effect until you select " +
		"\"Apply\".</b><p><b>Overlapping Protection Mechanisms</b></p><p><font size=\"1\">The Ally ip100 " +
		"implements several forms of network protection that work in tandem to prevent many types of " +
		"Denial of Service (DOS) attacks, clandestine reconnaissance probes, and source IP address " +
		"spoofing.</font></p><p><b>Address Authentication</b></p><p><font size=\"1\">The Ally Address " +
		"Authentication feature guarantees that the source IP address contained in a TCP connection " +
		"request is not spoofed. The Ally verifies the requestor's address before forwarding the " +
		"connection request to the intended recipient. Network attacks, such as SYN floods, that " +
		"utilize spoofed TCP traffic, are deflected by the Ally's Address Authentication algorithm, " +
		"and reconnaissance attempts that scan for available TCP based services receive confusing " +
		"results.</font></p><p><font size=\"1\">There are four Address Authentication modes: All " +
		"Connections, First Connection per Session, Disable Authentication and Disable " +
		"Authentication & Anti-Recon. The Address Authentication mode is configured independently " +
		"for connection requests received on the Inside Adapter (inside-to-outside) and for requests " +
		"received on the Outside Adapter (outside-to-inside).</font></p><p><font size=\"1\">Select the " +
		"Address Authentication \"All Connections\" mode for maximum protection. This setting " +
		"authenticates the source IP address in every connection request received on the associated " +
		"interface.</font></p><p><font size=\"1\">The Address Authentication mode may be set to \"First " +
		"Connection per Session\" to increase the speed at which multi-connection sessions are " +
		"established. This setting is especially useful when applications communicating through the " +
		"Ally, such as web browsers, create multiple connections from a specific source IP address to " +
		"a single destination IP address and port number.</font></p><p><font size=\"1\">The \"Maximum " +
		"Number of Concurrent Connections\" value is only referenced in the \"First Connection per " +
		"Session\" mode. This value places a limit on the number of concurrent connections that can " +
		"exist between a specific source IP address and a single destination IP address and port " +
		"number. <b>The valid range of values for this parameter is 50 - 2,000.</b></font></p><p>" +
		"<font size=\"1\">If the Address Authentication mode is set to \"Disable Authentication\", TCP " +
		"connection requests are forwarded to the specified destination without verifying the " +
		"requestor's source IP address. However, responses to reconnaissance probes continue to be " +
		"blocked.</font></p><p><font size=\"1\">The \"Disable Authentication & Anti-recon\" setting " +
		"disables source IP verification and allows responses, such as TCP RST and RST/ACK packets, " +
		"to be returned to the requestor. This setting may be required if an application on the " +
		"protected network uses a procedure, such as the Java InetAddress.isReachable method, to " +
		"determine if a system on the unprotected side of the Ally is available.</font></p><p>" +
		"<font size=\"1\">If the TCP Policy is set to \"Enable Policy Parameters\", unsolicited TCP " +
		"packets for which there is no outstanding TCP connection or connection request will be " +
		"discarded regardless of the Address Authentication mode.</font></p><p><b>Timeout Values" +
		"</b></p><p><font size=\"1\"><b>Incomplete Connection Timeout</b><br>An \"incomplete\" connection " +
		"is one in which the TCP connection establishment three-way handshake process has not been " +
		"completed. The \"Incomplete Connection Timeout\" value indicates the amount of time the Ally " +
		"should retain pending connection information. <b>The valid range of values for this parameter " +
		"is 1 - 25 seconds.</b></font></p><p><font size=\"1\"><b>Idle Connection Timeout</b><br>An " +
		"\"idle\" connection is an established TCP connection over which no traffic has been transmitted " +
		"for some period of time. The \"Idle Connection Timeout\" value determines the amount of time " +
		"a connection may be idle before the Ally resets that connection. <b>The valid range of values " +
		"for this parameter is 0 - 200,000,000 seconds. A value of 0 will prevent the Ally from " +
		"resetting idle connections.</b></font></p><p><b>Blacklist Sources of Nonexistent Destination " +
		"Traffic</b></p><p><font size=\"1\">When a system attempts to establish a TCP connection to a " +
		"nonexistant destination IP address and port number the requesting IP address will be added to " +
		"the dynamic blacklist associated with the adapter on which the request was received. No further " +
		"traffic from the dynamically blacklisted system will be passed through the Ally until the " +
		"\"Blacklist Time Period\" has elapsed. This feature blocks network scans that systematically " +
		"search your network for available systems and services. Dynamic blacklisting due to nonexistant " +
		"destination traffic may be enabled or disabled independently for the Inside and Outside " +
		"Adapters.</font></p><p><font size=\"1\">The \"Unavailable Destination Whitelist\" allows " +
		"you to specify destinations that are always valid. Systems will not be dynamically blacklisted for " +
		"attempting to connect to these systems, even when they are temporarily unavailable. For example, " +
		"you might choose to add the IP address and port number of your internal web server to this list." +
		"</font></p><p><font size=\"1\"><b>To add a destination to the Unavailable Destination Whitelist key " +
		"in the IP address and port number (xxx.xxx.xxx.xxx:yyyyy) in the input field below the list box " +
		"and select \"Add\". You may enter a specific destination as well as an address range. A range of " +
		"addresses is specified with the wildcard character \"*\", for example, 10.0.0.*:80 or " +
		"192.168.1.100:*. To remove an address from the list, click on the address to highlight it, and " +
		"then select \"Remove\".</b></font></p><p><b>Port Scan Prevention</b></p><p><font size=\"1\">Port Scan " +
		"Prevention limits the number of TCP connection requests from a specific source IP address that will " +
		"be allowed to pass through the Ally over a specified time period. Systems that exceed the port scan " +
		"threshold are added to the dynamic blacklist associated with the adapter on which the port scans " +
		"were received. No further traffic from the dynamically blacklisted system will be passed through " +
		"the Ally until the \"Blacklist Time Period\" has elapsed. This feature limits TCP based port " +
		"scanning, certain Denial of Service attacks, and some worm propagation. </font></p>" +
		"<p><font size=\"1\">The Port Scan Prevention threshold is configured independently for the Inside " +
		"and Outside Adapters. <b>The valid range of values for this parameter is 3 - 65,535 scans during " +
		"a 1 - 200,000,000 second time period.</b></font></p>"+
		"<p><font size=\"1\"><b>Associate Port Scan with SYN or ACK</b><br>This option determines whether the " +
		"Ally will detect port scans by counting the number of initial TCP connection request packets (SYN) " +
		"received from a system or the number of three-way handshake completion packets (ACK) received from " +
		"that system. By default, the Ally uses the ACK packet for port scan detection.</font></p>"+
		"<p><b>Blacklist Viewing and Management</b></p> "+
		"<p><font size=\"1\">The blacklists can be viewed and managed from the Ally Management Console " +
		"\"Blacklist\" page. The \"Blacklist Time Period\" values can also be configured on that page.</font></p>"+
		"<p><b>Maximum Segment Size Range</b></p>" +
		"<p><font size=\"1\">During the establishment of a TCP connection the two communicating systems " +
		"negotiate a Maximum Segment Size (MSS). This value determines the maximum packet size that will be " +
		"transmitted during the conversation (MSS + 40 = maximum packet size).</font></p>" +
		"<p><font size=\"1\">By default, the Ally enforces a minimum MSS of 450 bytes and a maximum MSS of 1460. " +
		"These limits prevent an attacker from consuming network resources by establishing connections that " +
		"generate many very small packets. <b>The minimum MSS and maximum MSS parameters may be set to any value " +
		"from 28 to 65,495 bytes.</b></font></p>"+
		"<p><font size=\"1\"> </font></p></td>";

/**
 * Help for the UDP and DNS page: how DNS replies are matched to requests, the cache-poisoning and
 * tunneling options, and the list of extra DNS servers. Its tunneling threshold, 3 - 65,535
 * same-size DNS packets from one source within 1 - 200,000,000 seconds, uses the same numbers as
 * the port-scan range in TCPPOLICY_HELP. The related keys DNS_TUNNELING_COUNT and
 * DNS_TUNELING_TIMEOUT are spelled differently, so copy each name exactly.
 */
public String UDPPOLICY_HELP           = "<td class=\"help\"><b>Changes will not take effect until you select " +
		"\"Apply\".</b><p><b>DNS Policy</b></p><p><font size=\"1\">The Domain Name System (DNS) is used to " +
		"convert computer system names to IP addresses. When you attempt to access another computer by " +
		"specifying the remote system's name, your local system uses DNS to obtain the IP address of the " +
		"other computer. Your system sends a DNS Request containing a question like \"who is " +
		"www.vendor.example\" to a DNS server. The DNS server replies with a DNS Response containing an answer " +
		"such as \"www.vendor.example is 203.0.113.67\". The DNS network protocol is UDP based.</font></p>" +
		"<p><font size=\"1\">If the DNS \"Enable Policy Parameters\" button is selected on the Ally " +
		"Management Console \"General Filtering Options\" page, the Ally performs certain checks during " +
		"each DNS request and response exchange. For example, a DNS response for which there is no " +
		"corresponding DNS request will be discarded, and the DNS ID field in a response must match the " +
		"DNS ID of the associated request. Additionally, protection against DNS Cache Poisoning and DNS " +
		"Tunneling may be optionally enabled on the \"UDP & DNS Policy\" page.</font></p>" +
		"<p><b>Prevent DNS Cache Poisoning</b></p>" +
		"<p><font size=\"1\">Some systems accept DNS information that was not specifically requested. " +
		"This allows an attacker to replace a legitimate name resolution with another address. This is " +
		"referred to as DNS Cache Poisoning. It causes an unsuspecting system to connect to an imposter " +
		"system.</font></p><p><font size=\"1\">When DNS Cache Poisoning Prevention is enabled, the Ally " +
		"records the specific DNS question from each DNS request. Each DNS response is then checked to " +
		"make certain that every returned answer was specifically requested.</font></p>" +
		"<p><b>Prevent DNS Tunneling</b></p><p><font size=\"1\">There are applications that allow network " +
		"conversations to be clandestinely hidden in what appears to be normal DNS traffic. The Ally " +
		"detects this DNS Tunneling by counting the number of DNS messages of the same size sent from " +
		"a particular source IP address during a specified time period. Systems that generate DNS traffic " +
		"in excess of this threshold are added to the dynamic blacklist associated with the adapter on " +
		"which this traffic were received. No further traffic from the dynamically blacklisted system " +
		"will be passed through the Ally until the \"Blacklist Time Period\" has elapsed."+
		"<b>The valid range of values for this parameter is 3 - 65,535 packets during a 1 - 200,000,000 " +
		"second time period.</b></font></p>"+
		"<p><b>Blacklist Viewing and Management</b></p> "+
		"<p><font size=\"1\">  The blacklists can be viewed and managed from the Ally Management Console " +
		"\"Blacklist\" page. The \"Blacklist Time Period\" values can also be configured on that page." +
		"</font></p>"+
		"<p><b>Additional DNS Servers</b></p>"+
		"<p><font size=\"1\">Strict compliance with the DNS protocol specification implies that when a " +
		"DNS request is sent to a DNS server, the associated DNS response will come from that same DNS " +
		"server. However, on many networks DNS responses are received from other DNS servers. In these " +
		"networks DNS name resolution continues to operate, but excessive DNS traffic is generated, and " +
		"systems on these networks are more vulnerable to DNS Cache Poisoning."+
		"</font></p><p><font size=\"1\">The systems on your network are configured to know the address(es) " +
		"of your preferred DNS server(s). If you wish to allow DNS responses from other DNS servers, enter " +
		"these addresses in the \"Additional DNS Servers\" list."+
		"<p><font size=\"1\"><b>To add an IP address to the Additional DNS Server list, key in the address " +
		"(xxx.xxx.xxx.xxx) in the input field below the list box and select \"Add\". You may specify individual " +
		"IP addresses as well as IP address ranges. A range of addresses is specified with the wildcard " +
		"character \"*\", for example, 10.0.0.* or 192.168.*.*. To remove an address from a list, click on " +
		"the address to highlight it, and then select \"Remove\".</b></font></p><p><font size=\"1\"> " +
		"</font></p></td>";

/**
 * From here to infobean, each String holds a short key rather than text, and every value differs
 * from all the others, so any of them can be passed as parametername to getAllyValue or
 * getAllyBoolean below without clashing. Keys are compared as exact Java strings, where case and
 * length matter. These fields are neither static nor final, so each AllyConfig has its own
 * references, and reassigning one on one object leaves every other object unchanged.
 */
public String ALLOW_ARP_PACKETS              = "aa";

public String ALLOW_TCP_PACKETS              = "at";

public String ALLOW_DNS_PACKETS              = "ad";

public String ALLOW_ICMP_PACKETS             = "ai";

public String ALLOW_OTHER_PACKETS            = "ao";

public String ALLOW_UDP_PACKETS              = "au";

public String BLOCK_MANAGEMENT_SYN           = "bm";

/**
 * The three BLACK_LIST_TIMEOUT_ keys line up by name with the three dynamic blacklist categories
 * that BLACKLIST_HELP gives separate time periods for. That help text states a 10 - 200,000,000
 * second range for each of them.
 */
public String BLACK_LIST_TIMEOUT_SCAN        = "bts";

public String BLACK_LIST_TIMEOUT_TUNNEL      = "btd";

public String BLACK_LIST_TIMEOUT_INVALID     = "bti";

public String CONNECTION_TIMEOUT             = "ct";

public String BLOCK_DNS_CACHE_POISONING      = "dc";

public String DISCARD_FRAGMENTED_PACKETS     = "df";

/**
 * Tunnel is spelled three ways in these field names: TUNNELLING here, and TUNNELING and TUNELING
 * further down. Go by the exact identifier when referring to any of them.
 */
public String BLOCK_DNS_TUNNELLING           = "dt";

public String ALLOW_ICMP_DEST_UNREACHABLE    = "du";

public String ALLOW_ICMP_ECHO_PACKETS        = "ec";

public String ALLOW_ICMP_ECHO_REPLY          = "er";

public String IN_OUT_CONNECTION_DELAY        = "id";

/**
 * One of a few keys that are whole words ("inside", "manage", "outside", "version") rather than
 * two- to four-letter codes. They are matched exactly like the short ones.
 */
public String INSIDE_MAC_ADDRESS             = "inside";

public String ALLOW_ICMP_INFO_REPLY          = "ip";

public String ALLOW_ICMP_INFO_REQUEST        = "ir";

/**
 * Read through getAllyValue, a stored 0 comes back as the text "0". TCPPOLICY_HELP says that for
 * the idle timeout, 0 means connections are never reset.
 */
public String IDLE_TIMEOUT                   = "it";

public String LOG_BLACK_LIST_ACTIONS         = "lb";

public String LOG_DROPPED_FRAG_PACKETS       = "ldf";

public String LOG_DROPPED_ICMP_PACKETS       = "ldi";

public String LOG_DROPPED_UDP_PACKETS        = "ldu";

public String LOG_UNDEFINED_FLAGS            = "lf";

public String MANAGER_MAC_ADDRESS            = "manage";

/**
 * Inside and outside variants of one setting are separate keys here and further down (connections,
 * port scan, scan counts and timeouts, invalid destination). This matches the help texts'
 * statement that these settings are configured per adapter.
 */
public String MAXIMUM_CONNECTIONS_INSIDE     = "mci";

public String MAXIMUM_CONNECTIONS_OUTSIDE    = "mco";

/**
 * MSS_MIN and MSS_MAX are independent keys. TCPPOLICY_HELP gives both the same 28 - 65,495 range,
 * and nothing in this class compares the two values with each other.
 */
public String MSS_MIN                        = "minmss";

public String MSS_MAX                        = "maxmss";

public String OUT_IN_CONNECTION_DELAY        = "od";

public String OUTSIDE_MAC_ADDRESS            = "outside";

public String ALLOW_ICMP_PARAM_PROBLEM       = "pp";

/**
 * TCPPOLICY_HELP describes this setting as a choice between SYN and ACK, with ACK as the default.
 * Through getAllyBoolean, a caller compares the stored int with the int for one option and gets
 * true only on an exact match.
 */
public String PORT_SCAN_ON_SYN_ACK           = "psb";

/**
 * GENERALFILTERING_HELP warns that this mode turns off all analysis. When read with
 * getAllyBoolean, false can mean either a different stored value or a failed read, so false alone
 * is not proof that the mode is off.
 */
public String PASS_THROUGH_MODE              = "pt";

public String ALLOW_ICMP_PORT_UNREACHABLE    = "pu";

public String ALLOW_ICMP_REDIRECT            = "re";

public String PORT_SCAN_INSIDE               = "si";

public String PORT_SCAN_OUTSIDE              = "so";

public String ALLOW_ICMP_SOURCE_QUENCH       = "sq";

public String PORT_SCAN_COUNT_INSIDE         = "ssi";

public String PORT_SCAN_COUNT_OUTSIDE        = "sso";

public String PORT_SCAN_TIMEOUT_INSIDE       = "sti";

public String PORT_SCAN_TIMEOUT_OUTSIDE      = "sto";

public String DNS_TUNNELING_COUNT            = "tc";

public String ALLOW_ICMP_TIME_EXCEEDED       = "te";

public String ALLOW_ICMP_TIME_REPLY          = "tr";

public String ALLOW_ICMP_TIME_REQUEST        = "ts";

public String DNS_TUNELING_TIMEOUT           = "tt";

public String ALLOW_NON_IP_ARP_PACKETS       = "ut";

public String ALLY_VERSION                   = "version";

public String ZERO_SHORT_PACKETS             = "zp";

/**
 * Its value "sit" begins with "si", the value of PORT_SCAN_INSIDE. Keys are compared whole, so the
 * two never match each other.
 */
public String SYSTEM_INFO_TIMEOUT            = "sit";

public String ALLOW_ICMP_ADDRESS_MASK_REQUEST = "amr";

public String ALLOW_ICMP_ADDRESS_MASK_REPLY   = "amp";

public String ALLOW_ICMP_TRACEROUTE           = "atr";

public String ALLOW_ICMP_CONVERSION_ERROR     = "ce";

public String ALLOW_ICMP_DOMAIN_NAME_REQUEST  = "dnr";

public String ALLOW_ICMP_DOMAIN_NAME_REPLY    = "dnp";

public String REPLY_ALL_PING                  = "eas";

public String INVALID_DEST_INSIDE             = "bidi";

public String INVALID_DEST_OUTSIDE            = "bido";

/**
 * The flood-alert interval in GENERALFILTERING_HELP is given in minutes, while the other time
 * ranges in the help texts are in seconds. Values read through getAllyValue are bare numbers, so
 * callers must track which unit goes with which key.
 */
public String FLOOD_ALERT_DURATION            = "ft";

/**
 * Index 1 and index 2 each pair an address key with a version or level key for the same server,
 * two servers per kind.
 */
public String SNMP_IPADDRESS1                 = "sna1";

public String SNMP_VERSION1                   = "snv1";

public String SNMP_IPADDRESS2                 = "sna2";

public String SNMP_VERSION2                   = "snv2";

public String SYSLOG_IPADDRESS1               = "sya1";

public String SYSLOG_LEVEL1                   = "sl1";

public String SYSLOG_IPADDRESS2               = "sya2";

public String SYSLOG_LEVEL2                   = "sl2";

/**
 * Scratch bean that getHostnameinfo hands to the native getAllyString and then reads tempstring
 * from. It belongs to the instance, so it keeps the last value written into it until the next
 * call. Every AllyConfig, including the short-lived ones the helpers create, gets its own new
 * UserInfoBean.
 */
public UserInfoBean infobean = new UserInfoBean();

/**
 * The native methods from here on are implemented in the library loaded by the static block; Java
 * supplies only their signatures. Each takes as userInfo the credentials string the helpers below
 * build as name/password, and each declares AllyUserException. userLogon is the only one that
 * returns a boolean.
 */
public native boolean userLogon(String userInfo) throws AllyUserException;
/**
 * Returns the adapter count as an int. getAdapterInfo takes an int adapterIndex and, being void,
 * can hand data back only by filling the AdapterInfoBean passed to it.
 */
public native int getAdapterCount(String userInfo) throws AllyUserException;
public native void getAdapterInfo(String userInfo, int adapterIndex,
    AdapterInfoBean info) throws AllyUserException;
/**
 * Takes only the credentials and returns nothing, so its only visible results are effects on the
 * device side or an AllyUserException. The same holds for ALLYDefaultSettings, ClearEvent,
 * ALLYAgentReread, ALLYAgentRestart, SetIPDHCP and AcceptEULA.
 */
public native void TomcatShutdown(String userInfo) throws AllyUserException;
/**
 * The argument order here is username, password, fullname, level, but UserSetInformation below
 * takes username, fullname, password, level. The swapped arguments are all Strings, so a call that
 * mixes up the two orders compiles without complaint.
 */
public native int UserAdd(String userInfo, String username, String password,
    String fullname, int level) throws AllyUserException;
public native void ALLYDefaultSettings(String userInfo) throws AllyUserException;
public native void TomcatReboot(String userInfo) throws AllyUserException;
/**
 * Takes the same bean type as the infobean field. The method is void, so the list can come back
 * only through that bean's fields.
 */
public native void UserList(String userInfo, UserInfoBean info) throws
    AllyUserException;
public native int UserSetInformation(String userInfo, String username, String
    fullname, String password, int level) throws AllyUserException;
/**
 * Takes a User, the same type the helpers read from the ally_user session attribute, as the object
 * to fill. It also returns an int whose meaning this class does not define.
 */
public native int UserGetInformation(String userInfo, String username, User info)
    throws AllyUserException;
public native int UserDelete(String userInfo, String username) throws
    AllyUserException;
/**
 * Takes the target username and the new password, with no separate argument for the current
 * password beyond the credentials string.
 */
public native int UserChangePassword(String userInfo, String username, String
    password) throws AllyUserException;

/**
 * The two-argument native form. The three-argument getAllyValue further down has the same name,
 * and Java tells the two apart by their parameter lists. The key may be any String, including one
 * of the key fields above, and the result is a plain int.
 */
public native int getAllyValue(String userInfo, String value) throws
    AllyUserException;
/**
 * Capitalization differs between this setter and its reader: SetALLYValue against getAllyValue,
 * and likewise SetALLYString against getAllyString. Searching by one spelling will not find the
 * other.
 */
public native int SetALLYValue(String userInfo, String value, int info) throws
    AllyUserException;

/**
 * Fills a StatInfoBean. ClearPacketStat and PacketStatWrite further down have statistics-related
 * names, but they take no bean.
 */
public native void GetPacketStat(String userInfo, StatInfoBean info) throws
    AllyUserException;

/**
 * GetBlackList, GetPermBlackList and GetPermWhiteList share one shape: credentials plus a
 * ListInfoBean to fill, with no adapter argument. The add and remove calls below do take an int
 * adapter, so a read returns whatever the native side puts in the bean for both sides together or
 * however it chooses.
 */
public native void GetBlackList(String userInfo, ListInfoBean info) throws
    AllyUserException;
public native void GetPermBlackList(String userInfo, ListInfoBean info) throws
    AllyUserException;
public native void GetPermWhiteList(String userInfo, ListInfoBean info) throws
    AllyUserException;
/**
 * Unlike the list getters above, this one both fills the ListInfoBean and returns an int.
 */
public native int getNotificationMessages(String userInfo, ListInfoBean info)
    throws AllyUserException;

/**
 * Fills an AdapterInfoBean, the same type getAdapterInfo uses.
 */
public native void GetIPAddress(String userInfo, AdapterInfoBean adapter) throws
    AllyUserException;
/**
 * Takes five String parameters in the order IP, Mask, Gateway, DNSServer, AdapterName. The
 * compiler cannot catch a call with these in the wrong order, so callers must match this order
 * exactly.
 */
public native int SetIPAddress(String userInfo, String IP, String
                               Mask, String Gateway, String DNSServer,
                               String AdapterName) throws AllyUserException;
/**
 * The add and remove calls from here through RemovePermWhiteList take the address as a String plus
 * an int adapter. Wildcard entries such as 10.0.0.* therefore reach the native side unchanged at
 * this level. This class does not define which int stands for which side.
 */
public native int AddPermBlackList(String userInfo, String ipAddr,
                                   int adapter) throws AllyUserException;
public native int AddPermWhiteList(String userInfo, String ipAddr,
                                   int adapter) throws AllyUserException;
public native int ClearIPBlackList(String userInfo, String ipAddr,
                                   int adapter) throws AllyUserException;
public native int RemovePermBlackList(String userInfo, String ipAddr,
                                      int adapter) throws AllyUserException;
public native int RemovePermWhiteList(String userInfo, String ipAddr,
                                      int adapter) throws AllyUserException;
/**
 * Returns an int. STATISTICS_HELP says clearing erases the stored running totals as well as the
 * display.
 */
public native int ClearPacketStat(String userInfo) throws AllyUserException;
/**
 * The filename is passed through as a plain String; nothing in this class builds or checks the
 * path.
 */
public native int PacketStatWrite(String userInfo, String filename) throws
    AllyUserException;

/**
 * Profile reads and writes use the same bean type, UserInfoBean, in both directions.
 */
public native void UserGetProfile(String userInfo, UserInfoBean info) throws
    AllyUserException;
public native void UserSetProfile(String userInfo, UserInfoBean info) throws
    AllyUserException;
/**
 * Has the same parameter and return types as the native getAllyValue. ALLYAgentSetValue likewise
 * matches SetALLYValue, except that its String parameter is called name. Nothing in this class
 * decides which family a given key belongs to.
 */
public native int ALLYAgentGetValue(String userInfo, String value) throws
    AllyUserException;
public native int ALLYAgentSetValue(String userInfo, String name, int value)
    throws AllyUserException;

/**
 * Returns an int status, while its companion SetIPDHCP takes only credentials and returns nothing.
 */
public native int GetDHCPStatus(String userInfo) throws AllyUserException;
public native void SetIPDHCP(String userInfo) throws AllyUserException;

/**
 * GetSpeedDuplex returns a single int, while SetSpeedDuplex takes speed and duplex as two separate
 * ints. This class does not define how one int carries both values.
 */
public native int GetSpeedDuplex(String userInfo) throws AllyUserException;
public native int SetSpeedDuplex(String userInfo, int speed, int duplex) throws
    AllyUserException;
public native void ALLYAgentReread(String userInfo) throws AllyUserException;
public native void ALLYAgentRestart(String userInfo) throws AllyUserException;
/**
 * Shares its first five parameters with EventLog below: credentials, log type, start event, end
 * event and an event id filter. This one is void and fills an EventInfoBean, while EventLog
 * returns an int and takes a filename in place of the bean. The filter options EVENTLOG_HELP
 * describes appear here only as plain ints.
 */
public native void EventLog100(String userInfo, int eventlogtype, int
                               StartEvent, int EndEvent, int eventidfilter,
                               EventInfoBean info) throws AllyUserException;
/**
 * getHostnameinfo calls this with the literal key "hostname", which is not one of the key fields
 * above. The string result is read back from the bean's tempstring field.
 */
public native void getAllyString(String userInfo, String value,
                                 UserInfoBean info) throws AllyUserException;


/**
 * Same parameter list as getAllyString, under the agent-prefixed family of names.
 */
public native void ALLYAgentGetString(String userInfo, String value,
                                 UserInfoBean info) throws AllyUserException;
public native int ALLYAgentSetString(String userInfo, String value, String value2) throws
    AllyUserException;

public native int EventLog(String userInfo, int eventlogtype, int StartEvent,
                           int EndEvent, int eventidfilter, String filename)
    throws AllyUserException;
public native void ClearEvent(String userInfo) throws AllyUserException;

/**
 * The time comes back through an EventInfoBean, the same bean type the event log reader fills.
 * SetTime and TomcatSetTime both take the time as one String.
 */
public native void GetTime(String userInfo, EventInfoBean info) throws
    AllyUserException;
public native void SetTime(String userInfo, String Time) throws
    AllyUserException;
public native void TomcatSetTime(String userInfo, String Time) throws
    AllyUserException;

/**
 * Returns an int rather than a boolean, and AcceptEULA returns nothing. The license text itself is
 * the EULA field above, and neither call receives it.
 */
public native int ALLYHaveAccept(String userInfo) throws AllyUserException;
public native void AcceptEULA(String userInfo) throws AllyUserException;

/**
 * Both status calls take only credentials and return an int whose codes this class does not
 * define.
 */
public native int ServiceStatusALLYAgent(String userInfo) throws
    AllyUserException;
public native int ServiceStatusWatchDog(String userInfo) throws
    AllyUserException;

/**
 * Get, Add and Remove triples follow for three lists: management access, the DNS cache list and
 * WLDestPort. In each triple, Get is void and fills a ListInfoBean, while Add and Remove take one
 * String named ipAddr and return an int. Unlike the blacklist calls, none of them takes an adapter
 * argument.
 */
public native void GetManagement(String userInfo, ListInfoBean info) throws
    AllyUserException;
public native int AddManagement(String userInfo, String ipAddr) throws
    AllyUserException;
public native int RemoveManagement(String userInfo, String ipAddr) throws
    AllyUserException;

public native void GetDNSCacheList(String userInfo, ListInfoBean info) throws
    AllyUserException;
public native int AddDNSCacheList(String userInfo, String ipAddr) throws
    AllyUserException;
public native int RemoveDNSCacheList(String userInfo, String ipAddr) throws
    AllyUserException;

public native void GetWLDestPort(String userInfo, ListInfoBean info) throws
    AllyUserException;
public native int AddWLDestPort(String userInfo, String ipAddr) throws
    AllyUserException;
public native int RemoveWLDestPort(String userInfo, String ipAddr) throws
    AllyUserException;

/**
 * ConfigRestore and ConfigSave both take a filename String and return an int. By SAVERESTORE_HELP,
 * the saved configuration covers every parameter except the password.
 */
public native int ConfigRestore(String userInfo, String filename) throws
    AllyUserException;
public native int ConfigSave(String userInfo, String filename) throws
    AllyUserException;

/**
 * String counterpart of SetALLYValue. Its reader is spelled getAllyString, not getALLYString.
 */
public native int SetALLYString(String userInfo, String value, String info) throws
    AllyUserException;

/**
 * Takes the whole message selection as one String plus an int named enableSyslog, and returns an
 * int. The similarly named getNotificationMessages returns data through a ListInfoBean instead, so
 * writing and reading use different shapes.
 */
public native int setNotificationMessages(String userInfo, String messages,
                                      int enableSyslog) throws
     AllyUserException;

/**
 * This returns the device host name read under the "hostname" key, or "error" when the session has
 * no "ally_user" attribute or the native call throws.
 */
public String getHostnameinfo(HttpServletRequest request, HttpServletResponse response)
  {
	  // A new instance is built for the native call even though this method already runs on one.
	  // The class is already initialized by then, so the library is not loaded again, and the new
	  // object's own infobean and fields go unused.
	  AllyConfig config = new AllyConfig();
	  // getSession() with no argument creates a session when none exists. A first request without
	  // a session therefore gets a fresh one with no ally_user attribute and ends at the null
	  // check below. If the attribute holds some other type, the cast throws ClassCastException,
	  // which this method does not catch.
	  User userInfo = (User)request.getSession().getAttribute("ally_user");
	  // The check comes before the credentials string is built, because calling getUserName() on a
	  // null reference would throw NullPointerException.
	  if(userInfo == null)
		  return "error";
	  // The native calls take the session user's credentials as "name/password".
	  String userinfoString = userInfo.getUserName()+"/"+userInfo.getUserPassword();
	  // For example, a session user named admin with password pw1 gives the credentials string
	  // admin/pw1.
	  try {
	  		// The bean passed here is this.infobean, not config's, because the return statement
	  		// reads the value back from this instance.
	  		config.getAllyString(userinfoString, "hostname", this.infobean);

		}
		catch (AllyUserException e) {
			// Only AllyUserException is caught, and it yields the same "error" as a missing
			// session user. A caller therefore cannot tell those two cases apart from the result.
			return "error";
		}

	// tempstring is read straight from the bean after the call, so whatever the native side left
	// there is returned. The value also stays in this.infobean for later reads on this instance.
	return this.infobean.tempstring;
  }

/**
 * Returns the int stored under parametername as decimal text, or "error" when there is no session
 * user or the native read throws AllyUserException. It overloads the two-argument native
 * getAllyValue and calls it on a new instance with the session credentials. A stored 300 gives
 * "300" and a stored -1 gives "-1". String.valueOf on an int yields only digits with an optional
 * minus sign, so "error" is the only non-numeric result, and callers can test for it before
 * parsing.
 */
public String getAllyValue(HttpServletRequest request, HttpServletResponse response, String parametername)
  {
  	  // This 0 is never returned: every path either assigns it from the native call or returns
  	  // "error" first.
  	  int parametervalue = 0;
  	  AllyConfig config = new AllyConfig();
  	  // Same session lookup as in getHostnameinfo, with the same effects: a missing session gets
  	  // created, and an attribute of another type makes the cast throw ClassCastException.
  	  User userInfo = (User)request.getSession().getAttribute("ally_user");
	  if(userInfo == null)
		  return "error";
	  String userinfoString = userInfo.getUserName()+"/"+userInfo.getUserPassword();
  	  try {
		// This resolves to the native two-argument overload, not to this method, because only that
		// one takes exactly two String arguments.
		parametervalue = config.getAllyValue(userinfoString, parametername);


	}catch (AllyUserException e) {
		return "error";
	}
    // No range or unit is applied to the value: the int is turned into text exactly as the native
    // call returned it.
    return String.valueOf(parametervalue);
  }

/**
 * Reads the int for parametername and reports whether it equals radio. With radio 2, a stored 2
 * gives true, and a stored 1 or 0 gives false. A missing session user and an AllyUserException
 * also give false, so false alone does not show whether the read succeeded.
 */
public boolean getAllyBoolean(HttpServletRequest request, HttpServletResponse response, String parametername, int radio)
{
    // As in getAllyValue, this initial 0 never reaches the comparison: a failed read returns
    // before it.
    int parametervalue = 0;
    AllyConfig config = new AllyConfig();
    User userInfo = (User) request.getSession().getAttribute("ally_user");

    // Returns false here, where the string methods return "error", because the result type is
    // boolean.
    if (userInfo == null)
      return false;
    String userinfoString = userInfo.getUserName() + "/" + userInfo.getUserPassword();
    try
    {
      // The same two-argument native call; its int result goes straight into the equality test
      // with no range check.
      parametervalue = config.getAllyValue(userinfoString, parametername);
    }
    catch (AllyUserException e)
    {
      return false;
    }

    // This is exact int equality, with no threshold or bit test, so a stored 3 does not match
    // radio 1 even though both are nonzero.
    if (parametervalue == radio)
      return true;
    else
      return false;
  }

}
