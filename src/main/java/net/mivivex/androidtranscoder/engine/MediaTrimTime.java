package net.mivivex.androidtranscoder.engine;

public class MediaTrimTime {
    public static final long DO_NOT_TRIM_TIME = -1;
    // start of the trim range
    public final long a;
    // end of the trim range, or DO_NOT_TRIM_TIME
    public final long b;

    public MediaTrimTime(long startTime, long endTime) {
        this.a = startTime;
        this.b = endTime;
        // An end of DO_NOT_TRIM_TIME skips the check, so (5, -1) is accepted. Otherwise (5, 5) and
        // (6, 5) throw.
        if (endTime != DO_NOT_TRIM_TIME && startTime >= endTime) {
            throw new IllegalArgumentException("Start time is larger than or equal to end time!");
        }
    }
}
