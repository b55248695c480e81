/*
 * Sends logging records, either a non-null list in one call or a single record.
 */
package com.telvilia.mobile.common.logger.util.view.manager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SendLogDelegate {
    <T> void sendLogs(@NotNull List<? extends T> loggingInfoList);
    <T> void sendLog(T loggingInfo);
}
