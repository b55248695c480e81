/*
 * Single-method listener that is called with a URL string that may be null.
 */
package com.telvilia.mobile.domain.webview.common.view;

import org.jetbrains.annotations.Nullable;

public interface PopupAfterFinishedListener {
    void onCalled(@Nullable String url);
}
