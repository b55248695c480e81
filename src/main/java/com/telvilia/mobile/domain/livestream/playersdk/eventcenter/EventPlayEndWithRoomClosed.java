/*
 * Payload-free event held as a single shared instance. Because the constructor is private, only
 * INSTANCE can ever be sent.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter;

import org.jetbrains.annotations.NotNull;

public final class EventPlayEndWithRoomClosed extends EmptyEvent {

    @NotNull
    public static final EventPlayEndWithRoomClosed INSTANCE = new EventPlayEndWithRoomClosed();

    private EventPlayEndWithRoomClosed() {
        // do nothing
    }
}
