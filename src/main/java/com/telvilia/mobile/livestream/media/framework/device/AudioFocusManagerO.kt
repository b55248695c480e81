/*
 * Requests and abandons audio focus through AudioFocusRequest on API 26 and later. The stored
 * request object doubles as the has-focus flag: it is dropped on abandon and replaced on each
 * request.
 */
package com.telvilia.mobile.livestream.media.framework.device

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

@RequiresApi(Build.VERSION_CODES.O)
internal class AudioFocusManagerO(mediaView: WidgetMediaView) : AudioFocusManager(mediaView) {
    private var focusRequest: AudioFocusRequest? = null
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Focus counts as held while a granted request is stored and the last reported change is not a
     * permanent loss.
     */
    override fun hasFocus() = focusRequest != null && mediaView.model.audioInfo.focusChange.value !=  AudioManager.AUDIOFOCUS_LOSS

    override fun abandonFocus() {
        focusRequest?.let{
            audioManager?.abandonAudioFocusRequest(it)
            focusRequest = null
        }
    }

    override fun requestFocus() : Boolean {
        // Dropping the old request first means a failed or delayed request leaves no focus
        // recorded.
        focusRequest = null
        val context = mediaView.context
        initAudioManager(context)

        var result = false
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)

        val attrs = AudioAttributes.Builder()
        attrs.setUsage(AudioAttributes.USAGE_MEDIA)
        attrs.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        request.setAudioAttributes(attrs.build())
        // With delayed gain allowed, the system may answer AUDIOFOCUS_REQUEST_DELAYED; that stores
        // no request and returns false, so the base observers pause the view, and a later
        // AUDIOFOCUS_GAIN through the listener plays it again.
        request.setAcceptsDelayedFocusGain(true)
        // The listener is called on the main looper through this handler.
        request.setOnAudioFocusChangeListener(focusChangeListener, handler)

        val focusRequest = request.build()
        // If no AudioManager could be obtained, nothing is requested and false is returned.
        audioManager?.let{
            val r = it.requestAudioFocus(focusRequest)
            if( r != AudioManager.AUDIOFOCUS_REQUEST_FAILED ){
                this.focusRequest = if( r == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ) focusRequest else null
                result = r == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            }
        }

        return result
    }
}
