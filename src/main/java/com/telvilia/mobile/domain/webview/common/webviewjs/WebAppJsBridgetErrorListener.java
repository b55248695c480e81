/*
 * Callback contract for reporting a JavaScript bridge failure as a WebAppJsBridgeError value.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import org.jetbrains.annotations.NotNull;

public interface WebAppJsBridgetErrorListener {
    void onJsBridgeError(@NotNull WebAppJsBridgeError error);
}
