/*
 * Plays the same consecutive-like Lottie file for every like, enlarging it around the host's
 * centre and nudging it slightly upward once the host has been laid out.
 */
package com.telvilia.mobile.domain.livestream.player.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.airbnb.lottie.LottieAnimationView

class HeartLikeLottieView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsLikeLottieView(context, attrs, defStyleAttr) {
    companion object {
        private val allPaths = arrayOf(
            "like_effects/_01_first_like.json",
            "like_effects/_02_consecutive_like.json",
            "like_effects/_03_basic_rocket_l.json",
            "like_effects/_03_basic_rocket_r.json",
            "like_effects/_04_basic_heart_r.json",
            "like_effects/_05_basic_heart_l.json",
            "like_effects/_06_wow_l.json",
            "like_effects/_07_wow_r.json"
        )
        private val rocketHeartPaths = arrayOf(
            "like_effects/_03_basic_rocket_l.json",
            "like_effects/_03_basic_rocket_r.json",
            "like_effects/_04_basic_heart_r.json",
            "like_effects/_05_basic_heart_l.json"
        )
        private val rocketWowPaths = arrayOf(
            "like_effects/_03_basic_rocket_l.json",
            "like_effects/_03_basic_rocket_r.json",
            "like_effects/_06_wow_l.json",
            "like_effects/_07_wow_r.json"
        )
    }

    /**
     * Each call resets the reused child to 2.5x scale pivoted on the host centre; on a 3x-density
     * screen the -1.2 dp offset gives a translationY of -3.6 px. Before layout, width or height is
     * 0 and the child keeps its current transform.
     */
    override fun selectAnimationPath(lottieView: LottieAnimationView): String {
        val w = width
        val h = height
        val offset = -1.2f
        if (w > 0 && h > 0) {
            lottieView.apply {
                scaleX = 2.5f
                scaleY = 2.5f
                pivotX = w / 2f
                pivotY = h / 2f
                translationY = dpToPx(offset)
            }
        }
        return allPaths[1]
    }

    /**
     * Converts with the current display density, so the result in pixels is dp times density.
     */
    fun dpToPx(dp: Float) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    )
}
