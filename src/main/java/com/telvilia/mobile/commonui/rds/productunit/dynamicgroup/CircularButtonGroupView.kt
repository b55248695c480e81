/*
 * Shows a circular action button either as a fixed icon-only button or as a wider icon-and-text
 * button that shrinks once to a 40dp width. bindButton loads the icon into both variants, then
 * shouldPlayAnimation picks a state. It uses the interaction limits, the entity's stored
 * button-animation state and a finished-animation count kept in ButtonAnimationSharedPref. The
 * dynamic path fills the text, measures the container and runs a ValueAnimator over the dynamic
 * button's width. When the animation ends, the view falls back to the static button and, unless
 * the limit is -1, increments the shared count; the animator is cancelled on detach.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.ButtonAnimationVO
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.InteractionVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.widget.SimilarStyleButtonVO
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupCircularButtonBinding
import com.telvilia.mobile.commonui.share.ButtonAnimationSharedPref
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

class CircularButtonGroupView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = ProductUnitGroupCircularButtonBinding.inflate(LayoutInflater.from(context), this)
    private var animator: ValueAnimator? = null
    /**
     * Start width of the shrink, cached from the first measurement so later runs on this view
     * begin from the same value instead of remeasuring; 0 means not measured yet.
     */
    private var width: Int = 0

    // A showing count of -1 means the animation is not limited.
    private var unlimited = false

    /**
     * Null hides the text view entirely; otherwise the content list becomes one spannable and the
     * view is shown.
     */
    private fun TextView.bindTextIfNotNull(contents: List<ContentVO>?) {
        if (contents != null) {
            text = SpannedUtil.buildSpannableList(context, contents)
            setVisible()
        } else {
            setGone()
        }
    }

    enum class State {
        DYNAMIC,
        STATIC
    }

    /**
     * Only DYNAMIC uses the arguments; STATIC ignores them, so its call site passes none.
     */
    private fun State.apply(
        iconUrl: String? = null,
        iconWidth: Int? = 16,
        iconHeight: Int? = 16,
        interaction: InteractionVO? = null
    ) {
        when (this) {
            State.STATIC -> showStaticButton()
            State.DYNAMIC -> showDynamicButton(
                iconUrl,
                iconWidth,
                iconHeight,
                interaction
            )
        }
    }

    fun bindButton(
        buttonVO: SimilarStyleButtonVO,
        entity: EntityState?,
        suppressed: Boolean,
        onClickListener: OnClickListener
    ) {
        // Set first because the animation end listener reads this flag when the run finishes.
        unlimited = buttonVO.interaction?.showingCount == -1
        ClickHookDispatcher.setOnClickListener(this, onClickListener)
        loadIcon(binding.staticButtonIcon, buttonVO.iconUrl, buttonVO.iconWidth, buttonVO.iconHeight)
        loadIcon(binding.dynamicButtonIcon, buttonVO.iconUrl, buttonVO.iconWidth, buttonVO.iconHeight)

        // suppressed only stops the entity from being marked; the animation still plays when the
        // other checks pass.
        if (shouldPlayAnimation(buttonVO.interaction, entity, suppressed == true)) {

            State.DYNAMIC.apply(
                buttonVO.iconUrl,
                buttonVO.iconWidth,
                buttonVO.iconHeight,
                buttonVO.interaction
            )

        } else {
            State.STATIC.apply()
        }
    }

    private fun shouldPlayAnimation(
        interaction: InteractionVO?,
        entity: EntityState?,
        suppressStateUpdate: Boolean
    ): Boolean {
        // A missing interaction or entity always yields the static button.
        if (interaction == null || entity == null) return false

        // Example: showingCount 3 plays while the stored finished count is 0, 1 or 2 and stops at
        // 3; showingCount 0 never plays; -1 skips the count check.
        val notExceedAnimationCount = interaction.showingCount == -1 ||
            ButtonAnimationSharedPref.getAnimationFinishedCount() < interaction.showingCount

        if (!notExceedAnimationCount) return false

        // The entity is marked on first play, so rebinding the same entity stays static; with
        // suppression the mark is skipped and the next bind may play again.
        if (entity.getState(StateKey.BUTTON_ANIMATION) == null) {
            if (!suppressStateUpdate) {
                entity.addState(StateKey.BUTTON_ANIMATION, ButtonAnimationVO(false))
            }
            return true
        }
        return false
    }

    private fun showDynamicButton(
        iconUrl: String?,
        iconWidth: Int?,
        iconHeight: Int?,
        interaction: InteractionVO?
    ) {
        // Without interaction data there is nothing to animate, and the view is left as it was.
        val safeInteraction = interaction ?: return

        binding.staticButton.setInvisible()

        binding.dynamicButtonText.bindTextIfNotNull(safeInteraction.content)
        loadIcon(binding.dynamicButtonIcon, iconUrl, iconWidth, iconHeight)

        binding.dynamicButton.setVisible()
        startWidthAnimation(binding.dynamicButton, safeInteraction)
    }

    private fun loadIcon(
        icon: ImageView,
        iconUrl: String?,
        iconWidth: Int?,
        iconHeight: Int?
    ) {
        // Null, zero or negative sizes fall back to 16dp; e.g. iconWidth 0 and iconHeight 24 give
        // a 16x24dp icon, and the image is requested at those same pixel sizes.
        val targetWidth = iconWidth?.takeIf { it > 0 } ?: 16
        val targetHeight = iconHeight?.takeIf { it > 0 } ?: 16

        val iconParams = icon.layoutParams
        iconParams.width = dpToPxRounded(icon.context, targetWidth)
        iconParams.height = dpToPxRounded(icon.context, targetHeight)

        ImageLoader.requesterFromContext(icon.context)
            .load(iconUrl)
            .size(
                dpToPxRounded(icon.context, targetWidth),
                dpToPxRounded(icon.context, targetHeight)
            )
            .into(icon)
    }

    private fun startWidthAnimation(view: View, interactionVO: InteractionVO) {
        // UNSPECIFIED specs let the container report the width its content wants, not one limited
        // by the parent.
        binding.container.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val currentWidth = if (width == 0) binding.container.measuredWidth else width
        // Target is 40dp in pixels, e.g. 120px at density 3; with a cached start of 300px the
        // animator runs from 300 to 120.
        val targetWidth = Dp.convertToPixels(view.context, 40)
        width = currentWidth

        // Pinned before the animator starts, so during startDelay the view already holds the exact
        // start width.
        view.updateLayoutParams { this.width = currentWidth }
        // Any previous run is cancelled before a new animator replaces it, so only one animator
        // writes these layout params.
        animator?.cancel()
        animator = ValueAnimator.ofInt(currentWidth, targetWidth)
        animator?.addUpdateListener { animator ->
            view.updateLayoutParams { this.width = animator.animatedValue as Int }
        }
        // Delay and duration come straight from the interaction data, in milliseconds as
        // ValueAnimator expects.
        animator?.startDelay = interactionVO.startDelay
        animator?.duration = interactionVO.duration
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(unused: Animator) {
                // The label is cleared once the delay ends and shrinking begins, leaving only the
                // icon.
                binding.dynamicButtonText.text = ""
            }

            // Returns to the static button and counts this play toward the showingCount limit
            // unless it is unlimited.
            override fun onAnimationEnd(unused: Animator) {
                State.STATIC.apply()
                if (!unlimited) {
                    ButtonAnimationSharedPref.incrementAnimationFinishedCount()
                }
            }

            override fun onAnimationCancel(unused: Animator) {
            }

            override fun onAnimationRepeat(unused: Animator) {
            }
        })

        animator?.start()
    }

    private fun showStaticButton() {
        binding.dynamicButton.setGone()
        binding.staticButton.setVisible()
    }

    private fun release() {
        // Cancelling a running ValueAnimator also delivers onAnimationEnd, which switches to the
        // static button and may increment the count.
        animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }
}
