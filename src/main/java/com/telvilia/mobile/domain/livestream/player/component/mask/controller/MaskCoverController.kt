/*
 * Manages the player's cover overlay: a cover image and a buffering progress bar shown over the
 * live stream until playback begins. Cover image and progress bar are looked up in bindView, and
 * playback callbacks hide or show them. Two LiveData observers registered at construction push
 * detail updates and page-state end signals into the same paths. Both observers use
 * observeForever, so they are not tied to any lifecycle owner.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.controller

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.util.setImageUrlAutoVisible
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageOption

/**
 * 플레이어 Cover 동선에 대한 Controller
 */
class MaskCoverController(
    context: Context,
    dataRepository: DataRepository?
) : BaseMaskController(context, dataRepository) {

    private var coverImage: ImageView? = null
    /**
     * Set when bindView loads a cover from the repository's batchId, so that later detail updates
     * leave that image in place.
     */
    private var coverUrlApplied = false
    private var progressBar: ProgressBar? = null

    /**
     * Declared before the init block, because property initializers run in declaration order and
     * these observers must exist when init registers them.
     */
    private val detailObserver =
        Observer { detail: LiveDetail? ->
            onCoverDetailChanged(context, detail)
        }
    private val playerEndObserver =
        Observer { isPlayerEnd: Boolean ->
            onPlayerEndSignal(isPlayerEnd)
        }

    override fun bindView(container: View) {
        progressBar = container.findViewById(R.id.player_mask_common_cover_progressbar)
        progressBar?.setVisible(true)
        coverImage = container.findViewById(R.id.player_mask_common_cover_img)

        // Blank or null batchId falls through, leaving the cover to come from detail updates
        // instead.
        livestreamDataRepository?.batchId?.takeIf { it.isNotBlank() }?.let {
            coverUrlApplied = true
            coverImage?.setImageUrlAutoVisible(url = it, isCircle = false) {
                sizeUrlCoverImage(this)
            }
        }
    }

    override fun getLayoutResId() = R.layout.view_player_mask_common_cover

    override fun showBufferingView() {
        progressBar?.setVisible(true)
    }

    override fun hideBufferingView() {
        progressBar?.setVisible(false)
    }

    override fun onPlayStart(playState: Int) {
        when {
            // A state of 0 shows the bar only after 1000 ms, so a short stall causes no flicker;
            // positive states are ignored.
            playState == 0 -> {
                if (progressBar?.visibility != View.VISIBLE) {
                    // Removing first keeps at most one pending show, even when state 0 repeats
                    // within the delay.
                    progressBar?.removeCallbacks(showProgressRunnable)
                    progressBar?.postDelayed(showProgressRunnable, 1000L)
                }
            }
            // Any negative state is handled like the end of playback.
            playState < 0 -> {
                onPlayerEnd()
            }
        }
    }

    override fun onPlayerBegin() {
        coverImage?.setVisible(false)
        progressBar?.setVisible(false)
    }

    override fun onPlayerEnd() {
        // Cancels a delayed show so the bar cannot reappear after playback has ended.
        progressBar?.removeCallbacks(showProgressRunnable)
        progressBar?.setVisible(false)

        // Only the current detail's feedType decides whether the cover returns; a missing detail
        // leaves it hidden.
        if (livestreamDataRepository?.detailLoader?.dataLiveData?.value?.let { it.feedType.isTypeTwo() } == true) {
            coverImage?.setVisible(true)
        }
    }

    override fun onPlayerEndWithError(errorCode: Int) {
        onPlayerEnd()
    }

    /**
     * LiveData hands any value it already holds to a newly registered observer, so the callbacks
     * may run straight away.
     */
    init {
        dataRepository?.detailLoader?.dataLiveData?.observeForever(detailObserver)
        dataRepository?.pageState?.dataLiveData?.observeForever(playerEndObserver)
    }

    private fun onCoverDetailChanged(context: Context, detail: LiveDetail?) {
        if (detail == null) return

        // A cover URL set in bindView takes precedence over the detail's cover image
        if (!coverUrlApplied) {
            coverImage?.setImageUrlAutoVisible(url = detail.coverImage, isCircle = false) {
                sizeDetailCoverImage(context, this)
            }
        }
    }

    private fun onPlayerEndSignal(isPlayerEnd: Boolean) {
        if (isPlayerEnd) {
            onPlayerEnd()
        }
    }

    private val showProgressRunnable =
        Runnable {
            showProgressBarWhenAttached()
        }

    /**
     * The delayed runnable can fire after the view has left the window, so visibility only changes
     * while it is still attached.
     */
    private fun showProgressBarWhenAttached() {
        progressBar?.let { barProgress ->
            if (barProgress.isAttachedToWindow) progressBar?.setVisible(true)
        }
    }

    private fun sizeUrlCoverImage(option: ImageOption) {
        option.size(DisplayMetricsProvider.getScreenWidth(contextview), DisplayMetricsProvider.getScreenHeight(contextview))
    }

    private fun sizeDetailCoverImage(context: Context, option: ImageOption) {
        option.size(DisplayMetricsProvider.getScreenWidth(context), DisplayMetricsProvider.getScreenHeight(context))
    }
}
