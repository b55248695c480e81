/*
 * Fades a 0–1 value held in the player repository's speed LiveData each time the controller toggle
 * count changes. A positive count starts a 300 ms animation up to 1 if the value is exactly 0, and
 * down to 0 otherwise.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.animation.ValueAnimator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.livestream.media.framework.AbstractMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

class MediaWidgetControllerAnimation(
    private val lifecycleOwner: LifecycleOwner,
    private val playerRepository: PlayerBusinessRepository
) : AbstractMediaWidget() {

    /**
     * Each animator is created once and restarted for every toggle; its update listener writes
     * every animated frame into the shared LiveData.
     */
    private val fadeInAnimator = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
        duration = 300L
        addUpdateListener {
            onFadeInUpdate(it)
        }
    }

    private fun onFadeInUpdate(it: ValueAnimator) {
        playerRepository.getSpeedLiveData().value = it.animatedValue as Float
    }

    private val fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
        duration = 300L
        addUpdateListener { onFadeOutUpdate(it) }
    }

    private fun onFadeOutUpdate(it: ValueAnimator) {
        playerRepository.getSpeedLiveData().value = it.animatedValue as Float
    }

    private val visibilityObserver = Observer<Int> { this.onVisibilityChanged(it) }

    private fun onVisibilityChanged(visibility: Int) {
        // Toggles that arrive while either animation is still running are dropped, so a fade
        // always finishes before the opposite one can start.
        if (visibility > 0 && !fadeOutAnimator.isRunning && !fadeInAnimator.isRunning) {
            // Any value other than exactly 0, including null before the first fade, starts a fade
            // out.
            if (playerRepository.getSpeedLiveData().value == 0f) {
                fadeInAnimator.start()
            } else {
                fadeOutAnimator.start()
            }
        }
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        // The toggle count is observed only while the view is attached, and onDetachMediaView
        // removes the same observer instance.
        widgetMediaView.observeWhenAttached(widgetMediaView.getModel().getViewInfo().getControllerToggleCount(), visibilityObserver)
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        widgetMediaView.getModel().getViewInfo().getControllerToggleCount().removeObserver(visibilityObserver)
    }
}
