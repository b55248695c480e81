/*
 * Declares the web view launch operations that WebViewIntentHandler implements in INSTANCE, and
 * that its static methods forward to.
 */
package com.telvilia.mobile.commonui.web.landing;

import android.content.Context;

public interface WebViewIntentHandlerInterface {
    /**
     * In that implementation, object must be an Activity or a support Fragment for anything to
     * launch.
     */
    void openLoginVerification(Context context, Object object);

    void openWebView(Context context, String webUrl);

    void openWebViewWithTitleRes(Context context, String webUrl, int titleRes);

    void openWebViewWithTitle(Context context, String webUrl, String title);

    void openWebViewForResult(Context context, String webUrl, String scm, boolean isReturnResult);

    void openWebViewWithOptions(Context context, String webUrl, boolean titlebarShow, String scm, boolean tabmenuShow, int viewType);

    /**
     * reqCode is a string; the implementation parses it as a request code and starts without a
     * result when it is not a number.
     */
    void openWebViewWithRequest(Context context, String url, boolean titlebarShow, String banner, boolean tabMenuShow, int viewType,
                                String reqCode);

    void openWebViewDefault(Context context, String url);

    void openWebViewTitleOnly(Context context, String url, String title);

    void openQnaWebView(Context context, String url);
}
