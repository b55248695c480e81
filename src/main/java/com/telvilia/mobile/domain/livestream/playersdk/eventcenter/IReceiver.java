/*
 * Callback through which an event center hands over a non-null event.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter;

import org.jetbrains.annotations.NotNull;

public interface IReceiver {
    void receive(@NotNull Event event);
}
