/*
 * Contract for starting and stopping a web view screen's progress bar.
 */
package com.telvilia.mobile.domain.webview.common.view;

public interface WebViewProgressBarInterface {
    void startProgressBar();

    void stopProgressBar();
}
