/*
 * Holds one mutable, non-null status string that callers read with getStatus and replace with
 * setStatus.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import org.jetbrains.annotations.NotNull;

public interface StatusProvider {
    @NotNull
    String getStatus();
    void setStatus(@NotNull String status);
}
