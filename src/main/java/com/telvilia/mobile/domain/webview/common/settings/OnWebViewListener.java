/*
 * Callbacks for a finished page load, a load error description and progress updates.
 */
package com.telvilia.mobile.domain.webview.common.settings;

public interface OnWebViewListener {
    void onWebViewPageFinished(String url);

    void onWevViewError(String description);

    void onWebViewProgressChanged(int newProgress);
}
