/*
 * Base class that keeps one lazily created ExoVideoPlayer and moves it between item views of a
 * RecyclerView. Play requests are posted to the RecyclerView, resolved to a position that falls
 * back to the subclass's snap position, and handed to startPlayItem after the current item is
 * detached. The index and view hash of the item holding the player, plus the last volume, are the
 * shared state that every path reads and clears.
 */
package com.telvilia.mobile.domain.review.util.video

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.review.widget.VideoSupportView
import com.telvilia.mobile.video.player.ExoVideoPlayer

abstract class RecyclerViewVideoPlayerDelegate(private val context: Context,
                                               protected val recyclerView: RecyclerView) {

    protected val player: ExoVideoPlayer by lazy {
        ExoVideoPlayer(context)
    }

    protected fun getContext(): Context = context

    /**
     * Volume passed to the next attachSharedPlayer call; it is refreshed from the player whenever
     * a view is detached.
     */
    private var volume: Float = 0f

    private var playingItemIndex: Int = -1
    private var playingItemHash: Int? = null

    fun stopCurrentVideo() {
        if (player.isPlaying) {
            player.pause()
        }
        stopPlayItem(playingItemIndex, recyclerView.layoutManager, player)
    }

    /**
     * After reset, playItem() with its defaults posts a lookup of the snap position and reattaches
     * the player there.
     */
    fun release() {
        player.reset()
        if (player.isPlaying) {
            player.pause()
        }
        playItem()
    }

    open fun onVolumeChanged(volume: Float) {
        applyVolume(volume)
    }

    private fun applyVolume(volume: Float) {
        player.setVolume(volume)
        setVolume2(volume)
    }

    fun setVolume2(volume2: Float) {
        volume = volume2
    }

    abstract fun findSnapPosition(recyclerView: RecyclerView): Int

    fun playItem(forceStartFromBeginning: Boolean = false, selectedItemIndex: Int = -1) {
        recyclerView.post {
            playItemAt(selectedItemIndex, forceStartFromBeginning)
        }
    }

    /**
     * Example: an offsetY of 500 past a video rect bottom of 400 stops that item and returns
     * false; true is returned in every other case, including when no layout manager or video view
     * exists.
     */
    fun playIfVisible(position: Int, offsetX: Int, offsetY: Int): Boolean {
        recyclerView.layoutManager?.apply {
            val view = findViewByPosition(position) as? VideoSupportView

            view?.let {
                val rect = it.getVideoViewRect()
                if (offsetY > rect.bottom || offsetX > rect.right) {
                    stopPlayItem(position, this, player)
                    return@playIfVisible false
                }
            }

            // Start video for position
            playItem(selectedItemIndex = position)
        }
        return true
    }

    private fun playItemAt(itemIndex: Int, forceStartFromBeginning: Boolean) {
        var pos = itemIndex

        if (pos < 0) {
            pos = findSnapPosition(recyclerView)
        }
        recyclerView.layoutManager?.apply {
            if (pos < 0) {
                stopPlayItem(playingItemIndex, this, player)
                return@apply
            }

            val view = findViewByPosition(pos) as? VideoSupportView

            view?.let {
                // The same position and the same view object mean the player is already attached
                // here, so nothing is restarted.
                if (pos == playingItemIndex) {
                    if (it.hashCode() == playingItemHash) {
                        return@apply
                    }
                }
                stopPlayItem(playingItemIndex, this, player)
                startPlayItem(it, pos, forceStartFromBeginning)
            }
        }
    }

    private fun startPlayItem(itemView: VideoSupportView, playItemIndex: Int, forceStartFromBeginning: Boolean) {
        // The index and hash are recorded only if the view accepted the player.
        if (itemView.attachSharedPlayer(player, forceStartFromBeginning, volume)) {
            playingItemIndex = playItemIndex
            playingItemHash = itemView.hashCode()
        }
    }

    private fun stopPlayItem(itemIndex: Int, layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager?, player: ExoVideoPlayer, isClearBitMap: Boolean = false) {
        // Checks the playing index, not itemIndex; if the view at itemIndex is off screen, nothing
        // is detached and the state is kept.
        if (playingItemIndex < 0) return

        val view = layoutManager?.findViewByPosition(itemIndex)

        (view as? VideoSupportView)?.let {
            volume = player.getVolume()
            it.detachSharedPlayer(player, isClearBitMap)
            playingItemIndex = -1
            playingItemHash = null
        }
    }
}
