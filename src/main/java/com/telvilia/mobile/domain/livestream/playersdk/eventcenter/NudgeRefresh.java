/*
 * Payload-free event kept as one shared instance. The private constructor leaves INSTANCE as the
 * only value.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter;

import org.jetbrains.annotations.NotNull;

public final class NudgeRefresh extends EmptyEvent {

    @NotNull
    public static final NudgeRefresh INSTANCE = new NudgeRefresh();

    private NudgeRefresh() {
        // do nothing
    }
}
