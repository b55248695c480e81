/*
 * Maps each execute type to a one-letter code and back; find scans values() in order, returns null
 * when no code matches, and throws NullPointerException for a null argument.
 */
package com.telvilia.mobile.common.appexecutetype;

public enum AppExecuteType {
    INSTALL("I"),
    NORMAL("N"),
    UPDATE("U");

    private String executeType;

    AppExecuteType(String executeType) {
        this.executeType = executeType;
    }

    public String getType() {
        return executeType;
    }

    public static AppExecuteType find(String executeType) {
        for (AppExecuteType type : values()) {
            if (executeType.equals(type.getType())) {
                return type;
            }
        }
        return null;
    }
}
