/*
 * Manages audio focus through a prebuilt AudioFocusRequest on API 26 and above. The same request
 * object is used both to request and to abandon focus, with this class as its change listener.
 */
package com.telvilia.mobile.domain.livestream.playersdk.media.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

import androidx.annotation.RequiresApi

@RequiresApi(26)
class AudioManagerImpl26 constructor(context: Context, isEnableDucking: Boolean): AbsAudioManager(context){

    companion object {
        const val tag = "AudioManagerImpl26"
    }

    /**
     * With ducking enabled, the request asks for transient focus that lets other apps keep playing
     * at lower volume; otherwise it asks for full, lasting focus.
     */
    private val focusRequest: AudioFocusRequest = AudioFocusRequest.Builder(
        if (isEnableDucking) {
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
        } else {
            AudioManager.AUDIOFOCUS_GAIN
        }
    ).apply {
        setAudioAttributes(
            AudioAttributes.Builder()
                .run {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    build()
                }
        )
        // A delayed grant is possible here. When it arrives later as a focus change, the base
        // class only logs it and does not set isRequested.
        setAcceptsDelayedFocusGain(true)
        setOnAudioFocusChangeListener(this@AudioManagerImpl26)
    }.build()

    override fun abandonAudioFocus() {
        // The flag is cleared before the system call, so isFocusGained reads false from this point
        // on.
        isRequested = false
        audioManager.abandonAudioFocusRequest(focusRequest)
    }

    override fun requestAudioFocus() {
        if(isRequested){
            return
        }
        val requestFocus = audioManager.requestAudioFocus(focusRequest)
        // Failed and delayed results both leave isRequested false, so another requestAudioFocus
        // call will ask the system again.
        when(requestFocus){
            (AudioManager.AUDIOFOCUS_REQUEST_FAILED) ->{
            }
            (AudioManager.AUDIOFOCUS_REQUEST_DELAYED) ->{
            }
            (AudioManager.AUDIOFOCUS_REQUEST_GRANTED) ->{
                isRequested = true
            }
        }
    }
}
