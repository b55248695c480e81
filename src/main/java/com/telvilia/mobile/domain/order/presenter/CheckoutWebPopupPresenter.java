/*
 * Runs a checkout popup web page. The constructor stores the popup URL in the model. bindView sets
 * up the view (JavaScript and DOM storage on, web client installed) and then loads that URL.
 * dispatchScheme acts only on app-scheme URLs: it closes the page for a closeWebPage action and
 * otherwise hands the URL back to the view to open. closePopup and dispatchScheme both act through
 * getView(), so they need a bound view.
 */
package com.telvilia.mobile.domain.order.presenter;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.domain.order.view.webview.popup.CheckoutPopupWebView;
import com.telvilia.mobile.domain.order.view.webview.popup.CheckoutPopupWebViewModel;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.L;

public class CheckoutWebPopupPresenter extends MvpBasePresenterModel<CheckoutPopupWebView, CheckoutPopupWebViewModel> {
    private static final String TAG = "CheckoutWebPopupPresenter";

    public CheckoutWebPopupPresenter(String popupUrl) {
        getModel().setUrl(popupUrl);
    }

    public void closePopup() {
        getView().closePage();
    }

    @Override
    protected CheckoutPopupWebViewModel createModel() {
        return new CheckoutPopupWebViewModel();
    }

    @Override
    public void bindView(@NonNull CheckoutPopupWebView view) {
        super.bindView(view);
        getView().initView();
        getView().setJavaScriptEnabled(true);
        getView().setDomStorageEnabled(true);
        getView().initWebViewClient();
        // The URL is loaded last so that the settings and the web client are in place before the
        // first page starts.
        getView().loadUrl(getModel().getUrl());
    }

    public void dispatchScheme(@NonNull String url, @NonNull Uri uri) {
        // Any exception from scheme matching or from the view is only logged at debug level, so a
        // malformed URL ends the dispatch quietly.
        try {
            if (SchemeUtil.isAppScheme(url)) {
                handleSchemeUri(url, uri);
            }
        } catch (Exception e) {
            L.d(TAG, e);
        }
    }

    private void handleSchemeUri(String schemeUrl, Uri uri) {
        if (SchemeUtil.matchesAction(uri, "closeWebPage")) {
            getView().closePage();

        } else {
            getView().openScheme(schemeUrl);
        }
    }
}
