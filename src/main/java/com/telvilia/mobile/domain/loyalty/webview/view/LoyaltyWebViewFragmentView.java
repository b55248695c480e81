/*
 * Extends the shared web-view view contract with back navigation, close handling, a post-login
 * result hook and URL loading with request headers.
 */
package com.telvilia.mobile.domain.loyalty.webview.view;

import com.telvilia.mobile.domain.webview.common.view.WebViewFragmentView;

import java.util.Map;

public interface LoyaltyWebViewFragmentView extends WebViewFragmentView {
    /**
     * The activity's back handling checks the same-named fragment method before choosing
     * performCloseBtn over addCloseWebEvent followed by handleCloseActionScheme.
     */
    boolean hasCloseMsg();
    void performCloseBtn();
    void goBack();
    boolean canGoBack();

    boolean isChildWebViewVisible();
    void showCloseMessage(String closeMessage);
    void addCloseWebEvent();
    void handleCloseActionScheme();
    void childViewBack();

    void onLoyaltyActivityResultAfterLogin();

    void loadWebViewUrl(String url, Map<String, String> header);
}
