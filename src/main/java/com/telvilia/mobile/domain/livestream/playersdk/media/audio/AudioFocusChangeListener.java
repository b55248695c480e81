/*
 * Callbacks for gaining and losing audio focus, with no detail about the kind of loss.
 */
package com.telvilia.mobile.domain.livestream.playersdk.media.audio;

public interface AudioFocusChangeListener {
    void onAudioFocusGain();

    void onAudioFocusLoss();
}
