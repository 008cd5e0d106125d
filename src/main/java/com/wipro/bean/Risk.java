/*
 * Holds one rule violation found in a scanned file, together with its reason and remarks. The
 * constructor derives the mitigation text and the risk level from the violation name, so callers
 * supply only three strings. The HTML report and the console summary read these values back
 * through the getters.
 */
package com.wipro.bean;

public class Risk {
    private String violation;
    private String riskLevel;
    private String reason;
    private String mitigation;
    private String remarks;

    public Risk(String violation, String reason, String remarks) {
        super();
        this.violation = violation;
        this.reason = reason;
        this.remarks = remarks;
        // Runs after the fields are assigned; the setters it calls fill riskLevel and mitigation,
        // which no constructor parameter supplies.
        addMitigation(violation);
    }

    /**
     * Matches the name case-insensitively against four known names. For example,
     * "variable_length_violation" gets level High. Any other name leaves mitigation and riskLevel
     * null. A null violation throws NullPointerException because equalsIgnoreCase is called on it.
     */
    private void addMitigation(String violation) {

        if (violation.equalsIgnoreCase("MAX_CODE_LINE_EXCEED_VIOLATION")) {
            this.setMitigation("Please try to reduce the step count or create more modular code");
            this.setRiskLevel("High");
        } else if (violation.equalsIgnoreCase("VARIABLE_LENGTH_VIOLATION")) {
            this.setMitigation("Please try to reduce the lenght of the Variable");
            this.setRiskLevel("High");
        } else if (violation.equalsIgnoreCase("VARIABLE_NAMING_CONVENTION_VIOLATION")) {
            this.setMitigation("Please try to Name Variable properly starts with Caps");
            this.setRiskLevel("High");
        } else if (violation.equalsIgnoreCase("VARIABLE_HARDCODED_VALUE_VIOLATION")) {
            this.setMitigation("Please try to reduce the use of Harcoded Values in Variable");
            this.setRiskLevel("Low");
        }

    }

    public String getViolation() {
        return violation;
    }

    public void setViolation(String violation) {
        this.violation = violation;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getMitigation() {
        return mitigation;
    }

    public void setMitigation(String mitigation) {
        this.mitigation = mitigation;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
