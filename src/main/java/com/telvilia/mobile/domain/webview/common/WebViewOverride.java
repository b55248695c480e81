/*
 * Three-valued result, TRUE, FALSE or SUPER, with no behavior attached.
 */
package com.telvilia.mobile.domain.webview.common;

public enum WebViewOverride {
    TRUE,
    FALSE,
    SUPER
}
