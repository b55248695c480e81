/*
 * Empty abstract base for web view helpers; it declares no members.
 */
package com.telvilia.mobile.domain.webview.common.view;

public abstract class WebViewBaseHelper {
}
