/*
 * Checks a workflow XML file against fixed style rules and returns a Report listing the
 * violations. The file is read twice: once as lines for the length rule, then parsed as XML so
 * each Variable element's Name and Default attributes can be checked. Violations follow document
 * order, with the line rule first.
 */
package com.wipro.code;

import com.wipro.bean.Report;
import com.wipro.bean.Risk;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class StaticCodeAnalyzer {

	static final int MAX_CODE_LINES = 500;
	static final int MAX_VARIABLE_LENGTH = 30;

	public Report performStaticAnalysis(File file) throws Exception {

		List<Risk> violationList = new ArrayList<>();

		// 501 lines exceeds the limit of 500; exactly 500 does not.
		int lineCount = Files.readAllLines(file.toPath()).size();
		if (lineCount > MAX_CODE_LINES)
			violationList.add(new Risk("MAX_CODE_LINE_EXCEED_VIOLATION",
					"The workflow has more than " + MAX_CODE_LINES + " lines", lineCount + " lines"));

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// External entities and DTDs are not loaded, so a DOCTYPE pointing at a missing file still
		// parses.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		NodeList variables = factory.newDocumentBuilder().parse(file)
				.getElementsByTagName("Variable");
		for (int i = 0; i < variables.getLength(); i++) {
			Element variable = (Element) variables.item(i);
			String name = variable.getAttribute("Name");

			if (name.length() > MAX_VARIABLE_LENGTH)
				violationList.add(new Risk("VARIABLE_LENGTH_VIOLATION",
						"The variable name is longer than " + MAX_VARIABLE_LENGTH + " characters", name));

			// A missing Name reads as an empty string, and the isEmpty test must come before
			// charAt to avoid an index exception.
			if (name.isEmpty() || !Character.isUpperCase(name.charAt(0)))
				violationList.add(new Risk("VARIABLE_NAMING_CONVENTION_VIOLATION",
						"The variable name does not start with a capital letter", name));

			// Presence alone counts, so even an empty Default is flagged.
			if (variable.hasAttribute("Default"))
				violationList.add(new Risk("VARIABLE_HARDCODED_VALUE_VIOLATION",
						"The variable has a hard-coded default value", name + " = " + variable.getAttribute("Default")));
		}

		return new Report(file.getName(), file.getPath(), violationList);
	}
}
