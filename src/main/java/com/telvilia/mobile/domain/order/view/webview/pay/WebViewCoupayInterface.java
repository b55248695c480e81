/*
 * Passes a payment result from page JavaScript to native code: payResult is exposed through
 * @JavascriptInterface and forwards the result string unchanged to the public delegate field.
 * Callers assign that field before the page reports a result.
 */
package com.telvilia.mobile.domain.order.view.webview.pay;

import android.webkit.JavascriptInterface;

import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppPayInterface;

public class WebViewCoupayInterface extends WebAppPayInterface {
    public interface WebViewCoupayInterfaceDelegate extends WebAppPayInterfaceDelegate {
        @Override
        void onPayResult(String result);
    }

    public WebViewCoupayInterfaceDelegate delegate;

    protected WebViewCoupayInterface(){
        super(null);
    }

    @Override
    @JavascriptInterface
    public void payResult(String result) {
        delegate.onPayResult(result);
    }
}
