/*
 * Integer codes for flag kinds: the watch time and chat conditions use 1 and 2, while raffle and
 * mission use 10 and 20.
 */
package com.telvilia.mobile.domain.livestream.player.component.flag;

import org.jetbrains.annotations.NotNull;

public final class FlagHeavy {

    @NotNull
    public static final FlagHeavy INSTANCE = new FlagHeavy();

    private FlagHeavy() {
    }

    public static final int CONDITION_WATCH_TIME = 1;
    public static final int CONDITION_CHAT = 2;
    public static final int RAFFLE = 10;
    public static final int MISSION = 20;
}
