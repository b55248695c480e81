/*
 * Shows a title and message overlay and later fades it out. setData fills the labels and stores
 * the logging data. showWithAutoHide makes the overlay visible, sends exposure logs and schedules
 * a 500 ms fade after 3 seconds, and it succeeds only once per view because autoHideArmed is never
 * cleared. suppress hides the overlay at once and blocks showing until resume is called.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.databinding.AiVideoOverlayViewBinding
import com.telvilia.mobile.domain.sdp.dto.AiVideoOverlayVO
import com.telvilia.mobile.rds.openplatform.adapter.updateLabel

class AiVideoOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AiVideoOverlayViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var hideRunnable: Runnable? = null
    private var suppressed = false
    private var autoHideArmed = false
    private var logging: LoggingVO? = null

    fun suppress() {
        suppressed = true
        hide()
    }

    fun resume() {
        suppressed = false
    }

    fun showWithAutoHide(): Boolean {
        if (suppressed || autoHideArmed) return false
        autoHideArmed = true

        visibility = VISIBLE

        // Sends whatever logging the latest setData call stored.
        ComponentLogFacade.sendExposureLogs(logging)

        val view = this
        // The runnable is kept in a field so that hide can remove the pending fade before it
        // fires.
        hideRunnable = Runnable {
            fadeOutAndHide(view)
        }
        postDelayed(hideRunnable, 3000L) // 3초 후 자동 숨김
        return true
    }

    fun hide() {
        animate().cancel()
        hideRunnable?.let { removeCallbacks(it) }
        hideRunnable = null
        visibility = GONE
        // Alpha is reset to 1 so a fade cut short by cancel does not leave the view translucent
        // the next time it becomes visible.
        alpha = 1f
    }

    fun setData(overlayVO: AiVideoOverlayVO) {
        binding.title.updateLabel(overlayVO.title, true)
        binding.message.updateLabel(overlayVO.message, true)
        logging = overlayVO.logging
    }

    companion object {
        private fun fadeOutAndHide(view: AiVideoOverlayView) {
            // If the view is detached when the delay ends, the fade is skipped and visibility is
            // left unchanged.
            if (!view.isAttachedToWindow) return

            view.animate()
                .alpha(0f)
                .setDuration(500L)
                .setListener(object : AnimatorListenerAdapter() {
                    // When the fade ends, the view is hidden and made opaque again, the same state
                    // that hide leaves.
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = GONE
                        view.alpha = 1f
                    }
                })
                .start()
        }
    }
}
