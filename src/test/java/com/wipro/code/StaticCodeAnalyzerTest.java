/*
 * Unit tests that write XAML text into a temporary Main.xaml and check the violations the analyzer
 * reports for it, including their order, risk level and remarks, and the exact line-count
 * boundary.
 */
package com.wipro.code;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.wipro.bean.Risk;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StaticCodeAnalyzerTest {

	@TempDir
	Path dir;

	/**
	 * Each call overwrites the same Main.xaml, so only the latest content is analyzed.
	 */
	List<Risk> analyze(String xaml) throws Exception {
		Path file = Files.writeString(dir.resolve("Main.xaml"), xaml);
		return new StaticCodeAnalyzer().performStaticAnalysis(file.toFile()).getViolationList();
	}

	@Test
	void eachVariableRuleGivesItsViolation() throws Exception {
		// an external DTD is not fetched
		List<Risk> risks = analyze("<!DOCTYPE Activity SYSTEM \"none.dtd\"><Activity><Sequence><Sequence.Variables>"
				+ "<Variable Name=\"" + "L".repeat(31) + "\" /><Variable Name=\"lower\" />"
				+ "<Variable Name=\"Limit\" Default=\"5\" /><Variable Name=\"" + "C".repeat(30) + "\" />"
				+ "</Sequence.Variables></Sequence></Activity>");
		// Thirty-one characters break the length rule while exactly thirty pass it, and "lower"
		// breaks only the capitalization rule.
		assertEquals(List.of("VARIABLE_LENGTH_VIOLATION High", "VARIABLE_NAMING_CONVENTION_VIOLATION High",
				"VARIABLE_HARDCODED_VALUE_VIOLATION Low"),
				risks.stream().map(r -> r.getViolation() + " " + r.getRiskLevel()).toList());
		assertEquals("Limit = 5", risks.get(2).getRemarks());
	}

	@Test
	void lineLimitIsFiveHundred() throws Exception {
		// 499 newlines make 500 lines, which is within the limit; one more newline gives 501.
		assertEquals(List.of(), analyze("<Activity>" + "\n".repeat(499) + "</Activity>"));
		List<Risk> risks = analyze("<Activity>" + "\n".repeat(500) + "</Activity>");
		assertEquals("MAX_CODE_LINE_EXCEED_VIOLATION", risks.get(0).getViolation());
		assertEquals("501 lines", risks.get(0).getRemarks());
	}
}
