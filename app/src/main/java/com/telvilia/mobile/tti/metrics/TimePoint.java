package com.telvilia.mobile.tti.metrics;

/**
 * One named moment on a screen's timeline, in the time base of the logger that marked it.
 */
public class TimePoint {
    public enum Name {
        CREATE,
        INFLATED,
        REQUEST,
        RESPONSE,
        RECEIVED,
        BOUND,
        SUBMIT,
        FINISH
    }

    private final Name name;

    private final long time;

    public TimePoint(final Name name, final long time) {
        this.name = name;
        this.time = time;
    }

    public Name getName() {
        return name;
    }

    public long getTime() {
        return time;
    }
}
