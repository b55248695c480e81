/*
 * Callback that a web fragment uses to pass back actions to its host, which WebViewActivityMVP
 * routes into onBackPressed.
 */
package com.telvilia.mobile.commonui.web.view;

public interface WebViewBackEventListener {
    void onBackEvent();
}
