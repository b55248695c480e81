/*
 * Decides from a possibly null failing URL whether an error is handled.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client;

import org.jetbrains.annotations.Nullable;

public interface WebViewErrorHandler {
    boolean checkErrorHandle(@Nullable String failingUrl);
}
