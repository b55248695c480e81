/*
 * Handles loss of a WebView render process. It marks the crash on the view when the view is a
 * ProductDetailCommonWebView, and reports the event as handled.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import com.telvilia.mobile.domain.webview.common.rebuild.client.ICrashCallback;

public final class BTFICrashCallback implements ICrashCallback {
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        ProductDetailCommonWebView productDetailCommonWebView = null;
        // Any other WebView type, and a null view, fail the instanceof test, so nothing is marked
        // for them.
        if(view instanceof ProductDetailCommonWebView) {
            productDetailCommonWebView = (ProductDetailCommonWebView)view;
        }

        if(productDetailCommonWebView != null) {
            productDetailCommonWebView.setWebViewCrashed(detail);
        }
        // Returns true in every case, whether or not a view was marked.
        return true;
    }

    @Override
    public void webviewNotInstall() {

    }

}
