/*
 * Int codes for network states, NONE 0, CONNECT 1, WIFI 2 and CELLULAR 3, on a class whose private
 * constructor leaves INSTANCE the only object.
 */
package com.telvilia.mobile.domain.livestream.player.net;

import org.jetbrains.annotations.NotNull;

public final class NetworkState {
    public static final int CELLULAR = 3;
    public static final int CONNECT = 1;
    public static final int NONE = 0;
    public static final int WIFI = 2;

    @NotNull
    public static final NetworkState INSTANCE = new NetworkState();

    private NetworkState() {
    }
}
