/*
 * Payload-free event kept as one shared instance. The private constructor means senders and
 * receivers must use INSTANCE.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter;

import org.jetbrains.annotations.NotNull;

public final class EventCouponRefresh extends EmptyEvent {

    @NotNull
    public static final EventCouponRefresh INSTANCE = new EventCouponRefresh();

    private EventCouponRefresh() {
        // do nothing
    }
}
