/*
 * Callback for a viewed review media item, given its URL and video flag.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import org.jetbrains.annotations.NotNull;

public interface ReviewMediaViewedListener {
    public void onMediaViewed(@NotNull String url, boolean isVideo);
}
