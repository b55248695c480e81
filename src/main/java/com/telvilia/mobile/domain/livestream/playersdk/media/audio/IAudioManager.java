/*
 * Requests and abandons audio focus and reports whether focus is currently held. It keeps
 * listeners that are told when focus changes.
 */
package com.telvilia.mobile.domain.livestream.playersdk.media.audio;

import org.jetbrains.annotations.NotNull;

public interface IAudioManager {
    void requestAudioFocus();

    void abandonAudioFocus();

    boolean isFocusGained();

    void registerAudioFocusChangeListener(@NotNull AudioFocusChangeListener listener);

    void unRegisterAudioFocusChangeListener(@NotNull AudioFocusChangeListener listener);
}
