/*
 * Contract for logging nudge cache state: the referrer, the deleted nudges, the cached nudges and
 * an optional map, all of which may be null. DefaultImpls offers a static call that fills
 * defaulted arguments from a bit mask before delegating to logNudgeCache.
 */
package com.telvilia.mobile.domain.home.monitoring.logger;

import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.DisplayedNudge;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface NudgeCacheLogger {
    void logNudgeCache(@Nullable String referrer,
                       @Nullable List<? extends DisplayedNudge> deletedNudges,
                       @Nullable List<? extends DisplayedNudge> nudgeCaches,
                       @Nullable final Map<String, ? extends Object> jsonMap);

    final class DefaultImpls {
        public static void logNudgeCacheWithDefaults(
                NudgeCacheLogger nudgeCacheLogger,
                String referrer,
                List deletedNudges,
                List nudgeCaches,
                Map jsonMap,
                int mask,
                Object superCallMarker) {
            // A non-null marker signals a super call, which this path rejects by throwing.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logNudgeCache");
            } else {
                // Bit 8 marks the fourth argument as defaulted, so the map becomes null. For
                // example, mask 8 sends null whatever map was passed, while mask 0 keeps the map;
                // no other bits are checked.
                if ((mask & 8) != 0) {
                    jsonMap = (Map)null;
                }

                nudgeCacheLogger.logNudgeCache(referrer, deletedNudges, nudgeCaches, jsonMap);
            }
        }
    }
}
