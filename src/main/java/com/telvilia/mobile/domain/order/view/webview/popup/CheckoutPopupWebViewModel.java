/*
 * Holds the URL of the checkout popup page in a single mutable field, which is null until setUrl
 * is called.
 */
package com.telvilia.mobile.domain.order.view.webview.popup;

public class CheckoutPopupWebViewModel {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
