/*
 * Holds extra keys for a WebView's tab, title visibility and title.
 */
package com.telvilia.mobile.commonui.architecture.activity.marker;

public interface LoginActivityMarker {
    String KEY_WEBVIEW_SHOW_TAB = "webview_show_tab";
    String KEY_WEBVIEW_SHOW_TITLE = "webview_show_title";
    String KEY_WEBVIEW_TITLE = "webview_title";
}
