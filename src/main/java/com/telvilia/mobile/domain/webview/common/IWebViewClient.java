/*
 * Page hooks: a URL-loading decision returning WebViewOverride, plus start, finish and error
 * notices.
 */
package com.telvilia.mobile.domain.webview.common;

public interface IWebViewClient {

    WebViewOverride shouldOverrideUrlLoading(final String url);

    void onPageStarted(final String url);

    void onPageFinished(final String url);

    void onReceivedError(final String url);

}
