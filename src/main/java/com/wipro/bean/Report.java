/*
 * Holds one analyzed file's name and path together with the violations found in it, exposed only
 * through getters.
 */
package com.wipro.bean;

import java.util.List;

public class Report {
    private String fileName;
    private String fileLocation;
    private List<Risk> violationList;

    public Report(String fileName, String fileLocation, List<Risk> violationList) {
        this.fileName = fileName;
        this.fileLocation = fileLocation;
        // The list is kept as passed, not copied, so later changes by the caller show through.
        this.violationList = violationList;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    public List<Risk> getViolationList() {
        return violationList;
    }
}
