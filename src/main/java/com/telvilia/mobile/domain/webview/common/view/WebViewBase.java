/*
 * Abstract class that declares no fields or methods of its own.
 */
package com.telvilia.mobile.domain.webview.common.view;

public abstract class WebViewBase {
}
