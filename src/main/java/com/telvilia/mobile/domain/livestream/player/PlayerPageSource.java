/*
 * Page and widget source names passed to identify where the player is shown.
 */
package com.telvilia.mobile.domain.livestream.player;

import org.jetbrains.annotations.NotNull;

public final class PlayerPageSource {

    @NotNull
    public static final PlayerPageSource INSTANCE = new PlayerPageSource();

    private PlayerPageSource() {
    }

    @NotNull
    public static final String PAGE_LIVE_ROOM = "liveRoom";
    @NotNull
    public static final String PAGE_LIVE_HOME = "homeMainTab";
    /**
     * Same text, liveRoom, as PAGE_LIVE_ROOM, so a received value alone cannot tell the page from
     * the widget.
     */
    @NotNull
    public static final String WIDGET_LIVE_ROOM = "liveRoom";
    @NotNull
    public static final String WIDGET_CARD = "Card";
}
