/*
 * Contract for a video view backend: playback controls, a shared MediaViewModel.PlayInfo the view
 * writes state into, and a factory that creates a new instance for a context. The attach and
 * detach defaults only swap that model reference, and flushModel does nothing unless overridden.
 */
package com.telvilia.mobile.livestream.media.framework.videoview

import android.content.Context
import com.telvilia.mobile.livestream.media.framework.DataStore
import com.telvilia.mobile.livestream.media.framework.MediaViewModel
import com.telvilia.mobile.livestream.media.framework.Playable

interface IVideoView {
    /**
     * GraphUtils.computeScaledSize switches on these three values and returns null for any other.
     */
    companion object {
        /**
         * scaleType: video View 的显示类型
         */
        const val SCALE_CENTER_CROP = 0
        const val SCALE_CENTER_INSIDE = 1
        const val SCALE_TYPE_FULL = 2
    }

    fun playWhenReady()

    fun open(playableItem: Playable?): Boolean

    fun release()

    fun stop()

    fun pause()

    fun seekTo(positionMs : Long) //millisecond

    fun setSpeed(s: Float): Boolean

    fun setMute(mute: Boolean)

    fun setVolume(left: Float, right: Float)

    fun setEnable(enable: Boolean)

    var model : MediaViewModel.PlayInfo?

    fun attach(playModel: MediaViewModel.PlayInfo?) {
        this.model = playModel
    }

    fun detach() {
        this.model = null
    }

    fun setScaleType(scaleType: Int?)

    val name: String

    fun applyConfig(config: DataStore?)

    fun createVideoView(context: Context): IVideoView

    fun flushModel() {

    }

}
