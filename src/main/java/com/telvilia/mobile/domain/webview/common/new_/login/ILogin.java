/*
 * Contract for delivering a login result by request code, together with an optional result intent,
 * user tag url and web view.
 */
package com.telvilia.mobile.domain.webview.common.new_.login;

import android.content.Intent;
import android.webkit.WebView;

import org.jetbrains.annotations.Nullable;

public interface ILogin {

    void loginResult(final int requestCode, final @Nullable Intent data, final @Nullable String userTagUrl,
        final @Nullable WebView webView);

}
