/*
 * Callback for a size-chart click, with a URL that may be null.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import androidx.annotation.Nullable;

public interface OnSizeChartClickListener {
    void onSizeChartClick(@Nullable String url);
}
