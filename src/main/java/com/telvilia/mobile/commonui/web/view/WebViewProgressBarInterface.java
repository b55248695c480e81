/*
 * Start and stop calls for the page progress bar, which WebAppProgressBarControlInterface posts to
 * the UI thread.
 */
package com.telvilia.mobile.commonui.web.view;

public interface WebViewProgressBarInterface {
    void startProgressBar();
    void stopProgressBar();
}
