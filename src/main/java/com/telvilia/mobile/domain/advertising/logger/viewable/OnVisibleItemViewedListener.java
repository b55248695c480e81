/*
 * Callback that receives a non-null log string when a visible item is reported as viewed.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable;

import org.jetbrains.annotations.NotNull;

public interface OnVisibleItemViewedListener {
    void onItemViewed(@NotNull String log);
}
