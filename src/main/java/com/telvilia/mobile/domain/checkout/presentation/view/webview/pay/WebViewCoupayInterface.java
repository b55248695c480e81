/*
 * Lets a payment page's JavaScript report back to native code: payResult is exposed to the
 * WebView's scripts and passes the result string to delegate2, which must be assigned before the
 * page calls it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.webview.pay;

import android.webkit.JavascriptInterface;

import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppPayInterface;

public class WebViewCoupayInterface extends WebAppPayInterface {
    public WebViewCoupayInterface.WebViewCoupayInterfaceDelegate delegate2;

    @Override
    @JavascriptInterface
    public void payResult(final String s) {
        this.delegate2.payResult(s);
    }

    protected WebViewCoupayInterface() {
        super(null);
    }

    public interface WebViewCoupayInterfaceDelegate extends WebAppPayInterface.WebAppPayInterfaceDelegate {
        @Override
        void payResult(final String result);
    }
}
