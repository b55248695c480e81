/*
 * Requests and abandons audio focus through the older, listener-based AudioManager calls. The
 * request asks for full gain on the music stream with this object as the change listener.
 */
package com.telvilia.mobile.domain.livestream.playersdk.media.audio

import android.content.Context
import android.media.AudioManager

class AudioManagerImpl21 constructor(
    context: Context
) : AbsAudioManager(context) {

    companion object {
        const val tag = "AudioManagerImpl21"
    }

    override fun abandonAudioFocus() {
        isRequested = false
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(this)
    }

    override fun requestAudioFocus() {
        // Skips the system call while focus is already held.
        if(isRequested){
            return
        }
        @Suppress("DEPRECATION")
        val requestFocus = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        // Only a granted result sets the flag. On failure it stays false, so a later call retries.
        when(requestFocus){
            (AudioManager.AUDIOFOCUS_REQUEST_FAILED) ->{
            }
            (AudioManager.AUDIOFOCUS_REQUEST_GRANTED) -> {
                isRequested = true
            }
        }
    }

}
