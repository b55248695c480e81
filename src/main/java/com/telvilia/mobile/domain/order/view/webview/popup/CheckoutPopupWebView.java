/*
 * Declares the view side of an MVP pair for a checkout popup page: title text and its visibility,
 * the URL to load, progress display, and closing the screen.
 */
package com.telvilia.mobile.domain.order.view.webview.popup;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface CheckoutPopupWebView extends MvpView {
    void setTitle(String title);
    void setShowTitle(boolean showTitle);
    void loadUrl(String url);
    void showProgress();
    void dismissProgress();
    void setProgressVisible(boolean visible);
    void finishView();
}
