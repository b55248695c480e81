/*
 * Callback for NestedScrollView scroll changes, carrying new and old offsets plus the view's
 * current height.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public interface OnScrollChangedListener {

    void onScrollChanged(@NonNull NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY, int height);
}
