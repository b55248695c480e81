/*
 * Callback for NestedScrollView scroll changes, giving new and old offsets plus a direction value.
 */
package com.telvilia.mobile.domain.sdp.widget;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public interface OnScrollChangedListener {
    void onScrollChanged2(@NonNull NestedScrollView v, int l, int t, int oldl, int oldt, int direction);
}
