/*
 * Lets an owner map screen height and vertical scroll offset to a non-null ViewTrackerState.
 */
package com.telvilia.mobile.domain.sdp.util;

import org.jetbrains.annotations.NotNull;

public interface ViewTrackerOwner  {
    @NotNull
    ViewTrackerState getViewTrackerState(int screenHeight, int scrollY);
}
