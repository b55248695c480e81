/*
 * Holds the two strings the A/B test engineering screen shows: the saved run mode and a version
 * label.
 */
package com.telvilia.mobile.domain.eng.model;

public class ABTestMvpEngModel {
    private String mode;
    private String version;

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    public void setVersion(String version) { this.version = version; }

    public String getVersion() {
        return version;
    }
}
