/*
 * Describes one A/B test. The id, life cycle and log type are fixed at construction, while
 * description stays null until assigned. Value lists seven lettered values plus NOT_APPLICABLE and
 * UNKNOWN.
 */
package com.telvilia.mobile.abtest.extentions;

public final class ABTestInfo {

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

    public enum LifeCycle {
        APPLICATION,
        NON_APPLICATION,
        USER_UPDATABLE
    }

    public enum LogType {
        ON_QUERY,
        SEVER_SIDE,
        MANUAL
    }

    public final int testId;
    public String description;
    public final LifeCycle lifeCycle;
    public final LogType logType;

    public ABTestInfo(final int testId, final LifeCycle lifeCycle, final LogType logType) {
        this.testId = testId;
        this.lifeCycle = lifeCycle;
        this.logType = logType;
    }
}
