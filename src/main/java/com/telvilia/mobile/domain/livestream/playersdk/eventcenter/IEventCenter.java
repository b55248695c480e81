/*
 * Routes sent events to receivers that are registered per event class. unRegister takes the same
 * class and receiver pair that register took, and release is a separate teardown call.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter;

import org.jetbrains.annotations.NotNull;

public interface IEventCenter {
    void sendEvent(@NotNull Event event);

    void register(@NotNull Class<? extends Event> eventType,
                  @NotNull IReceiver receiver);

    void unRegister(@NotNull Class<? extends Event> eventType,
                    @NotNull IReceiver receiver);

    void release();
}
