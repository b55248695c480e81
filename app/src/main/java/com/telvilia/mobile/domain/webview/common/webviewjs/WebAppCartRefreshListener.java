/*
 * Single-method callback that an implementer uses to be told to refresh the cart count.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

public interface WebAppCartRefreshListener {
    void onRefreshCartCount();
}
