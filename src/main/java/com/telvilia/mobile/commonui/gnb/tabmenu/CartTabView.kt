/*
 * Shows the cart tab's count badge and, in one A/B test variant, animates a count change.
 * setCartCount first clears pending and running animations, then fills both badges and picks a
 * display mode from the test variant. In variant C with animation requested, it shows the previous
 * count and queues a main-thread message. After 1000 ms the message runs playCountAnimation, which
 * bounces the icon, cross-fades the badges and shows the Lottie view 500 ms later. The Lottie view
 * hides itself when it ends, and detaching resets everything.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.multisourcemap.abtestmap.isC
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewGnbTabCartItemBinding
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.min

/**
 * @file com.telvilia.mobile.commonui.gnb.tabmenu.CartTabView
 */
@SuppressLint("CustomViewStyleable")
class CartTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewGnbTabCartItemBinding.inflate(LayoutInflater.from(context), this, true)
    private val previousCountBadge = binding.previousCountBadge
    private val countBadge = binding.countBadge
    private val iconAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.gnb_cart_tab_icon_anim)
    private val countFadeOutAnimation = AnimationUtils.loadAnimation(
        context,
        R.anim.gnb_cart_tab_count_fade_out
    )
    private val countFadeInAnimation =
        AnimationUtils.loadAnimation(context, R.anim.gnb_cart_tab_count_fade_in)
    /**
     * Runs on the main looper so badge animations start on the UI thread. It returns false for any
     * other message code, which leaves that message unhandled.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == MSG_TYPE_ANIMATION.toInt()) {
            playCountAnimation()
            true
        } else {
            false
        }
    }

    init {
        // Hiding the Lottie view on end keeps it visible only while it plays.
        binding.lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.lottie.setGone()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Removing the queued message means a new count or a detach stops a stale count animation from
     * starting over the new badges.
     */
    private fun resetAnimations() {
        handler.removeMessages(MSG_TYPE_ANIMATION.toInt())
        binding.ibTab.clearAnimation()
        previousCountBadge.clearAnimation()
        countBadge.clearAnimation()
        binding.lottie.cancelAnimation()
        binding.lottie.setGone()
    }

    private fun setCountText(textView: TextView, count: Int) {
        textView.text = count.toString()
        // Single digits get 16dip, while 0, negatives and two digits get 14dip; for example, 70
        // shows as "70" at 14dip.
        if (count in 1..9) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
    }

    private fun playCountAnimation() {
        binding.ibTab.startAnimation(iconAnimation)

        previousCountBadge.startAnimation(countFadeOutAnimation)

        countBadge.setVisible()
        countBadge.startAnimation(countFadeInAnimation)

        // The Lottie effect starts 500 ms after the icon and badge animations begin.
        postDelayed({
            playLottieAnimation()
        }, 500)
    }

    private fun playLottieAnimation() {
        binding.lottie.setVisible()
        binding.lottie.playAnimation()
    }

    @SuppressLint("StringFormatInvalid")
    fun setCartCount(count: Int, hasTabAnimation: Boolean, listener: Animator.AnimatorListener?) {
        resetAnimations()
        // Caps the display at 70. A count of 85 shows "70", with "69" on the previous badge.
        val cartCount = min(count, 70)
        setCountText(countBadge, cartCount)
        setCountText(previousCountBadge, cartCount - 1)
        if (CommonABTestMap.IMPROVE_CART_TAB.isB()) {
            countBadge.setVisible()
        } else if (CommonABTestMap.IMPROVE_CART_TAB.isC() && hasTabAnimation && cartCount in 1..69) {
            previousCountBadge.setVisible()
            countBadge.setGone()
            handler.sendEmptyMessageDelayed(MSG_TYPE_ANIMATION.toInt(), 1000)
            if (listener != null) {
                // The caller's listener is added next to the one that hides the view, so it also
                // hears the Lottie end.
                binding.lottie.addAnimatorListener(listener)
            }
        } else {
            previousCountBadge.setGone()
            countBadge.setVisible()
        }
    }

    override fun onDetachedFromWindow() {
        resetAnimations()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * The Handler message code, converted to Int wherever it is sent or matched.
         */
        private const val MSG_TYPE_ANIMATION: Byte = 99
    }
}
