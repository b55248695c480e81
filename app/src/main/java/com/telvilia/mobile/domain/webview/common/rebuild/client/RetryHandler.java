/*
 * Decides on a retry from a nullable URL and an attempt count, and can be reset.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client;

import org.jetbrains.annotations.Nullable;

public interface RetryHandler {
    boolean checkRetry(@Nullable String url, int retryCount);

    void clear();
}
