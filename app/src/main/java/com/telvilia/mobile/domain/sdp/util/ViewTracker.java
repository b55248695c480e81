/*
 * Declares the one callback through which a tracked view receives a ViewTrackerState.
 */
package com.telvilia.mobile.domain.sdp.util;

import org.jetbrains.annotations.NotNull;

public interface ViewTracker {
    void onVisibleState(@NotNull ViewTrackerState state);
}
