/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.telvilia.mobile.domain.loyalty.webview.view;

public abstract class WebViewMarkerBase {
}
