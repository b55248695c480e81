/*
 * Integer codes for live room stream kinds; the values 1, 2, 3, 5 and 10 are not consecutive, so
 * they cannot serve as array indexes.
 */
package com.telvilia.mobile.domain.livestream.player;

import org.jetbrains.annotations.NotNull;

public final class LiveRoomStreamType {

    @NotNull
    public static final LiveRoomStreamType INSTANCE = new LiveRoomStreamType();

    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_LIVE = 2;
    public static final int TYPE_VOD = 3;
    public static final int TYPE_SHORT = 5;
    public static final int TYPE_BPVA = 10;

    private LiveRoomStreamType() {
    }
}
