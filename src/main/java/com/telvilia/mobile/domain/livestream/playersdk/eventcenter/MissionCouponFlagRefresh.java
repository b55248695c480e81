/*
 * Payload-free event held as a single shared instance. Because the constructor is private, only
 * INSTANCE can ever be sent.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter;

import org.jetbrains.annotations.NotNull;

public final class MissionCouponFlagRefresh extends EmptyEvent {

    @NotNull
    public static final MissionCouponFlagRefresh INSTANCE = new MissionCouponFlagRefresh();

    private MissionCouponFlagRefresh() {
        // do nothing
    }
}
