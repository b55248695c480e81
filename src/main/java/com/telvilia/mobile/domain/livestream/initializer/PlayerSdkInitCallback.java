/*
 * Listener told of each player SDK init state change, given both the old and the new state.
 */
package com.telvilia.mobile.domain.livestream.initializer;

import org.jetbrains.annotations.NotNull;

public interface PlayerSdkInitCallback {
    void onPlayerSdkInitStateChanged(@NotNull PlayerSdkInitState oldState, @NotNull PlayerSdkInitState newState);
}
