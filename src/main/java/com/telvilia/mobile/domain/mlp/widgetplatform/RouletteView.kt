/*
 * Draws a roulette widget and animates its board to a reward sector, reporting the landed index
 * through a callback. bind stores the entity and callback, binds the banner, buttons, board
 * content and background, and, with V2 and autoStart on, schedules an endless linear spin. spin
 * either stops that endless spin and aims at a reward with one turn at 0.36 degrees per
 * millisecond, or starts fresh with four turns. In V2 the target comes from entity.rewardIndex or
 * a random index; otherwise it comes from a random end angle on fixed 60-degree sectors. The
 * rotation, spinning, speed and spinCount fields persist between calls and shape the next spin.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.RouletteEntity
import com.telvilia.mobile.common.dto.widget.RouletteInactiveInfo
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.RouletteMainBinding
import com.telvilia.mobile.domain.mlp.extension.bindButton
import com.telvilia.mobile.domain.mlp.extension.bindImage
import com.telvilia.mobile.domain.mlp.extension.loadImage
import com.telvilia.mobile.domain.mlp.extension.setButtonDisabled
import com.telvilia.mobile.domain.mlp.extension.setSpannedText
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.bindTextButton

class RouletteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private val TAG = RouletteView::class.java.simpleName
        /**
         * Sector width on the non-V2 path, giving six sectors per turn.
         */
        const val ANGLE_PER = 60
        /**
         * Full turns added before landing on a fresh spin.
         */
        const val MIN_ROLL_TIMES = 4
        /**
         * Degrees per millisecond; spinToReward uses duration = angle / speed.
         */
        const val ANIMATION_SPEED = 0.48f
        const val INFINITE_ANIMATION_SPEED = 0.6f
        /**
         * Used when animateRotation gets no duration, as on the non-V2 path.
         */
        const val ANIMATION_DURATION = 3000L
        const val INITIAL_ANIMATION_DELAY = 400L
    }

    private var rewardCallback: ((Int) -> Unit)? = null
    private val binding = RouletteMainBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Target angle of the last spin in degrees, which can exceed 360; it is reduced modulo 360
     * when the next spin starts.
     */
    private var rotation: Int = 0
    private var spinCount = 0
    private var animator: Animator? = null
    private var rotateAnimation: Animation? = null
    /**
     * Blocks overlapping spins; set in spin and cleared in onAnimationEnd.
     */
    private var spinning = false
    private var speed = 0f
    /**
     * Set by dismiss and cleared by bind. While it is set, a finished spin neither re-enables the
     * buttons nor reports a reward.
     */
    private var dismissed = false
    private var entity: RouletteEntity? = null

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        spinCount = MIN_ROLL_TIMES
        speed = ANIMATION_SPEED

    }

    /**
     * A null list gives no background. Entries that cannot be parsed fall back to white.
     */
    private fun createGradientBackground(backgroundGradient: List<String>?): Drawable? {
        if (backgroundGradient == null) return null
        val colors = backgroundGradient.map { WidgetUtil.parseColorOrDefault(it, Color.WHITE) }
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            colors.toIntArray()
        )
        return drawable
    }

    private fun createInterpolator(): Interpolator {
        return DecelerateInterpolator()
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.rollButton.isEnabled = true
            binding.cancelButton.isEnabled = true
            // bottomButton is only touched when V2 is on.
            if (MlpConfig.isRouletteV2Enabled()) setButtonDisabled(binding.bottomButton, enabled = true)
        } else {
            binding.rollButton.isEnabled = false
            binding.cancelButton.isEnabled = false
            if (MlpConfig.isRouletteV2Enabled()) setButtonDisabled(binding.bottomButton, enabled = false)
        }
    }

    private fun onSpinFinished(reward: Int) {
        if (dismissed) return
        setButtonsEnabled(true)
        rewardCallback?.invoke(reward)
    }

    // Stops in the middle of the reward's sector after the required number of full turns.
    private fun spinToReward(reward: Int, size: Int) {

        val start = rotation % 360
        // Aims at the middle of the reward's sector, counted against the rotation direction, using
        // integer division. With size 6 and reward 2, 360/6 = 60, and 60*2 + 30 = 150, so
        // endReward = 210.
        val endReward = 360 - (360 / size * reward + 360 / size / 2)
        // When the target is behind the start angle, one extra turn keeps the motion forward with
        // at least spinCount full turns. With start 100 and spinCount 4, end = 210 + 1440 = 1650,
        // and the duration is 1550 / 0.48 = 3229 ms.
        val end = if (endReward < start) endReward + 360 * (spinCount + 1) else endReward + 360 * spinCount

        L.d(TAG, "Got reward $reward")

        // Stored before the animation ends, so the next spin starts from the target angle.
        rotation = end
        animateRotation(reward, start.toFloat(), end.toFloat(), ((end - start) / speed).toLong())
    }

    /**
     * Spins the drawn board around its centre from rotation to rotation + 360 every 600 ms,
     * repeating until spin cancels it.
     */
    private fun startInfiniteRotation() {
        // Skips starting it while a targeted spin is running.
        if (spinning) return
        val start = rotation.toFloat()
        val animation = RotateAnimation(
            start,
            360f + start,
            RotateAnimation.RELATIVE_TO_SELF,
            .5f,
            RotateAnimation.RELATIVE_TO_SELF,
            .5f
        )
        animation.duration = 600L
        animation.repeatCount = RotateAnimation.INFINITE

        //to make the rotation linear no accelerate and decelerate effects
        animation.interpolator = object : LinearInterpolator() {}
        binding.rouletteBoard.startAnimation(animation)
        rotateAnimation = animation
    }

    private fun animateRotation(
        reward: Int,
        start: Float,
        end: Float,
        duration: Long? = null
    ) {
        // Buttons stay disabled until onSpinFinished re-enables them.
        setButtonsEnabled(false)
        val animator = ObjectAnimator.ofFloat(
            binding.rouletteBoard,
            "rotation",
            start,
            end
        )
        animator.duration = duration ?: ANIMATION_DURATION
        animator.interpolator = createInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            // This also runs after cancel(), so dismiss clears spinning while onSpinFinished
            // returns early.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onSpinFinished(reward)
                // spinning is cleared only after the callback, so a spin() called synchronously
                // inside it starts no animation.
                spinning = false
            }
        })
        animator.start()
        this.animator = animator
    }

    fun dismiss() {
        dismissed = true
        animator?.cancel()
        animator = null
    }

    /**
     * listener handles the cancel button. listener1 gets the first chance at roll clicks; an
     * unhandled click with a null action spins the wheel.
     */
    fun bind(
        item: RouletteEntity,
        listener: OnClickListener? = null,
        listener1: OnClickListener? = null,
        callback: ((Int) -> Unit)? = null
    ) {
        entity = item
        dismissed = false
        rewardCallback = callback
        binding.titleBanner.bindImage(item.titleBanner)
        binding.disclaimer.setSpannedText(item.disclaimer)
        binding.rollButton.bindContainerButton(item.button,
            onClickListener = OnClickListener { view, vo ->
                if (listener1?.onClick(view, vo) == true) true
                else if(vo == null) {
                    spin()
                    true
                }
                else false
            }
        )
        binding.cancelButton.bindTextButton(item.textButton, onClickListener = listener)
        // In V2 the board binds the whole entity. Otherwise it binds rewards only when the list is
        // non-empty, leaving the old sections in place.
        if (MlpConfig.isRouletteV2Enabled()) {
            binding.rouletteBoard.bindRoulette(item)
            binding.bottomButton.bindButton(item.bottomButton)
        } else {
            val sections = item.rewards
            if (!sections.isNullOrEmpty()) {
                binding.rouletteBoard.bindRewards(sections)
            }
        }

        binding.rollButton.isEnabled = true
        // Resets to the default wheel image first, so a view reused after setInactive does not
        // keep the inactive image. A wheelUrl then replaces it.
        binding.rouletteWheel.setImageResource(R.drawable.roulette_wheel)
        item.wheelUrl?.let {
            binding.rouletteWheel.loadImage(it)
        }

        background = createGradientBackground(item.backgroundGradient)
        setButtonsEnabled(true)
        // Runs after the buttons are enabled, so an inactive entity ends with them disabled.
        if (item.inactive) setInactive(item.rewardsInactiveInfo)
        if (MlpConfig.isRouletteV2Enabled() && entity?.autoStart == true) {
            // Posted with a delay; startInfiniteRotation still checks spinning when it runs.
            postDelayed({ startInfiniteRotation() }, INITIAL_ANIMATION_DELAY)
        }
    }

    /**
     * Resets the board to 0 degrees so a later spin starts from the first sector.
     */
    fun setInactive(rewardsInactiveInfo: RouletteInactiveInfo?) {
        rotation = 0
        binding.rouletteBoard.rotation = 0f
        binding.rouletteBoard.bindInactive(rewardsInactiveInfo)
        binding.rollButton.isEnabled = false
        binding.rouletteWheel.setImageResource(R.drawable.inactive_roulette_wheel)

        setButtonsEnabled(false)
    }

    fun spin() {
        if (MlpConfig.isRouletteV2Enabled()) {
            // These settings are updated before the spinning guard, so they change even when a
            // spin is already running.
            val rotateAnimation = rotateAnimation
            if (rotateAnimation != null) {
                rotateAnimation.cancel()
                this.rotateAnimation = null
                // Continues from the board's current rotation property with one turn at 0.36
                // degrees per millisecond.
                this.rotation = binding.rouletteBoard.rotation.toInt()
                speed = 0.36f
                spinCount = 1
            } else {
                speed = ANIMATION_SPEED
                spinCount = MIN_ROLL_TIMES
            }
        }

        if (spinning) return
        spinning = true
        val entity = entity

        if (MlpConfig.isRouletteV2Enabled()) {
            val rewards = entity?.rewards
            if (entity != null && rewards != null) {
                val size = rewards.size
                // A preset rewardIndex wins; otherwise a random index in 0 until size is used.
                val rewardIndex = entity.rewardIndex ?: (0 until size).random()
                spinToReward(rewardIndex, size)
                return
            }
        }

        val start = rotation % 360
        // Picks a random end angle about four to five turns ahead and snaps it to a sector middle.
        // With start 100 and a draw of 1700, 1700 / 60 = 28, and 28 * 60 + 30 = 1710.
        val end = (start + 1440 until start + 1800).random() / ANGLE_PER * ANGLE_PER + ANGLE_PER / 2
        // end % 360 is always k*60 + 30, so this yields a value from 0 to 5. For 1710, 1710 % 360
        // = 270, and (360 - 270) / 60 = 1.
        val reward = (360 - end % 360) / ANGLE_PER
        L.d(TAG, "Got reward $reward")

        rotation = end
        // No duration is passed, so this spin takes 3000 ms regardless of speed.
        animateRotation(reward, start.toFloat(), end.toFloat())
    }
}
