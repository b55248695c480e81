/*
 * Drives one eats video. updateEatsVideo sets playback for a track position; onPause, onResume and
 * release follow the host lifecycle. An optional expand listener receives expand requests.
 */
package com.telvilia.mobile.domain.eats.utils;

import org.jetbrains.annotations.Nullable;

public interface EatsVideoController {
    void updateEatsVideo(boolean playWhenReadyIfAutoAvailable, boolean showUiOnce, int trackPosition);

    void onPause();

    void onResume();

    void release();

    void setEatsVideoExpandClickListener(@Nullable EatsVideoExpandListener eatsVideoExpandListener);

    int getTrackPosition();
}
