/*
 * Contract for attaching JavaScript interfaces to a given EcommerceWebView, which must not be
 * null.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.webviewjs;

import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView;

import org.jetbrains.annotations.NotNull;

public interface IAddJavaScriptInterface {
    void addJavascriptInterface(@NotNull EcommerceWebView ecommerceWebView);
}
