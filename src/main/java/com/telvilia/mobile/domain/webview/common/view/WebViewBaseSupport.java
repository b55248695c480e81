/*
 * Empty abstract base for web view support classes; it declares no members.
 */
package com.telvilia.mobile.domain.webview.common.view;

public abstract class WebViewBaseSupport {
}
