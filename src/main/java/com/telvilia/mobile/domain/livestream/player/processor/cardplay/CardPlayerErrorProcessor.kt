/*
 * Runs a card-sized player preview: it counts seconds into the data repository's play state, loops
 * the media on completion, and shows or fades the primary container in response to player info and
 * error events. start2 reads the render option, registers the listeners and starts the one-second
 * timer; for source type 2 it also schedules a stop after 30 seconds. isControlDisplayed is shared
 * by showControls, fadeOutControls and the hide animation listener, so a fade that ends late
 * cannot hide a container that has been shown again.
 */
package com.telvilia.mobile.domain.livestream.player.processor.cardplay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.foundation.util.view.setVisible

class CardPlayerErrorProcessor : AbsBusinessProcessor(), IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener {
    private var isControlDisplayed = false
    private var centerInside = false

    /**
     * Adds one to the play state each time it runs and reposts itself one second later, until a
     * removeRunnable call stops it.
     */
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            dataRepository?.let { it.setPlayState(it.playState + 1) }
            dispatcher?.mainHandler?.postDelayed(this, 1000L)
        }
    }
    private val onHideAnimListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Skips hiding when showControls ran while the fade was in progress.
            if (isControlDisplayed) return
            dispatcher?.primaryContainer?.let {
                it.alpha = 0f
                it.visibility = View.INVISIBLE
            }
        }
    }


    override fun start2() {
        val dispatcher = dispatcher ?: return

        // Only the exact string "true" turns on center-inside mode.
        centerInside = "true" == dispatcher.mediaSourceContext.getOption("renderCenterInside")
        if (centerInside) {
            // center-inside render mode
            dispatcher.mediaPlayerContext.setRenderMode(1)
            dispatcher.addLiveCycleMonitor(this)
        }
        dispatcher.addOnErrorListener(this)
        dispatcher.addOnInfoListener(this)
        dispatcher.addOnCompletionListener(this)

        // Example: with source type 2, 30 seconds after start the player is stopped and released,
        // the controls fade and the second counter stops.
        if (dispatcher.mediaSourceContext.sourceType == 2) {
            dispatcher.mainHandler.postDelayed({
                releasePlayerAndTimer()
                fadeOutControls()
                dispatcher.mainHandler.removeRunnable(timerRunnable)
            }, 30_000L)
        }
        dispatcher.mainHandler.post(timerRunnable)
    }

    override fun onCompletion(mp: IMediaPlayer) {
        // Starts the same media again on completion, so playback loops.
        dispatcher?.mediaPlayerContext?.start()
    }

    override fun onError(mp: IMediaPlayer, what: Int, extra: Int, state: Bundle?): Boolean {
        // Tears down the player and the timer on error; returning false reports the error as not
        // consumed.
        releasePlayerAndTimer()
        fadeOutControls() //先隐藏 controls
        return false
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, what2: Bundle?): Boolean {
        // Codes 1 and 65538 show the container and codes 2 and 65539 fade it; all other codes are
        // ignored, and false is always returned.
        when (what) {
            1 -> {
                showControls()
            }
            2 -> {
                fadeOutControls() //先隐藏 controls
            }

            65538 -> {
                showControls()
            }
            65539 -> {
                fadeOutControls()
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (centerInside) {
            val container = dispatcher?.primaryContainer ?: return
            container.setBackgroundColor(WidgetUtil.getColorCompat(container.context.resources, R.color.rds_white))
        }
    }

    override fun release() {
        // Stops the repeating second counter.
        dispatcher?.mainHandler?.removeRunnable(timerRunnable)
    }

    private fun releasePlayerAndTimer() {
        dispatcher?.mediaPlayerContext?.stop()
        dispatcher?.mediaPlayerContext?.release()
        dispatcher?.mainHandler?.removeRunnable(timerRunnable)
    }

    private fun showControls() {
        val container = dispatcher?.primaryContainer ?: return
        container.setVisible(true)
        // A container left opaque but not marked as displayed is reset to transparent, so the
        // fade-in below actually animates; a partly faded container gets no new animation here.
        if (1f == container.alpha && !isControlDisplayed) container.alpha = 0f
        if (0f == container.alpha) container.animate().alpha(1f).setDuration(300L).start()
        isControlDisplayed = true
    }

    private fun fadeOutControls() {
        val container = dispatcher?.primaryContainer ?: return
        // Fades only if the container is fully opaque or marked as displayed; the flag is cleared
        // either way, and the end listener checks it.
        if (1f == container.alpha || isControlDisplayed) {
            container.setVisible(true)
            val animator = container.animate().setDuration(250L).alpha(0f)
            animator.setListener(onHideAnimListener)
            animator.start()
        }
        isControlDisplayed = false
    }

    companion object {
        const val tag = "CardPlayerErrorProcessor"
    }

}
