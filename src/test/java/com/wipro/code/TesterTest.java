/*
 * End-to-end tests that launch Tester in a child JVM whose working directory is a temporary folder
 * holding a code review/reports directory, the HTML template and, optionally, a Main.xaml. They
 * check the exit code and the console output, and for the high-risk case they also check the
 * single HTML report that is written.
 */
package com.wipro.code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TesterTest {

	@TempDir
	Path dir;

	String output;

	int runTester(String variable) throws Exception {
		Files.createDirectories(dir.resolve("code review/reports"));
		// The template path is resolved against the test's own working directory, before the child
		// process starts in a different one.
		Files.copy(Path.of("code review/HtmlTemplate.txt"), dir.resolve("code review/HtmlTemplate.txt"));
		if (variable != null)
			Files.writeString(dir.resolve("Main.xaml"), "<Activity><Sequence><Sequence.Variables>" + variable
					+ "</Sequence.Variables></Sequence></Activity>");
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), Tester.class.getName())
				.directory(dir.toFile()).redirectErrorStream(true).start();
		// Output is drained before waitFor so that a full pipe cannot stall the child.
		output = new String(process.getInputStream().readAllBytes());
		return process.waitFor();
	}

	@Test
	void highRiskFailsTheRunAndIsReported() throws Exception {
		assertEquals(255, runTester("<Variable Name=\"lower\" />"), output);
		assertTrue(output.contains("VIOLATION: VARIABLE_NAMING_CONVENTION_VIOLATION RISK LEVEL:High"), output);
		File[] reports = dir.resolve("code review/reports").toFile().listFiles();
		assertEquals(1, reports.length);
		// Report names carry a date written as two, two and four digits.
		assertTrue(reports[0].getName().matches("report_\\d\\d-\\d\\d-\\d{4}\\.html"));
		String html = Files.readString(reports[0].toPath());
		for (String part : List.of("<h3>Main.xaml</h3>", "VARIABLE_NAMING_CONVENTION_VIOLATION", "btn-danger"))
			assertTrue(html.contains(part), part);
	}

	@Test
	void lowRiskPasses() throws Exception {
		assertEquals(0, runTester("<Variable Name=\"Limit\" Default=\"5\" />"), output);
		assertTrue(output.contains("VARIABLE_HARDCODED_VALUE_VIOLATION"), output);
	}

	@Test
	void noWorkflowPasses() throws Exception {
		assertEquals(0, runTester(null), output);
	}
}
