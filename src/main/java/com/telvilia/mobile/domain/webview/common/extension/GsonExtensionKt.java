/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.telvilia.mobile.domain.webview.common.extension;

public final class GsonExtensionKt {
}
