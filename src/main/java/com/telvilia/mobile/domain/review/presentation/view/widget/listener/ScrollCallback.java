/*
 * Single no-argument callback, registered on a Scrollable through setScrollCallback.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.listener;

public interface ScrollCallback {
    void onGetScrollTop();
}
