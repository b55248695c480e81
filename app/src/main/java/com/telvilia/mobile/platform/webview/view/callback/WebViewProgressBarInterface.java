/*
 * Contract with paired calls to start and stop a progress bar.
 */
package com.telvilia.mobile.platform.webview.view.callback;

public interface WebViewProgressBarInterface {
    void startProgressBar();
    void stopProgressBar();
}
