/*
 * Builds one HTML page from a list of analysis reports. It loads a template from the code review
 * folder under the working directory and renders each report as a heading and its file location,
 * plus a table when it has violations. That markup replaces the ##Report## marker in the template,
 * and the page is written to a file named by today's date. Any exception is caught and printed, so
 * callers see no exception and get no file.
 */
package com.wipro.code;

import com.wipro.bean.Report;
import com.wipro.bean.Risk;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReportGenerator {

	/**
	 * Markup accumulates in this field and is never cleared, so a second call on the same instance
	 * repeats the earlier reports before the new ones.
	 */
	String reportText = " ";

	String reportIn = "";

	public void generateReport(List<Report> reportList) {

		try {
			System.out.println(reportList.size());
			System.out.println(System.getProperty("user.dir"));

			reportIn = new String(Files.readAllBytes(Paths.get(System.getProperty("user.dir")+"//code review//HtmlTemplate.txt")));
			for (Report report : reportList) {

				reportText = reportText.concat("<div class=\"container\">\r\n" +
						"  <h3>" + report.getFileName() + "</h3>\r\n" +
						"  <p class=\"bg-primary\">" + report.getFileLocation() + "</p> ");

				List<Risk> violationList = report.getViolationList();
				if (!violationList.isEmpty())
				{
					reportText = reportText.concat("<table class=\"table table-striped table-hover\"><thead>\r\n"
							+ "      <tr>\r\n"
							+ "        <th>Violation</th>\r\n"
							+ "        <th>Risk Level</th>\r\n"
							+ "        <th>Reason</th>\r\n"
							+ "        <th>Mitigration</th>\r\n"
							+ "      </tr>\r\n"
							+ "    </thead><tbody>");

					for (Risk risk : violationList)
					{
						reportText = reportText.concat("<tr><td>" + risk.getViolation() + "</td>");

						// Only High, Medium and Low, in any letter case, produce a risk cell; any
						// other level adds none, which leaves that row one cell short.
						if (risk.getRiskLevel().equalsIgnoreCase("High"))
							reportText = reportText.concat("<td class='btn-danger'>" + risk.getRiskLevel() + "</td>");

						if (risk.getRiskLevel().equalsIgnoreCase("Medium"))
							reportText = reportText.concat("<td class='btn-warning'>" + risk.getRiskLevel() + "</td>");

						if (risk.getRiskLevel().equalsIgnoreCase("Low"))
							reportText = reportText.concat("<td class='btn-info'>" + risk.getRiskLevel() + "</td>");

						reportText = reportText.concat("<td>" + risk.getReason() + " (" + risk.getRemarks() + ") </td>");
						reportText = reportText.concat("<td>" + risk.getMitigation() + "</td>");

						reportText = reportText.concat("</tr>");
					}

					reportText = reportText.concat("</tbody>\r\n"
							+ "  </table>\r\n");

				}

				reportText = reportText.concat("</div>");
			}

			// Literal replacement so backslashes and '$' in paths are kept as-is
			reportIn = reportIn.replace("##Report##",reportText);
			System.out.println(reportIn);
			String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
			String reportPath = System.getProperty("user.dir") + "//code review//reports//report_" + currentDate + ".html";
			// CREATE with TRUNCATE_EXISTING means a second run on the same day overwrites that
			// day's file; getBytes encodes with the platform default charset.
			Files.write(Paths.get(reportPath), reportIn.getBytes(), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);


		} catch (Exception e) {
			System.out.println("Error when writing report file:\n" + e.toString());
		}
	}

}
