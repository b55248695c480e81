/*
 * Declares batched ad-log tracking. Callers add paths for a log type, optionally with a callback
 * that receives a string and an int, and flush the batch. They can also mark a path as logged,
 * count or fetch trackers by key, and ask whether batching is enabled.
 */
package com.telvilia.mobile.common.wrapper;

import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdBatchLoggerWrapper {
    void addUELoggedTracker(@NotNull String addPath, @NotNull Function2<? super String, ? super Integer, Unit> callback, @NotNull ExternalUrlLogRequester.LogType logType);

    void addLJLoggedTracker(@NotNull String trackingId, @NotNull String addPath, @NotNull Function2<? super String, ? super Integer, Unit> callback);

    void addLogV2(@NotNull String addPath, @NotNull ExternalUrlLogRequester.LogType logType);

    void flushLogsV2();

    void logged(@NotNull String path, @NotNull ExternalUrlLogRequester.LogType logType);

    int loggedCount(@NotNull String key);

    @Nullable
    Object getTracker(@NotNull String key);

    boolean isBatchLoggerEnable();
}
