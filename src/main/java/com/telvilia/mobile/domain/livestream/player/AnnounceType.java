/*
 * Holds the announcement type strings NOTICE and EVENT as constants in a holder with one shared
 * INSTANCE.
 */
package com.telvilia.mobile.domain.livestream.player;

import org.jetbrains.annotations.NotNull;

public final class AnnounceType {

    @NotNull
    public static final AnnounceType INSTANCE = new AnnounceType();
    @NotNull
    public static final String TYPE_NOTICE = "NOTICE";
    @NotNull
    public static final String TYPE_EVENT = "EVENT";

    private AnnounceType() {
    }
}
