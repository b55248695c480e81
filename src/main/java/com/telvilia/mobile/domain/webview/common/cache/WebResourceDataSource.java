/*
 * Turns an intercepted WebView request into a WebResourceResponse, or returns null when no
 * response is produced.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import android.webkit.WebResourceResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebResourceDataSource {
    @Nullable
    WebResourceResponse getWebResourceResponse(@NotNull WebViewRequestInterceptUseCase.Request request);
}
