/*
 * Plays Lottie like animations inside a FrameLayout and leaves the choice of animation file to
 * subclasses through selectAnimationPath. likeClick plays one animation at once. likeAdd adds to a
 * counter and posts delayLikeRunnable, which plays one animation per run and reposts itself every
 * 200 ms until the counter reaches zero. Each play reuses an idle LottieAnimationView child or
 * creates a new full-size one, so overlapping plays stack as separate children that hide
 * themselves when they finish.
 */
package com.telvilia.mobile.domain.livestream.player.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.livestream.clog.CLog

abstract class AbsLikeLottieView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LikeAnimatorView {

    companion object {
        const val TAG = "AbsLikeLottieView"

        private val scaleTypes = arrayOf(
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE
        )
    }

    // Number of queued like animations still to be played
    private var likeQ: Int = 0
    /**
     * Defaults to FIT_CENTER and can be replaced by the android:scaleType attribute in init; it is
     * applied only to children created afterwards.
     */
    private var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
    private val delayLikeRunnable = object : Runnable {
        override fun run() {
            playLikeAnimation()
            // The removeCallbacks below drops extra pending copies posted by repeated likeAdd
            // calls, so only one 200 ms chain runs; likeAdd(3) plays at 0, 200 and 400 ms.
            likeQ--
            removeCallbacks(this)
            if (likeQ > 0) {
                postDelayed(this, 200)
            }
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.scaleType))
        // When the attribute is missing, this yields FIT_CENTER's ordinal 3, which maps back to
        // FIT_CENTER because the table follows the ScaleType enum order.
        val index = typedArray.getInt(0, scaleType.ordinal)
        if (index > 0) {
            CLog.debug(TAG, "attributes index:$index")
            scaleType = scaleTypes[index]
        }
        typedArray.recycle()
    }

    private fun playLikeAnimation() {
        val lottieView = findOrCreateLottieView()
        lottieView.setVisible(true)
        lottieView.setAnimation(selectAnimationPath(lottieView))
        lottieView.playAnimation()
    }

    abstract fun selectAnimationPath(lottieView: LottieAnimationView): String

    fun findOrCreateLottieView(): LottieAnimationView {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is LottieAnimationView && !child.isAnimating) {
                return child
            }
        }
        return LottieAnimationView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setScaleType(this@AbsLikeLottieView.scaleType)
            setImageAssetsFolder("like_effects")
            addView(this)
            // Hiding the view when its animation ends keeps a finished child invisible until it is
            // picked again for reuse.
            addAnimatorListener(AnimatorListener(this))
        }
    }

    override fun likeAdd(cnt: Int) {
        likeQ += cnt
        post(delayLikeRunnable)
    }

    override fun likeClick() {
        playLikeAnimation()
    }

    override fun likeView(): View {
        return this
    }

    private class AnimatorListener(view: View) : AnimatorListenerAdapter() {
        private val view: View? = view

        override fun onAnimationEnd(animation: Animator) {
            view?.setVisible(false)
        }

        override fun onAnimationStart(animation: Animator) {
            view?.setVisible(true)
        }
    }
}
