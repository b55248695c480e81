/*
 * Summarizes how smoothly an activity rendered by reading the frame-duration histogram that an
 * androidx FrameMetricsAggregator collects, then handing three frame counts to a Callback.
 * startCollecting registers the activity with the aggregator and has to run before stopAndReport.
 * stopAndReport stops the aggregator and passes the histogram on to reportMetrics when stop
 * returned one.
 */
package com.telvilia.mobile.foundation.util.performance;

import android.app.Activity;
import android.util.SparseIntArray;

import androidx.core.app.FrameMetricsAggregator;

public class FrameMetricsCollector {
    private FrameMetricsAggregator aggregator;
    private Activity activity;
    private Callback callback;

    public interface Callback {
        void getFrameMetrics(Metrics metrics);
    }

    /**
     * Only the TOTAL_INDEX histogram is read. Each entry adds its frame count, not its
     * milliseconds, so every Metrics field is a number of frames.
     */
    private void reportMetrics(SparseIntArray[] frameTimes) {
        SparseIntArray sparseIntArray = frameTimes[FrameMetricsAggregator.TOTAL_INDEX];
        long totalDuration = 0L;
        long jankDuration = 0L;
        long frozenDuration = 0L;
        int size = sparseIntArray.size();
        // key: frame duration in ms, value: number of frames with that duration
        for (int i = 0; i < size; i++) {
            final int frameDuration = sparseIntArray.keyAt(i);
            final long frameCount = sparseIntArray.valueAt(i);
            totalDuration += frameCount;
            // Example: key 20 with value 3 adds 3 to total and jank; key 800 with value 1 adds 1
            // to all three, since frozen frames also count as jank.
            if (frameDuration > 16) {
                jankDuration += frameCount;
            }
            if (frameDuration > 700) {
                frozenDuration += frameCount;
            }
        }
        if (callback != null) {
            callback.getFrameMetrics(new Metrics(totalDuration, jankDuration, frozenDuration));
        }
    }

    public void stopAndReport() {
        final SparseIntArray[] metrics = aggregator.stop();
        if (metrics != null) {
            reportMetrics(metrics);
        }
    }

    public void startCollecting() {
        aggregator.add(activity);
    }

    public static class Metrics {
        private final long totalDuration;
        private final long jankDuration;
        private final long frozenDuration;

        Metrics(long totalDuration, long jankDuration, long frozenDuration) {
            this.totalDuration = totalDuration;
            this.jankDuration = jankDuration;
            this.frozenDuration = frozenDuration;
        }
    }
}
