/*
 * Picks the audio focus implementation that matches the running platform level, once at
 * construction. Every IAudioManager call is then forwarded to it unchanged.
 */
package com.telvilia.mobile.domain.livestream.playersdk.media.audio

import android.content.Context
import android.os.Build

class AudioManagerProxy(
    context: Context,
    isEnableDucking: Boolean
) : IAudioManager {

    private var delegate: AbsAudioManager
    init {
        // Below API 26 the older listener-based implementation is used. From 26 up, the
        // AudioFocusRequest implementation is used, and only that one applies the ducking flag.
        delegate = if(Build.VERSION.SDK_INT < 26) {
            AudioManagerImpl21(context)
        } else {
            AudioManagerImpl26(context, isEnableDucking)
        }
    }

    override fun abandonAudioFocus() {
        delegate.abandonAudioFocus()
    }

    override fun isFocusGained(): Boolean {
        return delegate.isFocusGained()
    }

    override fun registerAudioFocusChangeListener(audioFocusChangeListener: AudioFocusChangeListener) {
        delegate.registerAudioFocusChangeListener(audioFocusChangeListener)
    }

    override fun requestAudioFocus() {
        delegate.requestAudioFocus()
    }

    override fun unRegisterAudioFocusChangeListener(audioFocusChangeListener: AudioFocusChangeListener) {
        delegate.unRegisterAudioFocusChangeListener(audioFocusChangeListener)
    }

}
