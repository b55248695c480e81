package com.telvilia.mobile.commonui.web.settings;

/**
 * Callbacks for WebView page progress and url changes; MvpWebChromeClient feeds onProgress.
 */
public interface OnWebViewListener {
    /**
     * progress changed
     */
    void onProgress(int newProgress);

    /**
     * url changed
     */
    void onUrlChanged(String url);
}
