/*
 * Callback that receives the NestedScrollView once it is ready.
 */
package com.telvilia.mobile.domain.sdp.widget;

import androidx.core.widget.NestedScrollView;

public interface OnAddToSDPScrollView {
    void onScrollViewReady(NestedScrollView scrollView);
}
