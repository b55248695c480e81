/*
 * Holds the key class used to look up the WebViewBehavior module through ModuleManager.
 */
package com.telvilia.mobile.domain.webview.common.module;

import com.telvilia.mobile.domain.webview.common.WebViewBehavior;

public final class WebViewModule {
    public static final Class<WebViewBehavior> WEB_VIEW_BEHAVIOR = WebViewBehavior.class;
}
