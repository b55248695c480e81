/*
 * Activity hooks for opening a URL in a popup or reloading by new URL.
 */
package com.telvilia.mobile.domain.mycoupang.common.marker;

import androidx.annotation.Nullable;

public interface MyCoupangActivityMarker {
    void openPopupWebView(String url);
    void refreshByNewUrl(@Nullable String url);
}
