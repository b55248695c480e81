/*
 * Shows a gray skeleton placeholder whose alpha pulses between 0.5 and 1.0. The animation starts
 * on construction and is cancelled and dropped on detach, so a detached view holds no animator. On
 * attach it is restarted if none is running.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.item

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.mlp.R

/**
 * 로딩 스켈레톤 아이템 View
 *
 * rds_gray_100 배경
 *
 * 알파 애니메이션: 0.5 → 1.0, 1000ms, 무한 왕복 반복
 */
class MlpCarouselLoadingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelectiveRoundCornerFrameLayout(context, attrs, defStyleAttr) {

    private var animator: ObjectAnimator? = null

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_gray_100))
        LayoutInflater.from(context).inflate(R.layout.mlp_carousel_loading_item, this, true)
        startAlphaAnimation()
    }

    private fun startAlphaAnimation() {
        // One pass from 0.5 to 1.0 lasts 1000 ms; with REVERSE mode and infinite repeats, a full
        // dim-bright-dim cycle takes 2000 ms.
        animator = ObjectAnimator.ofFloat(this, "alpha", 0.5f, 1.0f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Covers a view reattached after detach nulled the animator; on a first attach the
        // animator started in init is already running and is kept.
        if (animator == null || animator?.isRunning != true) {
            startAlphaAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancel stops alpha where it is, and nulling the field lets the next attach build a fresh
        // animator.
        animator?.cancel()
        animator = null
    }
}
