/*
 * Mutable message record holding a command, a text body and a sender name, all nullable and null
 * until set.
 */
package com.telvilia.mobile.domain.livestream.player.model;

import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomMsg implements DTO {
    @Nullable
    private String cmd;
    @Nullable
    private String msg;
    @Nullable
    private String userName;

    @Nullable
    public final String getCmd() {
        return cmd;
    }

    @Nullable
    public final String getMsg() {
        return msg;
    }

    @Nullable
    public final String getUserName() {
        return userName;
    }

    public final void setCmd(@Nullable String cmd) {
        this.cmd = cmd;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }

    public final void setUserName(@Nullable String userName) {
        this.userName = userName;
    }

    /**
     * The text body is left out of the string form, which shows only user and command, with null
     * fields printed as the word null, e.g. CustomMsg(user=null, cmd=CustomCmdMsg).
     */
    @Override
    @NotNull
    public String toString() {
        return "CustomMsg(user=" + this.userName + ", cmd=" + this.cmd + ')';
    }
}
