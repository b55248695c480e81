/*
 * Hooks the host app into payment web views: URL overriding and request interception, activity
 * results, a URL whitelist check, cookie-based session updates, the dialog theme, and JavaScript
 * interfaces with optional call logging.
 */
package com.telvilia.mobile.payment.configuration;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IWebviewConfigProvider {

    boolean shouldOverrideUrlLoading(@NotNull Activity activity, @NotNull WebView webView, @NotNull String url);

    boolean onActivityResult(@NotNull Activity activity, @NotNull WebView webView, int requestCode, int resultCode);

    boolean isWhiteListedWebUrl(@Nullable String url);

    void updateSessionKeyByCookie(@NotNull Context context);

    /**
     * Matches the WebViewClient overload that takes a WebResourceRequest, next to the String form
     * above that also receives the Activity.
     */
    boolean shouldOverrideUrlLoading(
            @NotNull WebView webView,
            @NotNull WebResourceRequest request
    );

    /**
     * Under the WebViewClient contract, returning null lets the WebView load the request itself.
     */
    @Nullable
    WebResourceResponse shouldInterceptRequest(
            @NotNull WebView webView,
            @NotNull WebResourceRequest request
    );

    @NotNull
    DialogTheme getDialogTheme();

    boolean isEnableLogJavascriptCall();

    @Nullable
    Map<String, Object> getJavascriptInterfaces(@Nullable Context context);

    enum DialogTheme {
        DEFAULT, ROCKET_THEME
    }
}
