/*
 * Declares viewable-impression logging. It can send a URL with extra text or with exposed and
 * viewed times, send a list, or batch by log type. It also builds log URLs, checks whether given
 * times are loggable, reports maximum times, and converts timestamps to server time.
 */
package com.telvilia.mobile.common.wrapper;

import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewableImpressionWrapper {
    void sendLog(@Nullable String url, @NotNull String extra);

    void sendLogWithParams(@Nullable String url, long exposedTime, long viewedTime);

    void sendLogWithParams(
            @Nullable String url,
            long exposedTime,
            long viewedTime,
            boolean isNormalMaterial);

    void send(@NotNull List<?> dataList);

    void batchLog(@NotNull String url, @NotNull ExternalUrlLogRequester.LogType logType);

    long getMaxExposedTime();

    long getMaxViewedTime();

    boolean isLoggableTimeUrl(long exposedTime, long viewedTime);

    @NotNull
    String makeLogUrl(@NotNull String url, long exposedTime, long itemIndex,
            boolean isNormalMaterial);

    /**
     * Unlike the other overload, this one takes viewedTime and a note instead of an item index.
     */
    @NotNull
    String makeLogUrl(
            @NotNull String url,
            long exposedTime,
            long viewedTime,
            boolean isNormalMaterial,
            @NotNull String note);

    long toServerTime(long timestamp);

    long serverTimeDiff();
}
