/*
 * Maps each way the app was started (install, normal run, update) to a one-letter code.
 */
package com.telvilia.mobile.domain.intro;

public enum AppExecuteType {
    INSTALL("I"),
    NORMAL("N"),
    UPDATE("U");

    private String code;

    AppExecuteType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
