/*
 * Decides what the loyalty web view activity does on back, dismiss and message requests, and
 * delegates all UI work to the attached view. Back presses try closing a custom view, then going
 * back in web history, then loading a stored url, and only then close the activity.
 */
package com.telvilia.mobile.domain.loyalty.webview.presenter;

import com.telvilia.mobile.domain.loyalty.webview.view.LoyaltyWebViewActivityView;
import com.telvilia.mobile.domain.loyalty.webview.view.LoyaltyWebViewFragmentView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter;

public class LoyaltyWebViewActivityPresenter extends MvpBasePresenter<LoyaltyWebViewActivityView> {

    /**
     * A null fragment leaves nothing to unwind, so the activity finishes at once; the close event
     * and any pending message are sent only when the fragment has nothing left to go back to.
     */
    public void handleBackPress(LoyaltyWebViewFragmentView webViewFragment) {
        if (webViewFragment == null) {
            getView().finish();
            return;
        }

        if (webViewFragment.isCustomViewShown()) {
            webViewFragment.hideCustomView();
        } else if (webViewFragment.canGoBack()) {
            webViewFragment.goBack();
        } else if (webViewFragment.hasUrl()) {
            webViewFragment.loadUrlOnBack();
        } else {
            webViewFragment.sendCloseEvent();
            webViewFragment.showMessageIfPresent();
            getView().finish();
        }
    }

    public void dismissView() {
        getView().goToMain();
    }

    public void showMessage(String message) {
        getView().openWebViewFragment(message);
    }
}
