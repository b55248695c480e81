/*
 * Groups EatsVideoController instances so one call pauses, resumes or releases them all.
 * getEatsVideoController looks one up by track position and may return null.
 */
package com.telvilia.mobile.domain.eats.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EatsVideoControllerManager {
    void onPauseAll();
    void onResumeAll();
    void releaseAll();
    void addEatsVideoController(@NotNull EatsVideoController eatsVideoController);

    void removeEatsVideoController(@NotNull EatsVideoController eatsVideoController);

    @Nullable
    EatsVideoController getEatsVideoController(int trackPosition);
}
