/*
 * Contract for URL logging: queue a URL for batching, or send it directly, where the URL requested
 * and the URL recorded as logged may differ.
 */
package com.telvilia.mobile.common.logger.requester;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UrlLogRequester {
    void sendBatchLog(@NotNull String url, @NotNull ExternalUrlLogRequester.LogType logType);
    void sendLogByExternalUrl(@Nullable String url, @NotNull ExternalUrlLogRequester.LogType logType);
    void sendLogByExternalUrl(@Nullable String urlForRequest, @NotNull ExternalUrlLogRequester.LogType logType, @Nullable String urlForLogged);
}
