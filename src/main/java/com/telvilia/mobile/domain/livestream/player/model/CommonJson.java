/*
 * Generic envelope pairing a command string with a payload of any type T; both start null and are
 * only set and read through plain accessors.
 */
package com.telvilia.mobile.domain.livestream.player.model;

import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class CommonJson<T> implements DTO {
    @Nullable
    private String cmd;
    @Nullable
    private T data;

    @Nullable
    public final String getCmd() {
        return cmd;
    }

    @Nullable
    public final T getData() {
        return data;
    }

    public final void setCmd(@Nullable String cmd) {
        this.cmd = cmd;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }
}
