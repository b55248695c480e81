/*
 * Contract to restart, push a new ImConfig, and query isInitialized for a given ImActionStep as
 * well as isReleased.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im;

import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImConfig;

import org.jetbrains.annotations.NotNull;

public interface ImInitializer {

    void restart();

    void updateConfig(@NotNull ImConfig config);

    boolean isInitialized(@NotNull ImActionStep step);

    /**
     * The no-argument form asks about ImActionStep.NONE.
     */
    default boolean isInitialized() {
        return isInitialized(ImActionStep.NONE);
    }

    boolean isReleased();
}
