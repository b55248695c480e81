/*
 * Declares a collector that starts and stops gathering frames, returns them for an optional time
 * range and clears them; DefaultImpls lets Java call getFrames with the range left at its default.
 */
package com.telvilia.mobile.foundation.util.performance;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FramesCollector {
    void stopCollectFrames();

    void startCollectFrames();

    @NotNull
    List<Frame> getFrames(@Nullable Pair<Long, Long> timeRange);

    void clear();

    public final class DefaultImpls {
        public static List getFrames$default(FramesCollector collector, Pair timeRange, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFrames");
            } else {
                // Bit 1 of the mask marks the range as omitted, so it becomes null; a non-null
                // handler throws instead.
                if ((mask & 1) != 0) {
                    timeRange = (Pair)null;
                }

                return collector.getFrames(timeRange);
            }
        }
    }
}
