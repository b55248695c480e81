/*
 * Holds one timed span of a screen's measurement, named by one of six stages from TOTAL to
 * TIME_TO_INTERACT, with its start and end times in the same time base.
 */
package com.telvilia.mobile.tti.metrics;

/**
 * One named span on a screen's timeline, from its start time to its end time.
 */
public class TimeBar {
    public enum Name {
        TOTAL,
        NETWORK,
        INFLATING,
        BINDING,
        IMAGE_LOADING,
        TIME_TO_INTERACT
    }

    private final Name name;

    private final long startTime;

    private final long endTime;

    public TimeBar(final Name name, final long startTime, final long endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Name getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * This is a plain difference: a bar from 1200 to 1450 gives 250, and an end before the start
     * gives a negative duration.
     */
    public long getDuration() {
        return endTime - startTime;
    }
}
