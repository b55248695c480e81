/*
 * Keeps audio focus in step with playback for a WidgetMediaView. On construction it observes the
 * play switch and play state. Whenever focus handling is enabled and the view is PLAYING with the
 * switch on, it requests focus if not held and pauses the view when the request fails; otherwise
 * it abandons any held focus. The system's focus changes come back through focusChangeListener,
 * which records each change in the model and plays on gain or pauses on loss. Subclasses supply
 * the request, abandon and query calls for their API level, and create picks one.
 */
package com.telvilia.mobile.livestream.media.framework.device

import android.content.Context
import android.media.AudioManager
import android.os.Build
import androidx.lifecycle.Observer
import com.telvilia.mobile.livestream.media.framework.PlayState
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.livestream.media.framework.utils.change
import com.telvilia.mobile.livestream.media.framework.utils.isTrue

internal abstract class AudioFocusManager(val mediaView: WidgetMediaView) {

    abstract fun hasFocus(): Boolean
    abstract fun requestFocus(): Boolean
    abstract fun abandonFocus()

    private fun isPlayingAndSwitchOn(playSwitch: Boolean, playState: PlayState): Boolean {
        return playState == PlayState.PLAYING && playSwitch
    }

    protected var audioManager: AudioManager? = null
        private set

    protected fun initAudioManager(context: Context) {
        if (audioManager == null) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
    }

    /**
     * Runs when playSwitch changes and reads the current play state from the model, which must
     * already have a value since it is unwrapped with !!.
     */
    private val focusObserver: Observer<Boolean> = Observer { switchValue: Boolean ->
        if(mediaView.model.audioInfo.focusEnabled.isTrue()) {
            val state = mediaView.model.playInfo.state.value!!
            if (isPlayingAndSwitchOn(switchValue, state)) {
                if (!hasFocus()) {
                    if (!requestFocus())
                        mediaView.pause()
                }
            } else if (hasFocus())
                abandonFocus()
        }
    }

    private val stateObserver: Observer<PlayState> = Observer { state: PlayState ->
        if(mediaView.model.audioInfo.focusEnabled.isTrue()) {
            val switchValue = mediaView.model.playInfo.playSwitch.value
            // A null switch counts as on here, so a playing view requests focus even before
            // playSwitch has any value.
            if (isPlayingAndSwitchOn(switchValue != false, state)) {
                if (!hasFocus()) {
                    if (!requestFocus())
                        mediaView.pause()
                }
            } else if (hasFocus())
                abandonFocus()
        }
    }

    /**
     * Registering here means every instance starts tracking playSwitch and state as soon as it is
     * built.
     */
    init {
        mediaView.observeWhenAttached(mediaView.model.playInfo.playSwitch, focusObserver)
        mediaView.observeWhenAttached(mediaView.model.playInfo.state, stateObserver)
    }

    /**
     * Every focus change is stored in focusChange first; hasFocus in both subclasses reads it to
     * treat AUDIOFOCUS_LOSS as no focus held.
     */
    protected val focusChangeListener =
            AudioManager.OnAudioFocusChangeListener { focusChange: Int ->
                mediaView.model.audioInfo.focusChange.change(focusChange)
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        if(mediaView.model.audioInfo.focusEnabled.isTrue()) {
                            mediaView.play()
                        }
                    }
                    // Transient, duckable and permanent loss are all handled the same way: the
                    // view is paused.
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, //短暂性丢失焦点
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
                    AudioManager.AUDIOFOCUS_LOSS -> { //丢失焦点
                        if(mediaView.model.audioInfo.focusEnabled.isTrue()) {
                            mediaView.pause()
                        }
                    }
                }
            }

    companion object{

        /**
         * API 26 (O) and above use the AudioFocusRequest form; older versions use the
         * listener-based calls.
         */
        fun create(mediaView: WidgetMediaView): AudioFocusManager =
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                AudioFocusManagerO(mediaView) else AudioFocusManagerOld(mediaView)
    }
}
