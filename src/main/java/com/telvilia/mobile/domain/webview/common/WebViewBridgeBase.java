/*
 * Empty abstract base type with no members or behavior of its own.
 */
package com.telvilia.mobile.domain.webview.common;

public abstract class WebViewBridgeBase {
}
