/*
 * Describes one A/B test by its number, with enums for its lifetime, its logging mode and the
 * variant a user can get.
 */
package com.telvilia.mobile.common.abtest;

import androidx.annotation.Nullable;

public final class ABTestInfo {
    /**
     * The constructor does not set it and it can be reassigned, so it stays null until something
     * assigns it.
     */
    @Nullable
    public String key;
    public final int testId;
    public final LifeCycle lifeCycle;
    public final LogType logType;


    public ABTestInfo(final int testId, final LifeCycle lifeCycle, final LogType logType) {
        this.testId = testId;
        this.lifeCycle = lifeCycle;
        this.logType = logType;
    }


    public enum LifeCycle {
        APPLICATION,
        NON_APPLICATION
    }

    public enum LogType {
        ON_QUERY,
        SEVER_SIDE,
        MANUAL,
    }

    public enum Value {
        A,
        B,
        C,
        D,
        E,
        F,
        G,
        NOT_APPLICABLE,
        UNKNOWN
    }

}
