/*
 * Binds a landing video widget into the eats store list and gives outside code an
 * EatsVideoController to pause, resume, release, seek and handle expand clicks for this one row.
 * Attaching the view to the window resumes it and detaching pauses it. The listener that does this
 * is registered in init and removed in release. bind sets the video item, margins and play-click
 * logging, then sends exposure logs. Resume plays only when the view is attached and the current
 * item has autoPlay set; every other case pauses.
 */
package com.telvilia.mobile.domain.eats.viewtype

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.eats.dto.entity.EatsSimplyEntity
import com.telvilia.mobile.domain.eats.utils.EatsVideoController
import com.telvilia.mobile.domain.eats.utils.EatsVideoExpandListener
import com.telvilia.mobile.domain.eats.widget.EatsLandingVideoView
import com.telvilia.mobile.domain.eats.widget.EatsStoreAdapter
import com.telvilia.mobile.domain.eats.widget.OnEatsWidgetClickListener
import com.telvilia.mobile.video.player.view.PlaybackControlView

class EatsLandingVideoVH(private val landingVideoView: EatsLandingVideoView) : EatsStoreAdapter.VH(landingVideoView) {

    /**
     * getTrackPosition reads adapterPosition at call time, so it follows the row when items move
     * in the list.
     */
    val videoController: EatsVideoController = object : EatsVideoController {
        override fun getTrackPosition(): Int {
            return adapterPosition
        }

        override fun onPause() {
            landingVideoView.pauseIfPlaying()
        }

        override fun onResume() {
            // Playing needs all three: the view attached, a non-null item and autoPlay true. Sound
            // then follows soundOn. The return skips the pause below, and any failed check falls
            // through to pauseIfPlaying.
            if (landingVideoView.isAttachedToWindow) {
                landingVideoView.videoItem?.also {
                    if (it.autoPlay) {
                        landingVideoView.play()
                        if (landingVideoView.videoItem?.soundOn == false)
                            landingVideoView.mute()
                        else
                            landingVideoView.unmute()
                        return
                    }
                }
            }
            landingVideoView.pauseIfPlaying()
        }

        // After release, window attach and detach no longer drive playback, and expand clicks are
        // no longer forwarded.
        override fun release() {
            landingVideoView.stop()
            landingVideoView.expandClickListener = null
            landingVideoView.removeOnAttachStateChangeListener(attachStateListener)
        }

        override fun setEatsVideoExpandClickListener(expandListener: EatsVideoExpandListener?) {
            if (expandListener == null)
                landingVideoView.expandClickListener = null
            else
                landingVideoView.expandClickListener = object : PlaybackControlView.ExpandClickListener {
                    override fun onExpandClicked(
                            expanded: Boolean,
                            index: Int,
                            soundOn: Boolean,
                            progress: Float
                    ) {
                        // Passes the row's current position and the item's videoUrl, which is null
                        // when no item is bound, together with the index, sound state and progress
                        // supplied by the player.
                        expandListener.onExpandClick(adapterPosition, landingVideoView.videoItem?.videoUrl,
                                index, soundOn, progress)
                    }
                }
        }

        // The flags are written into the bound item, so a later onResume uses them. The seek
        // happens even when no item is set.
        override fun updateEatsVideo(soundOn: Boolean, autoPlay: Boolean, position: Int) {
            landingVideoView.videoItem?.soundOn = soundOn
            landingVideoView.videoItem?.autoPlay = autoPlay
            landingVideoView.seekTo(position)
        }
    }

    /**
     * A row scrolled off screen pauses. A row scrolled back resumes only if its item still has
     * autoPlay.
     */
    private val attachStateListener: View.OnAttachStateChangeListener =
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                videoController.onResume()
            }

            override fun onViewDetachedFromWindow(v: View) {
                videoController.onPause()
            }
        }

    override fun bind(`object`: CommonListEntity?, listener: OnEatsWidgetClickListener?) {
        if (`object` is EatsSimplyEntity) {
            landingVideoView.videoItem = `object`.eatsVideo
            // A null style resets the margins to zero, so a recycled view does not keep the
            // previous row's margins.
            `object`.style?.also {
                WidgetUtil.setMarginsFromVo(landingVideoView, MarginVO(it.leftSpace, it.topSpace, it.rightSpace, it.bottomSpace))
            } ?: kotlin.run {
                WidgetUtil.setMarginsFromVo(landingVideoView, MarginVO(0, 0, 0, 0))
            }

            landingVideoView.playClickLogging = `object`.logging
            ComponentLogFacade.sendExposureLogs(`object`.logging)
        }
    }

    /**
     * Registered once per holder, because the holder stays bound to this single view.
     */
    init {
        landingVideoView.addOnAttachStateChangeListener(attachStateListener)
    }


}
