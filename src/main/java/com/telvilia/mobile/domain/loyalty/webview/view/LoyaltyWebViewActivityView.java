/*
 * Operations the loyalty web view presenter can call on its hosting activity.
 */
package com.telvilia.mobile.domain.loyalty.webview.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface LoyaltyWebViewActivityView extends MvpView {
    void finish();

    void goToMain();

    void openWebViewFragment(String url);
}
