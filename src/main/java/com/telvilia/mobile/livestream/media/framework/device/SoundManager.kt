/*
 * Wraps the music stream's volume in a process-wide singleton; init must run before the other
 * calls, which unwrap audioManager with !!.
 */
package com.telvilia.mobile.livestream.media.framework.device

import android.content.Context
import android.media.AudioManager

object SoundManager {
    private var audioManager: AudioManager? = null
    private var savedVolume = 0
    
    fun setVolume(currVolume: Int) {
        // A flags value of 0 shows no volume UI and plays no sound.
        audioManager!!.setStreamVolume(
            AudioManager.STREAM_MUSIC, currVolume,
            0
        )
        savedVolume = currVolume
    }
    fun getVolume()= audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
    
    fun getMaxVolume()= audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    fun init(context: Context) {
        if (audioManager == null) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        // savedVolume is refreshed from the stream on every init call, even when the manager
        // already exists.
        savedVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
    }
}
