/*
 * Shows a wish toggle as two stacked icons, one for selected and one for unselected, and switches
 * between them either instantly or with short animations. updateStatus is the only public entry
 * point; it picks the plain or the animated pair of helpers, and these only change which icon is
 * visible. No field stores the selection; isWishSelected reads it back from the selected icon's
 * visibility.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import com.telvilia.mobile.commonui.databinding.CommonViewWishStatusBinding
import com.telvilia.mobile.foundation.util.view.setVisible

class WishStatusLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CommonViewWishStatusBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Any visibility other than VISIBLE counts as not selected. During an animated deselect this
     * still returns true until the 300 ms fade ends and its listener hides the icon.
     */
    val isWishSelected: Boolean
        get() = binding.wishSelect.visibility == View.VISIBLE

    private fun showSelected() {
        binding.wishSelect.setVisible(true)
        binding.wishUnselect.setVisible(false)
    }

    /**
     * Both animations start together. The unselected icon spins out over 100 ms, and the selected
     * icon's set waits 100 ms through startOffset, so the new icon grows in just as the old one
     * finishes.
     */
    private fun showSelectedWithAnimation() {
        hideUnselectWithAnimation()
        showSelectWithAnimation()
    }

    private fun showUnselected() {
        binding.wishSelect.setVisible(false)
        binding.wishUnselect.setVisible(true)
    }

    /**
     * The unselected icon appears at once with no animation, so both icons are visible for 300 ms
     * while the selected one fades from full to zero alpha.
     */
    private fun showUnselectedWithAnimation() {
        val animation = AlphaAnimation(1F, 0F).apply {
            duration = 300

            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.wishSelect.setVisible(false)
                }
            })
        }

        binding.wishSelect.startAnimation(animation)
        binding.wishUnselect.setVisible(true)
    }

    private fun showSelectWithAnimation() {

        // A pivot of 0.5 relative to self on both axes turns and scales the icon around its
        // centre, from 15 degrees back to 0 and from half size to full.
        val rotate = RotateAnimation(15F, 0F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            startOffset = 100
            duration = 300
        }

        val scale = ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            startOffset = 100
            duration = 300
            fillAfter = true
        }

        val fadeIn = AlphaAnimation(0f, 1f).apply {
            startOffset = 100
            duration = 300
        }

        // Passing true makes all three children share the overshoot interpolator set below, so the
        // icon briefly grows past full size before it settles.
        val animationSet = AnimationSet(true).apply {
            addAnimation(rotate)
            addAnimation(scale)
            addAnimation(fadeIn)
            interpolator = OvershootInterpolator()
        }

        binding.wishSelect.setVisible(true)
        binding.wishSelect.startAnimation(animationSet)
    }

    /**
     * This mirrors the select entrance: the icon turns from 0 to 15 degrees and fades out in 100
     * ms. The listener then hides it so it stays gone instead of snapping back to full alpha.
     */
    private fun hideUnselectWithAnimation() {
        val rotate = RotateAnimation(0F, 15F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {

            duration = 100
        }

        val fadeOut = AlphaAnimation(1f, 0f).apply {
            duration = 100
        }

        val animationSet = AnimationSet(true).apply {
            addAnimation(rotate)
            addAnimation(fadeOut)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.wishUnselect.setVisible(false)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        }

        binding.wishUnselect.startAnimation(animationSet)
    }

    /**
     * A null argument falls to the unselected branch, the same as false.
     */
    private fun setViewStatus(selected: Boolean?) {
        if (selected == true) {
            showSelected()
        } else {
            showUnselected()
        }
    }

    private fun setViewStatusWithAnimation(selected: Boolean?) {
        if (selected == true) {
            showSelectedWithAnimation()
        } else {
            showUnselectedWithAnimation()
        }
    }

    fun updateStatus(selected: Boolean, animate: Boolean) {
        if (animate) {
            setViewStatusWithAnimation(selected)
        } else {
            setViewStatus(selected)
        }
    }
}
