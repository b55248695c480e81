/*
 * Records video playback timings, each keyed by a type string, through chained calls: each log
 * method and useCache return a VideoPerformanceLogger, while send and clear return nothing and so
 * end a chain. DefaultImpls fills in null for the optional ids of logInitTime and then forwards to
 * the instance method.
 */
package com.telvilia.mobile.common.logger.video;

import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoPerformanceLogger extends ScopedModule.Logger {
    @NotNull
    VideoPerformanceLogger logInitTime(@NotNull String type, long initTime, @Nullable String videoId, @Nullable String videoUrl, @Nullable String referenceUrl);

    @NotNull
    VideoPerformanceLogger logStartTime(@NotNull String type, long startTime);

    @NotNull
    VideoPerformanceLogger logTotalTime(@NotNull String type, long totalTime);

    @NotNull
    VideoPerformanceLogger logOffsetTime(@NotNull String type, long offsetTime);

    @NotNull
    VideoPerformanceLogger useCache(@NotNull String type, boolean isUsed);

    @NotNull
    VideoPerformanceLogger logError(@NotNull String code);

    void send();

    void clear();

    final class DefaultImpls {
        /**
         * Bits 4, 8 and 16 of mask replace videoId, videoUrl and referenceUrl with null. For
         * example, mask 12 nulls videoId and videoUrl but keeps referenceUrl, and type and
         * initTime always pass through as given.
         */
        public static VideoPerformanceLogger logInitTime(VideoPerformanceLogger logger, String type, long initTime, String videoId, String videoUrl, String referenceUrl, int mask, Object marker) {
            // Any non-null marker throws before the logger is reached, so callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logInitTime");
            } else {
                if ((mask & 4) != 0) {
                    videoId = null;
                }
                if ((mask & 8) != 0) {
                    videoUrl = null;
                }
                if ((mask & 16) != 0) {
                    referenceUrl = null;
                }
                return logger.logInitTime(type, initTime, videoId, videoUrl, referenceUrl);
            }
        }
    }
}
