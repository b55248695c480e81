/*
 * Operations that WebViewActivityMVP implements for its presenter: show a callback fragment,
 * finish, or close the web view.
 */
package com.telvilia.mobile.commonui.web.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface WebViewActivityView extends MvpView {
    void showCallbackFragment(String url);
    void finish();
    void closeWebView();
}
