package com.telvilia.mobile.domain.security.common.module;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Checks a web view's requests against the device's security state; the callback hears when a
 * request is blocked.
 */
public interface SecureBrowsingInterceptor {
    void setCallback(@Nullable Callback callback);

    /**
     * Null lets the WebView load the request itself.
     */
    @Nullable
    WebResourceResponse shouldInterceptRequest(@NonNull WebView view, @NonNull WebResourceRequest request);

    /**
     * Returning true stops the WebView from loading this URL itself.
     */
    boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull WebResourceRequest request);

    interface Callback {
        void onBlocked(@NonNull Context context);
    }
}
