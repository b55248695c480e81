/*
 * Back callback; WebViewActivityMVP implements it by calling its onBackPressed.
 */
package com.telvilia.mobile.domain.webview.common.view;

public interface WebViewBackEventListener {
    void onBack();
}
