/*
 * Callbacks for a page's JavaScript alert and confirm dialogs, each given the page URL and
 * message.
 */
package com.telvilia.mobile.domain.webview.common;

public interface IWebChromClient {

    void onJsAlert(final String url, final String message);

    void onJsConfirm(final String url, final String message);

}
