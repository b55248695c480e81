/*
 * Drives one shared video player across a RecyclerView whose items snap to the top, playing
 * whichever item becomes the snap position. The snap helper reports snaps and scrolls back to this
 * class, which starts playback through the base class, updates the outgoing and incoming item
 * views, and forwards each event to an optional outer listener. The helper only receives the
 * RecyclerView through attachSnapHelper. With auto-play on, a finished video is rewound and the
 * list advances one item, up to a capped count that user snaps and volume changes reset.
 */
package com.telvilia.mobile.domain.review.util.video

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.review.widget.VideoSupportView
import com.telvilia.mobile.domain.review.widget.pagersnap.NewGravityPagerSnapHelper
import com.telvilia.mobile.video.player.VideoPlayer

class GravitySnapRecyclerViewVideoPlayerDelegate(context: Context, recyclerView: RecyclerView, private val snapListener: NewGravityPagerSnapHelper.SnapListener?) : RecyclerViewVideoPlayerDelegate(context, recyclerView), NewGravityPagerSnapHelper.SnapListener {

    /**
     * True while the user is dragging, which blocks auto-advance so it does not fight the user.
     */
    private var userScrolling = false
    val snapHelper: NewGravityPagerSnapHelper by lazy {
        NewGravityPagerSnapHelper(Gravity.TOP, false, this)
    }

    private var lastPlaybackState: VideoPlayer.PlayBackState? = null
    private var advanceCount = 0
    private var maxAdvanceCount = 10
    private var autoPlayEnabled = false

    var selectedPosition = -1
        private set

    private var previousPosition = -1

    fun setAutoPlayEnabled(autoPlayEnabled_: Boolean) {
        autoPlayEnabled = autoPlayEnabled_

        if (autoPlayEnabled_) {
            player.setPlaybackStateListener { playWhenReady, playbackState ->
                if (lastPlaybackState != playbackState) {
                    if (playbackState == VideoPlayer.PlayBackState.STATE_ENDED) {
                        player.pause()
                        player.seekTo(0)
                        if (advanceCount < maxAdvanceCount) {
                            val position = findSnapPosition(recyclerView)

                            // Example: snapped at 2, count 0 of 10, no drag, so it moves to 3 and
                            // the count becomes 1; after ten such moves auto-advance stops until
                            // resetAdvanceCount.
                            if (!userScrolling && (recyclerView.adapter?.itemCount
                                            ?: 0) > position
                            ) {
                                advanceCount++
                                snapHelper.moveToPosition(position + 1, true)
                            }
                        }
                    }
                }

                lastPlaybackState = playbackState
            }
        } else {
            player.setPlaybackStateListener(null)
        }
    }

    fun setMaxAdvanceCount(maxAdvanceCount: Int) {
        this.maxAdvanceCount = maxAdvanceCount
    }

    fun getMaxAdvanceCount(): Int = maxAdvanceCount

    fun snapToPosition(position: Int) {
        snapHelper.scrollToPosition(position)
    }

    override fun onScrollStateChanged(newState: Int, triggeredByUser: Boolean) {
        // Only a non-idle state caused by the user counts as user scrolling, so settling after a
        // programmatic move does not.
        userScrolling = newState != RecyclerView.SCROLL_STATE_IDLE && triggeredByUser
    }

    override fun onSnapPositionChanged(position: Int, triggeredByUser: Boolean) {
        if (triggeredByUser)
            resetAdvanceCount()


        playItem(true, position)
        // Captured before the overwrite because updateVideoViews runs later, when previousPosition
        // already holds the new position.
        val prePos = previousPosition
        selectedPosition = position
        previousPosition = position

        // Posted after playItem's own post, so it runs once playItemAt has run.
        recyclerView.post {
            updateVideoViews(prePos)
        }

        snapListener?.onSnapPositionChanged(position, triggeredByUser)
    }

    override fun findSnapPosition(recyclerView: RecyclerView): Int {
        // Returns -1 when no snap view is found or the layout manager is missing.
        return snapHelper.findSnapView(recyclerView.layoutManager)
                ?.let { recyclerView.layoutManager?.getPosition(it) } ?: -1
    }

    override fun onScrolled(position: Int, xOffset: Int, yOffset: Int, triggeredByUser: Boolean) {
        userScrolling = triggeredByUser
        playIfVisible(position, xOffset, yOffset)

        snapListener?.onScrolled(position, xOffset, yOffset, triggeredByUser)
    }

    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        resetAdvanceCount()
    }

    /**
     * Releases the view that was left behind and pauses the newly selected view's own playback.
     */
    private fun updateVideoViews(prePos: Int) {
        recyclerView.layoutManager?.apply {
            val prePosView = this.findViewByPosition(prePos)
            prePosView?.let {
                if (it is VideoSupportView)
                    it.releasePlayback()
            }
            val curPosView = this.findViewByPosition(selectedPosition)
            curPosView?.let {
                if (it is VideoSupportView)
                    it.pausePlayback()
            }
        }
    }

    fun attachSnapHelper() {
        snapHelper.attachToRecyclerView(recyclerView)
    }

    fun resetAdvanceCount() {
        advanceCount = 0
    }
}
