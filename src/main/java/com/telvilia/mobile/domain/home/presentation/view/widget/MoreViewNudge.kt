/*
 * A notice view that slides in and out vertically by its own height while cycling a two-frame
 * arrow image. bindMessage sets the rich text and optional padding and parks the view one height
 * down. show starts the shared arrow loop and slides the view from that offset to zero. hide
 * slides it back down, then hides it and stops the loop.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.databinding.MoreViewNudgeBinding
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class MoreViewNudge @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = MoreViewNudgeBinding.inflate(LayoutInflater.from(context), this)
    var exposeDelayInMillis = 2000L
    private val arrowDrawableRes = arrayOf(
        R.drawable.more_view_nudge_arrow_0,
        R.drawable.more_view_nudge_arrow_1,
    )
    private val arrowAnimator = ValueAnimator.ofInt(0, 1).apply {
        duration = 1000
        addUpdateListener { animator ->
            // Switches the arrow image every half of the animation duration
            val index = (animator.currentPlayTime / (duration / 2) % 2).toInt()
            this@MoreViewNudge.binding.rightIcon.setImageResource(arrowDrawableRes[index])
        }
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
    }
    private var showAnimator: ObjectAnimator? = null
    private var hideAnimator: ObjectAnimator? = null

    fun bindMessage(messageBoxNudgingVO: MessageBoxNudgingVO) {
        binding.text.renderRichTextWithFlag(messageBoxNudgingVO.messageBoxVO?.textExpression)
        messageBoxNudgingVO.style?.padding?.also {
            WidgetUtil.setPaddingFromVo(binding.contentLayout, it)
        }
        // Before the first layout, height is 0, so the view is not offset.
        translationY = height.toFloat()
    }

    fun hide() {
        // A second hide() during the slide-out is ignored rather than restarting it.
        if (hideAnimator?.isRunning == true) return
        // If the view is already not visible, nothing happens and the arrow loop is left as it is.
        if (visibility == View.VISIBLE) {
            hideAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, height.toFloat()).apply {
                interpolator = PathInterpolatorCompat.create(0.7f, 0.0f, 0.84f, 0.0f)
                duration = 200
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The arrow loop stops only once the slide-out has finished.
                        setVisible(false)
                        stopArrowAnimation()
                    }
                })
                start()
            }
        }
    }

    fun show() {
        // The arrow loop starts on every show() call, even if the view is already visible.
        if (!arrowAnimator.isRunning) arrowAnimator.start()
        if (showAnimator?.isRunning == true) return
        if (visibility != View.VISIBLE) {
            showAnimator = ObjectAnimator.ofFloat(this, "translationY", height.toFloat(), 0f).apply {
                interpolator = PathInterpolatorCompat.create(0.1f, 1.3f, 0.45f, 1.0f)
                duration = 260
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // The offset is reset right before the view becomes visible, so it starts
                        // fully below its resting place.
                        translationY = height.toFloat()
                        setVisible(true)
                    }
                })
                start()
            }
        }
    }

    fun stopArrowAnimation() {
        if (arrowAnimator.isRunning) arrowAnimator.cancel()
    }
}
