/*
 * Storage contract for pending logs: store saves a PendingLogData, load returns one that is
 * declared non-null even when nothing was stored, and clear removes what was saved.
 */
package com.telvilia.mobile.domain.startup.region.repository.datastore;

import com.telvilia.mobile.domain.startup.region.repository.PendingLogRepository;

import org.jetbrains.annotations.NotNull;

public interface PendingLogDataStore {

    void storePendingLogs(@NotNull final PendingLogRepository.PendingLogData logData);

    @NotNull
    PendingLogRepository.PendingLogData loadPendingLogData();

    void clearPendingLogs();
}
