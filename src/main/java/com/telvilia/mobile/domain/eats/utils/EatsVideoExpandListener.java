/*
 * Callback for a video expand request, carrying positions, an optional URL and a play-when-ready
 * flag.
 */
package com.telvilia.mobile.domain.eats.utils;

import org.jetbrains.annotations.Nullable;

public interface EatsVideoExpandListener {
    void onExpandClick(int item, @Nullable String url, int expandPosition, boolean playWhenReadyIfAutoAvailable, float emptyCapture);
}
