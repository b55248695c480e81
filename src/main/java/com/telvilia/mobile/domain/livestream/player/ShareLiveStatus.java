/*
 * Status code strings returned when sharing a live room; only two codes are named here, and they
 * are compared as plain strings.
 */
package com.telvilia.mobile.domain.livestream.player;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * Description: 用户分享直播间状态码
 */
public final class ShareLiveStatus {

    @NotNull
    public static final ShareLiveStatus INSTANCE = new ShareLiveStatus();

    private ShareLiveStatus() {
    }

    @NotNull
    public static final String NOT_EXIST = "RET0900";
    @NotNull
    public static final String DONE_NOT_REPLAY = "RET0902";

}
