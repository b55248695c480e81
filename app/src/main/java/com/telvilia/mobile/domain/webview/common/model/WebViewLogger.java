/*
 * Contract for logging the start of a web view page from its title, url and fallback url, any of
 * which may be null.
 */
package com.telvilia.mobile.domain.webview.common.model;

import org.jetbrains.annotations.Nullable;

public interface WebViewLogger {

    void logStartEvent(@Nullable final String title, @Nullable final String url, @Nullable final String fallbackUrl);
}
