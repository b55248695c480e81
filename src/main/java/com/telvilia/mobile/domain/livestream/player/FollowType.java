/*
 * Follow type strings; OTHER holds the plural text OTHERS, so matching must use the constant
 * rather than the field name.
 */
package com.telvilia.mobile.domain.livestream.player;

import org.jetbrains.annotations.NotNull;

public final class FollowType {

    @NotNull
    public static final FollowType INSTANCE = new FollowType();
    @NotNull
    public static final String FOLLOW = "FOLLOW";
    @NotNull
    public static final String OTHER = "OTHERS";

    private FollowType() {
    }
}
