/*
 * Shows a product-detail button that is either a static icon or a dynamic button with an icon and
 * text, and animates between the two. bindButton asks shouldAnimate whether to animate, using the
 * skip flag, the BUTTON_ANIMATION state on the VO and a shared-preference show count. It then
 * takes the overlap-content path, the dynamic path or the static path. On the dynamic path a
 * finished icon download schedules an expand when expandDelay is positive, otherwise a shrink. The
 * expand chains into a shrink, and the shrink ends in the static state. At most one scheduled step
 * is tracked in pendingRunnable, and it is cancelled on detach; the expanded flag and
 * overlapContent steer the later refreshState and showCollapsed calls.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similarbutton

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.ButtonAnimationVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.share.ButtonAnimationSharedPref
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSimilarButtonBinding
import com.telvilia.mobile.domain.sdp.dto.OverlapContent
import com.telvilia.mobile.domain.sdp.dto.SdpSimilarButtonStyle
import com.telvilia.mobile.domain.sdp.dto.SdpSimilarButtonVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SimilarButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The generated binding is inflated with this view passed as the parent, so its widgets live
     * inside this layout.
     */
    private val binding = ProductDetailViewSimilarButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Records which button was last shown; refreshState reads it when the A/B flag is on.
     */
    private var state = State.STATIC

    private var buttonVO: SdpSimilarButtonVO? = null
    /**
     * Once set by bindButton, later non-overlap binds return early, and refreshState and
     * showCollapsed hand off to the overlap widget.
     */
    private var overlapContent: OverlapContent? = null
    /**
     * Holds the first non-null style applied, so applyStyle and the shadow setup run only once.
     */
    private var style: SdpSimilarButtonStyle? = null

    /**
     * Holds only the most recently scheduled expand or shrink step, so cancelPendingAnimations can
     * remove it.
     */
    private var pendingRunnable: Runnable? = null

    /**
     * Cleared whenever an expand or shrink is scheduled and set when either animation ends;
     * refreshState turns it into a text end margin of 0 dp or 9 dp.
     */
    private var expanded: Boolean = false

    enum class State {
        DYNAMIC,
        STATIC
    }

    /**
     * STATIC ignores iconImage and buttonVO; only DYNAMIC uses them.
     */
    private fun updateState(state: State, iconImage: ImageVO? = null, buttonVO: SdpSimilarButtonVO? = null) {
        when (state) {
            State.STATIC -> showStaticButton()
            State.DYNAMIC -> showDynamicButton(iconImage, buttonVO)
        }
    }

    private fun showStaticButton() {
        this.state = State.STATIC
        binding.dynamicButton.setGone()
        binding.staticButton.setVisible()
    }

    private fun showDynamicButton(iconImage: ImageVO?, buttonVO: SdpSimilarButtonVO?) {
        // With a null VO the visible button and the state stay as they were.
        if (buttonVO == null) return
        this.state = State.DYNAMIC
        binding.staticButton.setGone()
        binding.dynamicButton.setVisible()
        val hasExpandDelay = hasExpandDelay(buttonVO)
        // With an expand delay the text is left unset here and filled in later by
        // createExpandAnimation, and the gone end margin is zeroed; for example, with expandDelay
        // 500 the text stays empty until the delayed expand starts.
        if (hasExpandDelay) {
            applyTextEndMargin(0)
        } else {
            SdpTextUtil.setTextSimple(binding.dynamicButtonText, buttonVO.interaction?.content, false)
        }
        // Only the exact type "RIGHT" uses the right icon and pushes the button to the end (bias
        // 1f); any other type, including a null icon, uses the left icon with bias 0f.
        if (iconImage?.type == "RIGHT") {
            loadIconWithAnimation(binding.dynamicButtonIconRight, iconImage, buttonVO)
            (binding.dynamicButton.layoutParams as? LayoutParams)?.apply {
                horizontalBias = 1f
            }
            binding.dynamicButtonIconLeft.setGone()
        } else {
            loadIconWithAnimation(binding.dynamicButtonIconLeft, iconImage, buttonVO)
            (binding.dynamicButton.layoutParams as? LayoutParams)?.apply {
                horizontalBias = 0f
            }
            binding.dynamicButtonIconRight.setGone()
        }
    }

    private fun loadSizedImage(view: ImageView, vo: ImageVO?) {
        // Images without a positive width and height are not requested; the dp sizes are converted
        // to pixels for the loader.
        if (vo == null || vo.width <= 0 || vo.height <= 0) return
        ImageLoader.requesterFromContext(view.context)
            .load(vo.url)
            .size(
                dpToPxRounded(view.context, vo.width),
                dpToPxRounded(view.context, vo.height)
            )
            .into(view)
    }

    /**
     * The icon download is what starts the timed expand or shrink, so a null icon or a null bitmap
     * schedules neither.
     */
    private fun loadIconWithAnimation(view: ImageView, iconImage: ImageVO?, buttonVO: SdpSimilarButtonVO?) {
        if (iconImage != null) {
            view.setVisible()
            ImageLoader.requesterFromContext(view.context)
                .load(iconImage.url)
                .size(
                    dpToPxRounded(view.context, iconImage.width),
                    dpToPxRounded(view.context, iconImage.height)
                )
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        if (bitmap == null) return
                        view.setImageBitmap(bitmap)

                        if (buttonVO != null && hasExpandDelay(buttonVO)) {
                            postExpandAfterDelay(binding.dynamicButton, buttonVO)
                        } else {
                            postShrinkAfterDelay(binding.dynamicButton, buttonVO)
                        }
                    }
                })
        }
    }

    private fun hasExpandDelay(vo: SdpSimilarButtonVO): Boolean {
        val interaction = vo.interaction ?: return false
        // Only a strictly positive expandDelay counts; zero or a negative value falls through to
        // the shrink path.
        return interaction.expandDelay > 0
    }

    private fun postExpandAfterDelay(view: View, vo: SdpSimilarButtonVO?) {
        // Cancelling first keeps a single pending step; a non-positive delay cancels but posts
        // nothing.
        cancelPendingAnimations()
        val expandDelay = vo?.interaction?.expandDelay ?: 0L
        if (expandDelay > 0L) {
            expanded = false
            pendingRunnable = Runnable {
                createExpandAnimation(vo)?.start()
            }.also { view.postDelayed(it, expandDelay) }
        }
    }

    private fun postShrinkAfterDelay(view: View, vo: SdpSimilarButtonVO?) {
        cancelPendingAnimations()
        // Without an interaction the delay falls back to 11000 ms, but createShrinkAnimation then
        // returns null, so the posted step does nothing.
        pendingRunnable = Runnable {
            createShrinkAnimation(vo)?.start()
        }.also {
            expanded = false
            view.postDelayed(it, vo?.interaction?.startDelay ?: 11000L)
        }
    }

    /**
     * Plays the zoom in/out animation on the static icon; the shrink runs it once the view has
     * turned static.
     */
    private fun startIconZoomAnimation() {
        binding.staticButtonIcon.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.anim_similar_style_zoom_in_and_out)
        )
    }

    private fun applyStyle(style: SdpSimilarButtonStyle) {
        // CIRCLE gets the circle background; every other style gets the rectangle background.
        if (style == SdpSimilarButtonStyle.CIRCLE) {
            binding.root.background = getDrawableSafely(context, R.drawable.bg_similar_button_circle)
        } else {
            binding.root.background = getDrawableSafely(context, R.drawable.bg_similar_button_rectangle)
        }
        // The height is set to 38 dp only when the root already has layout params.
        binding.root.layoutParams?.run {
            height = dpToPixels(38, context)
            binding.root.layoutParams = this
        }

        WidgetUtil.setMargins(
            binding.root,
            dpToPixels(-2, context),
            dpToPixels(3, context),
            dpToPixels(4, context),
            dpToPixels(3, context)
        )
    }

    /**
     * goneEndMargin applies only while the view the text is end-constrained to is gone; endMargin
     * is in dp and is rounded to pixels.
     */
    private fun applyTextEndMargin(endMargin: Int) {
        binding.dynamicButtonText.run {
            (layoutParams as? LayoutParams)?.run {
                goneEndMargin = dpToPxRounded(context, endMargin)
                binding.dynamicButtonText.layoutParams = this
            }
        }
    }

    private fun cancelPendingAnimations() {
        // Removes the scheduled step through this view's handler and also cancels any running icon
        // zoom.
        pendingRunnable?.let { handler?.removeCallbacks(it) }
        binding.staticButtonIcon.animation?.cancel()
    }

    /**
     * Returns null without an interaction. Otherwise it grows the view from 34 dp to its natural
     * width and fades the text in, then switches back to wrap_content and chains a shrink.
     */
    private fun createExpandAnimation(vo: SdpSimilarButtonVO?): ValueAnimator? {
        val interaction = vo?.interaction ?: return null
        SdpTextUtil.setTextSimple(binding.dynamicButtonText, interaction.content, false)
        // The text is set before this unspecified measure so that measuredWidth includes it; the
        // text is then hidden until the animation starts.
        binding.root.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        binding.dynamicButtonText.setGone()

        val start = Dp.convertToPixels(context, 34)
        val end = binding.root.measuredWidth

        // The view is pinned to the collapsed 34 dp width before animating so the first frame does
        // not jump.
        layoutParams = layoutParams.apply { width = start }
        binding.dynamicButtonText.setLines(1)
        val animation = ValueAnimator.ofInt(start, end)

        animation.addUpdateListener {
            layoutParams.apply {
                width = it.animatedValue as Int
                layoutParams = this
            }

            // The text takes the width beyond the collapsed size, so it starts at zero width and
            // reaches end minus start.
            binding.dynamicButtonText.layoutParams.apply {
                width = (it.animatedValue as Int) - start
                binding.dynamicButtonText.layoutParams = this
            }

            // The alpha follows progress; for example, with start 102 px and end 300 px, a frame
            // at 201 px gives a text width of 99 and an alpha of 99/198 = 0.5.
            binding.dynamicButtonText.alpha = ((it.animatedValue as Int) - start).toFloat() / (end - start).toFloat()
        }

        animation.apply {
            interpolator = DecelerateInterpolator()
            duration = interaction.duration

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.dynamicButtonText.setVisible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // DO NOTHING.
                }

                override fun onAnimationCancel(animation: Animator) {
                    // DO NOTHING.
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // DO NOTHING.
                }
            })

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // DO NOTHING.
                }

                // Restores wrap_content sizing and the 9 dp text margin so later content changes
                // can resize the button, then queues the shrink after startDelay.
                override fun onAnimationEnd(animation: Animator) {
                    applyTextEndMargin(9)

                    layoutParams.run {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams = this
                    }

                    binding.dynamicButtonText.layoutParams.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.dynamicButtonText.layoutParams = this
                    }
                    expanded = true

                    postShrinkAfterDelay(this@SimilarButtonView, vo)
                }

                override fun onAnimationCancel(animation: Animator) {
                    // DO NOTHING.
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // DO NOTHING.
                }
            })
        }

        return animation
    }

    /**
     * Returns null without an interaction. Otherwise it animates from the current natural width
     * down to 34 dp and then leaves the button in its static form for good.
     */
    private fun createShrinkAnimation(vo: SdpSimilarButtonVO?): ValueAnimator? {
        val interaction = vo?.interaction ?: return null
        binding.root.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val start = binding.root.measuredWidth

        val end = Dp.convertToPixels(context, 34)

        layoutParams = layoutParams.apply { width = start }
        val animation = ValueAnimator.ofInt(start, end)

        animation.addUpdateListener {
            layoutParams.apply {
                width = it.animatedValue as Int
                layoutParams = this
            }
        }

        animation.apply {
            duration = interaction.duration

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The text is cleared at the start so the shrinking width is not fighting the
                    // text content.
                    binding.dynamicButtonText.text = ""
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Storing this state on the VO makes shouldAnimate return false for the same
                    // VO, so rebinding does not replay the animation.
                    vo.addState(StateKey.BUTTON_ANIMATION, ButtonAnimationVO(false))

                    updateState(State.STATIC, null, null)

                    layoutParams.run {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams = this
                    }

                    // A showingCount of -1 or 0 leaves the stored count unchanged; only positive
                    // limits are counted toward shouldAnimate's cap.
                    if (interaction.showingCount > 0) {
                        ButtonAnimationSharedPref.incrementCount(interaction.showingCountKey.name)
                    }

                    expanded = true
                    startIconZoomAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {
                    // DO NOTHING.
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // DO NOTHING.
                }
            })
        }

        return animation
    }

    /**
     * Re-applies the visible button after an outside change and returns early in two cases:
     * overlap content only refreshes its style, and with the A/B flag on a non-dynamic button is
     * left as it is.
     */
    fun refreshState() {
        if (overlapContent != null) {
            binding.overlapContent.refreshStyle()
            return
        }

        if (CommonABTest.isRluxW09Enabled() && state != State.DYNAMIC) {
            return
        }

        // An expanded button gets no gone end margin and an unexpanded one gets 9 dp; the state
        // field itself is not changed here.
        val step = if (expanded) 0 else 9
        applyTextEndMargin(step)
        binding.dynamicButton.setVisible()
        binding.staticButton.setGone()
    }

    /**
     * Gives the root a white circle background clipped to its outline, with an 8f elevation for
     * the shadow.
     */
    fun applyCircleBackground() {
        val context = binding.root.context
        with(binding.root) {
            background = getDrawableSafely(context, R.drawable.bg_shape_circle_white)
            clipToOutline = true
            elevation = 8F
        }
    }

    /**
     * Stores the VO and the click listener, then picks the overlap, dynamic or static path; the
     * overlap path takes priority once overlapContent is set.
     */
    fun bindButton(buttonVO: SdpSimilarButtonVO, skipAnimation: Boolean, listener: OnClickListener) {
        this.buttonVO = buttonVO
        ClickHookDispatcher.setOnClickListener(this, listener)

        if (shouldAnimate(buttonVO, skipAnimation)) {
            if (buttonVO.overlapContent != null) {
                updateState(State.DYNAMIC, buttonVO.iconImage, buttonVO)
                binding.overlapContent.setVisible()

                this@SimilarButtonView.overlapContent = buttonVO.overlapContent
                val style = buttonVO.style
                // The style is applied only the first time a non-null style arrives; later binds
                // keep it.
                if (this@SimilarButtonView.style == null && style != null) {
                    applyStyle(style)
                    if (buttonVO.isEnableShadow) {
                        // Inside this run block, clipToOutline and elevation resolve to this view,
                        // not to the layout params, and are set only when the root has layout
                        // params.
                        binding.root.layoutParams?.run {
                            clipToOutline = true
                            elevation = 8F
                            binding.root.layoutParams = this
                        }
                    }
                    this@SimilarButtonView.style = style
                }

                binding.overlapContent.setStyle(buttonVO.overlapContent, buttonVO.interaction)

                // In overlap mode the overlap widget replaces the dynamic icons and text, so all
                // three are hidden after updateState has shown them.
                binding.dynamicButtonIconLeft.setGone()
                binding.dynamicButtonIconRight.setGone()
                binding.dynamicButtonText.setGone()
            } else {
                // Overlap content bound earlier wins, so a plain dynamic bind is ignored.
                if (overlapContent != null) {
                    return
                }

                loadSizedImage(binding.staticButtonIcon, buttonVO.iconImage)

                if (buttonVO.isEnableShadow) {
                    applyCircleBackground()
                }

                with(binding) {
                    overlapContent.setGone()
                    dynamicButtonIconLeft.setVisible()
                    dynamicButtonIconRight.setVisible()
                    dynamicButtonText.setVisible()
                }

                updateState(State.DYNAMIC, buttonVO.iconImage, buttonVO)
            }
        } else {
            // A static bind is ignored as well once overlap content is bound.
            if (overlapContent != null) {
                return
            }

            if (buttonVO.isEnableShadow) {
                applyCircleBackground()
            }
            loadSizedImage(binding.staticButtonIcon, buttonVO.iconImage)
            updateState(State.STATIC, null, null)
        }
    }

    override fun onDetachedFromWindow() {
        // Dropping the pending step before detach stops a delayed expand or shrink from running on
        // a detached view.
        cancelPendingAnimations()
        super.onDetachedFromWindow()
    }

    /**
     * Overlap content collapses itself; otherwise the static button is shown with the 9 dp text
     * margin restored.
     */
    fun showCollapsed() {
        if (overlapContent != null) {
            binding.overlapContent.collapse()
        } else {
            applyTextEndMargin(9)
            binding.dynamicButton.setGone()
            binding.staticButton.setVisible()
        }
    }

    private fun shouldAnimate(vo: SdpSimilarButtonVO, skipAnimation: Boolean): Boolean {
        // A showingCount of -1 depends only on the VO state. Otherwise it needs an interaction, a
        // stored count below showingCount and no BUTTON_ANIMATION state; for example, with
        // showingCount 3 and a stored count of 3 it does not animate.
        if (skipAnimation) return false
        val interaction = vo.interaction
        return if (interaction?.showingCount == -1) {
            vo.getState(StateKey.BUTTON_ANIMATION) == null
        } else interaction != null && ButtonAnimationSharedPref.getCount(interaction.showingCountKey.name) < interaction.showingCount && vo.getState(StateKey.BUTTON_ANIMATION) == null
    }
}
