/*
 * Runs the static analysis over every file under the working directory whose path contains
 * ".xaml", prints each resulting report to the console and writes the HTML report. The program
 * ends with exit status -1 when any violation is rated High. Analysis, printing and HTML
 * generation all share the one reportList built in the first loop.
 */
package com.wipro.code;

import com.wipro.bean.Report;
import com.wipro.bean.Risk;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.TrueFileFilter;

public class Tester {

	public static void main(String[] args) {

		List<File> XmlFileList = null;
		List<Report> reportList = new ArrayList<>();

		File dir = new File(System.getProperty("user.dir"));
		System.out.println("Tester: " + System.getProperty("user.dir"));

		try {
			Collection<File> files = FileUtils.listFiles(dir, TrueFileFilter.INSTANCE, TrueFileFilter.INSTANCE);

			XmlFileList = new ArrayList<>();
			for (File file : files) {
				// The check is on the whole canonical path, so a file inside a directory whose
				// name contains ".xaml" also matches.
				if (file.getCanonicalPath().contains(".xaml")) {
					XmlFileList.add(file);
				}
			}

			// This loop sits inside the try, so an exception from one file stops analysis of the
			// rest. Reports already added are still printed and written.
			for (File file : XmlFileList) {
				StaticCodeAnalyzer analysis = new StaticCodeAnalyzer();
				Report report = analysis.performStaticAnalysis(file);
				reportList.add(report);
			}
		} catch (Exception e) {
			System.out.println("Exception" + e);
		}
		
		System.out.println("*************** REPORT GENERATION ********************");
		for(Report report:reportList){
			System.out.println("******************************************************");
			System.out.println("FILE NAME: " + report.getFileName());
			System.out.println("FILE LOCATION: " + report.getFileLocation());
			List<Risk> violationList = report.getViolationList();
			System.out.println("############### VIOLATION LIST #################");
			
			if(!violationList.isEmpty())
			{
				for(Risk risk: violationList)
				{
					System.out.println("VIOLATION: " + risk.getViolation() + " RISK LEVEL:" + 
							risk.getRiskLevel() + " REASON: " + risk.getReason() + 
							" MITIGATION: " + risk.getMitigation());
					System.out.println("- - - - - - - - - - - - - - - - - - - - - - - -");
				}
			}
			else
			{
				System.out.println("NIL");
			}
			
			System.out.println("******************************************************");
		
		}
		
		ReportGenerator reportObj = new ReportGenerator();
		reportObj.generateReport(reportList);

		// Return failure based on report results
		for(Report report : reportList){
			List<Risk> violationList = report.getViolationList();
			for(Risk risk : violationList){
				// The first High risk, in any letter case, ends the JVM with status -1 after the
				// report is written; with none, main returns normally.
				if (risk.getRiskLevel().equalsIgnoreCase("HIGH"))
					System.exit(-1);
			}
		}
	}

}
