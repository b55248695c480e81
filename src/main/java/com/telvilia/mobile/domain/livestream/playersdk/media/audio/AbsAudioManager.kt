/*
 * Shared base for audio focus handling. It holds the system AudioManager and a flag for whether
 * focus is currently held. Focus-change events are received here, and a loss clears the flag and
 * notifies a single registered listener. Subclasses supply requestAudioFocus and
 * abandonAudioFocus; the defaults here do nothing.
 */
package com.telvilia.mobile.domain.livestream.playersdk.media.audio

import android.content.Context
import android.media.AudioManager

import com.telvilia.mobile.domain.livestream.playercore.log.LL

abstract class AbsAudioManager constructor(
    context: Context
) : IAudioManager, AudioManager.OnAudioFocusChangeListener {

    companion object {
        const val tag = "AbsAudioManager"
    }

    protected val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Set by subclasses when a request is granted, cleared on abandon or on loss. isFocusGained
     * reports this flag, not a fresh query to the system.
     */
    protected var isRequested: Boolean = false

    private var callback: AudioFocusChangeListener? = null

    override fun isFocusGained(): Boolean {
        return isRequested
    }

    override fun onAudioFocusChange(focusChange: Int) {
        LL.debug(tag, "onAudioFocusChange $focusChange")
        // Permanent and transient loss are treated the same way. Other values, such as gain or
        // can-duck loss, are only logged, so regaining focus does not set the flag back to true.
        when(focusChange){
            (AudioManager.AUDIOFOCUS_LOSS)->{
                isRequested = false
                callback?.onAudioFocusLoss()
            }
            (AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)->{
                isRequested = false
                callback?.onAudioFocusLoss()
            }
        }
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    override fun registerAudioFocusChangeListener(audioFocusChangeListener: AudioFocusChangeListener) {
        LL.debug(tag, "registerAudioFocusChangeListener")
        this.callback = audioFocusChangeListener
    }

    /**
     * Ignored unless the argument is the registered listener, so one component cannot unregister
     * another's listener.
     */
    override fun unRegisterAudioFocusChangeListener(audioFocusChangeListener: AudioFocusChangeListener) {
        if(this.callback != audioFocusChangeListener){
            return
        }
        LL.debug(tag, "unRegisterAudioFocusChangeListener")
        this.callback = null
    }

    override fun abandonAudioFocus() {}

    override fun requestAudioFocus() {}

}
