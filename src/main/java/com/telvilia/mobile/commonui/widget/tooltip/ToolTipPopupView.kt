/*
 * A ConstraintLayout tooltip balloon made of a label container, a text label, a guideline and top
 * and bottom arrow images, placed sideways by anchorX and layoutLabelContainer. Callers set text,
 * colour, padding, arrowDirection and bounce, then call showWithAnimation, which builds the show,
 * fade-in and optional fade-out animations and starts them unless the view is paused. pause and
 * resume cancel the sequence and start it again. dismiss sets a flag that makes later show calls
 * return early, then fades the view out and runs the caller's callback. The bounce animator
 * restarts itself each time it ends, until cancelAnimations removes its listeners.
 */
package com.telvilia.mobile.commonui.widget.tooltip

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.ImageViewCompat
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.runIfFallbackNeeded
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ToolTipPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Used both as the view's side padding and as the offset taken off anchorX, so the guideline
     * lines up with the padded content; for example 16dp is 48px at density 3.
     */
    private val horizontalPadding = Dp.toPx(this, 16)
    private val labelContainer: FrameLayout
    private val label: TextView
    private val horizontalGuideline: Guideline
    private val bottomArrow: ImageView
    private val topArrow: ImageView
    private var showAnimation: Animation? = null
    private var fadeInAnimation: Animation? = null
    private var fadeOutAnimation: Animation? = null
    private var bounceAnimator: ObjectAnimator? = null
    private var bounceEnabled = false
    private var paused = false
    private var dismissed = false
    /**
     * Taken off the computed left margin in one of the two branches that runIfFallbackNeeded
     * chooses in layoutLabelContainer.
     */
    var labelContainerRightMargin = 0
    var anchorCorrectionY = 0

    /**
     * The stored value is the input minus horizontalPadding, not the raw input, so reading anchorX
     * gives the padded offset that layoutLabelContainer centres on; for example, setting 200 with
     * 48px padding puts the guideline at 152, and anchorX then reads 152.
     */
    var anchorX: Int = 0
        set(value) {
            val layout = ConstraintSet()
            layout.clone(this)
            layout.setGuidelineBegin(horizontalGuideline.id, value - horizontalPadding)
            layout.applyTo(this)
            field = value - horizontalPadding
        }

    var arrowDirection: SpannedToolTipVO.POSITION? = null
        set(value) {
            field = value
            // BOTTOM uses the top arrow. INVISIBLE keeps that arrow's space in the layout until
            // the start of showAnimation makes it VISIBLE, while GONE drops the unused arrow from
            // the layout.
            if (value == SpannedToolTipVO.POSITION.BOTTOM) {
                bottomArrow.visibility = View.GONE
                topArrow.visibility = View.INVISIBLE
            } else {
                bottomArrow.visibility = View.INVISIBLE
                topArrow.visibility = View.GONE
            }
        }

    init {
        inflate(context, R.layout.common_inc_popup_tooltip, this)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        labelContainer = findViewById(R.id.labelContainer)
        label = findViewById(R.id.label)
        horizontalGuideline = findViewById(R.id.horizontalGuideline)
        bottomArrow = findViewById(R.id.bottom_arrow)
        topArrow = findViewById(R.id.top_arrow)

        clipChildren = false
        clipToPadding = false
        // Starts as the bottom arrow's layout height.
        anchorCorrectionY = bottomArrow.layoutParams.height
    }

    /**
     * Sets the bottom margin to the absolute size of the top bounce dimension when bounce is on,
     * and to 0 when it is off, then pins the container's bottom to the parent's bottom.
     */
    private fun applyBottomMarginConstraint() {
        (labelContainer.layoutParams as? LayoutParams)?.apply {
            bottomMargin = if (bounceEnabled) abs(resources.getDimensionPixelSize(R.dimen.top_twice_bounce_up_dp)) else 0

            ConstraintSet().apply {
                clone(this@ToolTipPopupView)
                connect(R.id.labelContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                applyTo(this@ToolTipPopupView)
            }
            labelContainer.layoutParams = this
        }
    }

    /**
     * Replaces any earlier fade-out but does not start it. A null duration falls back to the 500
     * ms resource and a null offset falls back to 0. When it ends, the whole view is set to GONE
     * and onEnd runs.
     */
    private fun createFadeOutAnimation(duration: Long?, startOffset: Long?, onEnd: () -> Unit) {
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.common_view_hide_fade_out_500).apply {
            this.duration = duration ?: resources.getInteger(R.integer.duration_500_ms).toLong()
            this.startOffset = startOffset ?: 0
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) = Unit
                override fun onAnimationRepeat(animation: Animation) = Unit
                override fun onAnimationEnd(animation: Animation) {
                    this@ToolTipPopupView.visibility = View.GONE
                    onEnd()
                }
            })
        }
    }

    /**
     * Each cycle waits out the animator's start delay and then restarts from its end listener, so
     * the bounce loops. cancelAnimations removes the listeners before cancelling, because cancel
     * also calls onAnimationEnd, which would otherwise restart the loop.
     */
    private fun startBounce() {
        if (bounceEnabled) {
            val bounceLength = if (arrowDirection == SpannedToolTipVO.POSITION.BOTTOM) {
                resources.getDimension(R.dimen.bottom_twice_bounce_up_dp)
            } else {
                resources.getDimension(R.dimen.top_twice_bounce_up_dp)
            }
            bounceAnimator = createTwiceBounceAnimator(this, bounceLength).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) {
                        startBounce()
                    }
                })
                start()
            }
        }
    }

    /**
     * Does nothing when no fade-out was built, for example after showWithAnimation with a
     * bounceStartOffset of 0.
     */
    private fun startFadeOutAnimation() {
        fadeOutAnimation?.let {
            startAnimation(it)
        }
    }

    /**
     * Needs showWithAnimation to have built the animations first. The overshoot, fade-in, bounce
     * and any pending fade-out all start here, and their own start offsets and delays stagger
     * them.
     */
    private fun startShowAnimation() {
        if (dismissed) {
            return
        }

        if (showAnimation == null || fadeInAnimation == null) {
            return
        }

        labelContainer.startAnimation(showAnimation)
        label.startAnimation(fadeInAnimation)
        startBounce()
        startFadeOutAnimation()
    }

    /**
     * Clears the right constraint and pins the container to the parent's left, then sets a left
     * margin that centres it on anchorX within bounds. This reads labelContainer.width, which is 0
     * until the view has been laid out. Example: with anchorX 152, width 200, root width 1080 and
     * padding 48, the low bound is max(52, 0) = 52, the high bound is 832, and the margin is 52.
     * With anchorX 1000, the margin is min(900, 832) = 832.
     */
    fun layoutLabelContainer() {
        val layout = ConstraintSet()
        layout.clone(this)
        layout.clear(labelContainer.id, ConstraintSet.RIGHT)
        layout.connect(labelContainer.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        layout.applyTo(this)

        (labelContainer.layoutParams as? MarginLayoutParams)?.let {
            val minMargin = max(anchorX - (labelContainer.width / 2), 0)
            val maxMargin = rootView.width - labelContainer.width - horizontalPadding
            val leftMargin = min(minMargin, maxMargin)

            runIfFallbackNeeded(
                FeatureControl.createFeature("EATSE-28093") {
                    it.leftMargin = leftMargin - labelContainerRightMargin
                }
            ) {
                it.leftMargin = leftMargin
            }

            labelContainer.layoutParams = it
        }
    }

    /**
     * The flag is set first so that show, showWithAnimation and startShowAnimation return early
     * from then on. The running animations are cancelled, and the fade-out is replaced with a 200
     * ms one with no offset, whose end sets the view to GONE and calls dismissPopup.
     */
    fun dismiss(dismissPopup: () -> Unit) {
        dismissed = true
        cancelAnimations()
        createFadeOutAnimation(resources.getInteger(R.integer.duration_200_ms).toLong(), 0, dismissPopup)
        startFadeOutAnimation()
    }

    fun cancelAnimations() {
        showAnimation?.cancel()
        fadeInAnimation?.cancel()
        fadeOutAnimation?.cancel()
        bounceAnimator?.cancelAndRemoveListeners()
    }

    fun isDismissed(): Boolean = dismissed

    /**
     * While paused is set, showWithAnimation builds its animations but does not start them. resume
     * starts them again from the beginning.
     */
    fun pause() {
        paused = true
        visibility = View.INVISIBLE
        cancelAnimations()
    }

    /**
     * Unlike pause, this does not cancel animations or change the paused flag.
     */
    fun hide() {
        this.visibility = View.GONE
        labelContainer.visibility = View.GONE
        label.visibility = View.GONE
    }

    fun show() {
        if (dismissed) {
            return
        }

        this.visibility = View.VISIBLE
        labelContainer.visibility = View.VISIBLE
        label.visibility = View.VISIBLE
    }

    /**
     * Makes the view visible even after dismiss, but startShowAnimation then returns early, so no
     * animation restarts.
     */
    fun resume() {
        paused = false
        this.visibility = View.VISIBLE
        startShowAnimation()
    }

    /**
     * The same colour tints both arrows so they match the container's rounded background, whose
     * corner radius is 14dp.
     */
    fun setColor(bgColor: Int) {
        val background = GradientDrawable()
        background.setColor(bgColor)
        background.shape = GradientDrawable.RECTANGLE
        background.cornerRadius = Dp.toPx(this, 14).toFloat()

        WidgetUtil.applyBackground(labelContainer, background)
        ImageViewCompat.setImageTintList(bottomArrow, ColorStateList.valueOf(bgColor))
        ImageViewCompat.setImageTintList(topArrow, ColorStateList.valueOf(bgColor))
    }

    fun setContainerPadding(styleVO: StyleVO) {
        labelContainer.setPadding(
            styleVO.leftSpace.dpToPixels(context),
            styleVO.topSpace.dpToPixels(context),
            styleVO.rightSpace.dpToPixels(context),
            styleVO.bottomSpace.dpToPixels(context))
    }

    fun setDescriptions(description: CharSequence?) {
        label.text = description
    }

    fun setDescriptions(description: List<TextAttributeVO>?) {
        setDescriptions(SpannedUtil.buildSpannableList(context, description))
    }

    fun setLabelColor(textColor: Int) {
        label.setTextColor(textColor)
    }

    /**
     * The 12dp bounds are needed because setCompoundDrawables uses the drawable's own bounds. Only
     * "LEFT" and "RIGHT" attach the drawable; any other string leaves the label unchanged.
     */
    fun setIconDrawable(drawable: Drawable, position: String) {
        drawable.setBounds(0, 0, Dp.toPx(this, 12), Dp.toPx(this, 12))
        if (position == "LEFT") {
            label.compoundDrawablePadding = Dp.toPx(this, 4)
            label.setCompoundDrawables(drawable, null, null, null)
        } else if (position == "RIGHT") {
            label.compoundDrawablePadding = Dp.toPx(this, 4)
            label.setCompoundDrawables(null, null, drawable, null)
        }
    }

    /**
     * A null url or position returns without a request, and a null bitmap from the loader is
     * ignored.
     */
    fun loadIconImage(url: String?, position: String?) {
        if (url == null || position == null) {
            return
        }
        ImageLoader.newRequester()
            .load(url)
            .into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        setIconDrawable(BitmapDrawable(resources, bitmap), position)
                    }
                }
            })
    }

    /**
     * The overshoot and fade-in both wait 200 ms. A fade-out is built only when bounceStartOffset
     * is above 0, and it uses that value as its offset. For example, with 3000 the fade starts
     * 3000 ms after the show begins and ends 500 ms later, then the view goes GONE and
     * dismissPopup runs.
     */
    fun showWithAnimation(bounceStartOffset: Long, dismissPopup: () -> Unit) {
        if (dismissed) {
            return
        }

        showAnimation = AnimationUtils.loadAnimation(context, R.anim.common_view_show_balloon_overshoot).apply {
            startOffset = 200
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) = Unit
                override fun onAnimationEnd(animation: Animation) = Unit
                // Reveals the arrow that the arrowDirection setter left INVISIBLE.
                override fun onAnimationStart(animation: Animation) {
                    labelContainer.visibility = View.VISIBLE
                    if (arrowDirection == SpannedToolTipVO.POSITION.BOTTOM) {
                        topArrow.visibility = View.VISIBLE
                    } else {
                        bottomArrow.visibility = View.VISIBLE
                    }
                }
            })
        }
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.common_view_fade_in).apply {
            startOffset = 200
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) = Unit
                override fun onAnimationEnd(animation: Animation) = Unit
                override fun onAnimationStart(animation: Animation) {
                    label.visibility = View.VISIBLE
                }
            })
        }
        if (bounceStartOffset > 0) {
            createFadeOutAnimation(resources.getInteger(R.integer.duration_500_ms).toLong(), bounceStartOffset) {
                dismissPopup.invoke()
            }
        }
        if (!paused) {
            startShowAnimation()
        }
    }

    /**
     * Branches on arrowDirection, so call this after setting the direction. For BOTTOM, the margin
     * update runs inside the block passed to FeatureControl.createFeature. For any other
     * direction, the top margin is set to the absolute top bounce dimension, or to 0 when bounce
     * is off.
     */
    fun setBounceEnabled(enabled: Boolean) {
        bounceEnabled = enabled
        if (arrowDirection == SpannedToolTipVO.POSITION.BOTTOM) {
            FeatureControl.createFeature("EATSE-28093") {
                applyBottomMarginConstraint()
            }
        } else {
            (labelContainer.layoutParams as? MarginLayoutParams)?.apply {
                topMargin = if (bounceEnabled) abs(resources.getDimensionPixelSize(R.dimen.top_twice_bounce_up_dp)) else 0
                labelContainer.layoutParams = this
            }
        }
    }
}
