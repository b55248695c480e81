/*
 * Requests and abandons audio focus with the listener-based AudioManager calls used before API 26,
 * tracking the hold in focusHeld.
 */
package com.telvilia.mobile.livestream.media.framework.device

import android.media.AudioManager
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

internal class AudioFocusManagerOld(mediaView : WidgetMediaView) :
    AudioFocusManager(mediaView) {
    private var focusHeld: Boolean = false
    
    override fun hasFocus() = focusHeld && mediaView.model.audioInfo.focusChange.value !=  AudioManager.AUDIOFOCUS_LOSS

    override fun abandonFocus() {
        focusHeld = false
        // The same listener instance that was passed to requestAudioFocus identifies the request
        // to abandon.
        audioManager?.abandonAudioFocus(focusChangeListener)
    }
    
    override fun requestFocus() : Boolean{
        val context = mediaView.context
        var result = false
        initAudioManager(context)
        audioManager?.let {
            val r = it.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC, //same as media stream
                AudioManager.AUDIOFOCUS_GAIN
            )
            // focusHeld is set whenever the request call is made, whatever r is; only the return
            // value reports whether focus was granted.
            focusHeld = true
            result = r == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
        return result
    }
}
