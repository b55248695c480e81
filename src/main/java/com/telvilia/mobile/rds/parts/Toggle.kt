/*
 * Draws a two-state switch as a FrameLayout: two labels, a thumb and its shadow come from an
 * inflated layout, while the rounded track is painted directly in dispatchDraw. One progress
 * value, offsetPercentage, from 0 (off) to 1 (on), places the thumb and shadow, slides the labels
 * and splits the track into an on-colored and an off-colored part. Every state change goes through
 * animateToState, which either jumps to the end value or runs a ValueAnimator whose updates feed
 * the same progress. Styling is read in the constructor and again on setStyle. onMeasure and
 * onSizeChanged compute the geometry that progress is scaled against, so positions only take
 * effect after the view has been measured.
 */
package com.telvilia.mobile.rds.parts

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.getDimensionSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setTextColorList
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.round

class Toggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each constant names the style resource that setStyle passes to applyStyle as the default
     * style, with no XML attributes.
     */
    enum class Style(@StyleRes val styleRes: Int) {
        MEDIUM_TEXT(R.style.Toggle_Medium_Text),
        MEDIUM_NO_TEXT(R.style.Toggle_Medium_NoText),
        SMALL_NO_TEXT(R.style.Toggle_Small_NoText),
        MEDIUM_NO_PADDING_TEXT(R.style.Toggle_Medium_NoPadding_Text),
        MEDIUM_NO_PADDING_NO_TEXT(R.style.Toggle_Medium_NoPadding_NoText),
        SMALL_NO_PADDING_NO_TEXT(R.style.Toggle_Small_NoPadding_NoText);
    }

    /**
     * Blur radius is added on both sides of the thumb to size the shadow view; the x offset shifts
     * the shadow's travel inward from both ends.
     */
    private val shadowBlurRadius: Float = context.getDimensionSafely(R.dimen.rds_toggle_shadow_blur_radius)
    private val shadowXOffset: Float = context.getDimensionSafely(R.dimen.rds_toggle_shadow_x_offset)
    private val animationDuration = 200L
    private val interpolator = FastOutSlowInInterpolator()

    /**
     * Content width and height inside the padding, set in onSizeChanged and zero until then.
     */
    private var trackWidth = 0
    private var trackHeight = 0
    /**
     * Track width minus the thumb margin on both sides; the thumb and shadow travel within it.
     */
    private var trackInnerWidth = 0f
    private var textViewWidth = 0f
    private var textOnValue: CharSequence? = null
    private var textOffValue: CharSequence? = null
    var onToggleStatusChanged: ((Boolean) -> Unit)? = null
    private var trackOnColor: Int = 0
    private var trackOnDisabledColor: Int = 0
    private var trackOffColor: Int = 0
    private var trackOffDisabledColor: Int = 0
    /**
     * Current progress: 0 draws the off state, 1 the on state, and values between come from the
     * animator.
     */
    private var offsetPercentage = 0f
    private var trackRect: RectF? = null
    private var cornerRadius = 0f
    private var thumbMargin = 0f
    private var thumbSize = 0f
    private var thumbShadowSize = 0f
    /**
     * Minimum content widths from styling; onMeasure applies them only when at least one is
     * positive.
     */
    private var minContentWidthWithoutText = 0
    private var minContentWidthWithText = 0

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
    }
    /**
     * Built lazily on first use; by then animatorUpdateListener, declared further down, has
     * already been initialized.
     */
    private val valueAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.interpolator = this@Toggle.interpolator
            duration = animationDuration
            repeatCount = 0
            addUpdateListener(animatorUpdateListener)
        }
    }
    private val paddingHorizontal = context.dpToPxRounded(5)
    private val paddingVertical = context.dpToPxRounded(6)
    private val defaultMinContentWidthWithoutText =
        context.getDimensionPixelSizeSafely(R.dimen.rds_toggle_min_content_width_without_text_medium)
    private val defaultMinContentWidthWithText =
        context.getDimensionPixelSizeSafely(R.dimen.rds_toggle_min_content_width_with_text_medium)
    /**
     * Only a changed value is pushed into thumbDrawable, so setting the same color again does no
     * work.
     */
    var thumbColor: Int = 0
        set(value) {
            if (value != field) {
                field = value
                thumbDrawable.setColor(thumbColor)
            }
        }

    private val thumbDrawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(thumbColor)
    }
    /**
     * Black with its alpha forced to 25 (255 × 0.1, truncated), keeping the black channels.
     */
    private val shadowColor = context.getColorSafely(R.color.rds_black).let { it ->
        Color.argb((255 * 0.1).toInt(), Color.red(it), Color.green(it), Color.blue(it))
    }
    /**
     * The radial gradient goes from the shadow color to transparent, so the shadow fades toward
     * its edge.
     */
    private val thumbShadowDrawable = GradientDrawable(
        GradientDrawable.Orientation.TL_BR,
        intArrayOf(shadowColor, shadowColor, Color.TRANSPARENT)
    ).apply {
        shape = GradientDrawable.OVAL
        gradientType = GradientDrawable.RADIAL_GRADIENT
    }
    private val animatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        onAnimatorUpdate(it)
    }
    private val textOnView: TextView
    private val textOffView: TextView
    private val thumbView: View
    private val thumbShadowView: View

    /**
     * A null or empty text hides the label (setGone); any other text is shown. onMeasure and
     * applyOffsetPercentage read the backing value to decide on widths and on sliding.
     */
    var textOn: CharSequence?
        get() = textOnValue
        set(value) {
            textOnValue = value
            if (value.isNullOrEmpty()) {
                textOnView.setGone()
            } else {
                textOnView.text = textOnValue
                textOnView.setVisible()
            }
        }

    var textOff: CharSequence?
        get() = textOffValue
        set(value) {
            textOffValue = value
            if (value.isNullOrEmpty()) {
                textOffView.setGone()
            } else {
                textOffView.text = textOffValue
                textOffView.setVisible()
            }
        }

    init {
        // The child lookups below require the layout to be inflated first.
        View.inflate(context, R.layout.rds_toggle, this)

        textOnView = findViewById(R.id.toggle_text_on)
        textOffView = findViewById(R.id.toggle_text_off)
        thumbView = findViewById(R.id.toggle_thumb)
        thumbShadowView = findViewById(R.id.toggle_thumb_shadow)

        // Runs while the constructor is still going, before measurement, so the setSelected call
        // inside only stores state; positioning waits for onSizeChanged.
        applyStyle(attrs, defStyleAttr, 0)
    }

    // Created after the style is applied; only used while drawing.
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Reads every Toggle attribute from the XML attrs and the given style, applies padding, size,
     * text appearance, thumb, shadow and track colors, and finally sets the selected and enabled
     * state. It runs at construction and again from setStyle.
     */
    private fun applyStyle(
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int,
        @StyleRes defStyleRes: Int
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.Toggle, defStyleAttr, defStyleRes
        )

        // A missing attribute yields null, which hides the corresponding label.
        textOn = typedArray.getString(R.styleable.Toggle_rds_textOn)
        textOff = typedArray.getString(R.styleable.Toggle_rds_textOff)

        val textPadding = lazy {
            typedArray.getDimensionPixelOffset(R.styleable.Toggle_android_padding, 0)
        }

        val paddingStartAttribute = if (typedArray.hasValue(R.styleable.Toggle_android_paddingStart)) {
            R.styleable.Toggle_android_paddingStart
        } else {
            R.styleable.Toggle_android_paddingLeft
        }

        val paddingEndAttribute = if (typedArray.hasValue(R.styleable.Toggle_android_paddingEnd)) {
            R.styleable.Toggle_android_paddingEnd
        } else {
            R.styleable.Toggle_android_paddingRight
        }

        // A positive android:padding overrides all four sides. Otherwise start (or left) and end
        // (or right) default to 5dp and top and bottom to 6dp. The start and end values are
        // applied as left and right padding.
        setPadding(
            if (textPadding.value > 0) textPadding.value
            else typedArray.getDimensionPixelSize(paddingStartAttribute, paddingHorizontal),
            if (textPadding.value > 0) textPadding.value
            else typedArray.getDimensionPixelSize(R.styleable.Toggle_android_paddingTop, paddingVertical),
            if (textPadding.value > 0) textPadding.value
            else typedArray.getDimensionPixelSize(paddingEndAttribute, paddingHorizontal),
            if (textPadding.value > 0) textPadding.value
            else typedArray.getDimensionPixelSize(R.styleable.Toggle_android_paddingBottom, paddingVertical)
        )

        val enabled = typedArray.getBoolean(R.styleable.Toggle_android_enabled, true)
        // A size attribute that is absent becomes 0 here, and that 0 is written into the layout
        // params below.
        val layoutHeight = typedArray.getLayoutDimension(R.styleable.Toggle_android_layout_height, 0)
        val layoutWidth = typedArray.getLayoutDimension(R.styleable.Toggle_android_layout_width, 0)
        val textAppearance = typedArray.getResourceId(R.styleable.Toggle_android_textAppearance, -1)
        val textColor = typedArray.getColorStateList(R.styleable.Toggle_android_textColor)

        minContentWidthWithoutText = typedArray.getDimensionPixelSize(
            R.styleable.Toggle_rds_minContentWidthWithoutText,
            defaultMinContentWidthWithoutText
        )
        minContentWidthWithText = typedArray.getDimensionPixelSize(
            R.styleable.Toggle_rds_minContentWidthWithText,
            defaultMinContentWidthWithText
        )

        // The border-width attribute provides the thumb margin on each side; thumb size defaults
        // to 20dp.
        val newThumbMargin = typedArray.getDimension(R.styleable.Toggle_rds_borderWidth, 0.0f)
        val newThumbSize = typedArray.getDimension(R.styleable.Toggle_rds_thumbSize, context.dpToPxFloat(20))
        val selected = typedArray.getBoolean(R.styleable.Toggle_rds_selected, false)
        val trackColor = typedArray.getResourceId(R.styleable.Toggle_rds_trackColor, -1)
        // This local shadows the thumbColor property, so the property is assigned through
        // this.thumbColor below.
        val thumbColor = typedArray.getResourceId(R.styleable.Toggle_rds_thumbColor, -1)

        // Every value has been copied out before recycling, since the TypedArray cannot be read
        // afterward.
        typedArray.recycle()

        this.thumbMargin = newThumbMargin
        thumbSize = newThumbSize
        // Example: a 20px thumb with a 2px blur radius gives a 24px shadow view.
        thumbShadowSize = newThumbSize + (shadowBlurRadius * 2)

        // Existing layout params are changed in place; only a view that has none gets new
        // ViewGroup.LayoutParams.
        layoutParams = layoutParams?.also {
            it.width = layoutWidth
            it.height = layoutHeight
        } ?: ViewGroup.LayoutParams(layoutWidth, layoutHeight)

        textOnView.run {
            TextViewCompat.setTextAppearance(textOnView, textAppearance)
            textOnView.setTextColorList(textColor)
        }
        textOffView.run {
            TextViewCompat.setTextAppearance(textOffView, textAppearance)
            textOffView.setTextColorList(textColor)
        }
        if (thumbColor != -1) {
            this.thumbColor = context.getColorSafely(thumbColor)
        }

        // The thumb is a square of thumbSize with thumbMargin on its left and right, drawn by the
        // oval thumbDrawable.
        thumbView.run {
            layoutParams?.also {
                it.width = round(thumbSize).toInt()
                it.height = round(thumbSize).toInt()
                if (it is MarginLayoutParams) {
                    it.leftMargin = round(thumbMargin).toInt()
                    it.rightMargin = round(thumbMargin).toInt()
                }
            }
            thumbDrawable.gradientRadius = thumbSize / 2
            ViewCompat.setBackground(this, thumbDrawable)
        }

        // The shadow view is larger than the thumb by twice the blur radius, but its gradient
        // radius matches the thumb's half-size.
        thumbShadowView.run {
            layoutParams?.also {
                it.width = round(thumbShadowSize).toInt()
                it.height = round(thumbShadowSize).toInt()
                if (it is MarginLayoutParams) {
                    it.leftMargin = round(thumbMargin).toInt()
                    it.rightMargin = round(thumbMargin).toInt()
                }
            }
            thumbShadowDrawable.gradientRadius = thumbSize / 2
            ViewCompat.setBackground(this, thumbShadowDrawable)
        }

        // When no track color is given, the four track colors keep their earlier values, which
        // start at 0 until setTrackColor or applyTheme sets them.
        if (trackColor != -1) {
            val colorStateList = context.getColorStateListSafely(trackColor)
            if (colorStateList != null) {
                // Each enabled/selected combination is resolved separately; the fallback color is
                // used when the list has no matching entry.
                trackOnColor = colorStateList.getColorForState(
                    intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected),
                    context.getColorSafely(R.color.rds_blue_600)
                )
                trackOnDisabledColor = colorStateList.getColorForState(
                    intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_selected),
                    context.getColorSafely(R.color.rds_blue_200)
                )
                trackOffColor = colorStateList.getColorForState(
                    intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected),
                    context.getColorSafely(R.color.rds_bluegray_400)
                )
                trackOffDisabledColor = colorStateList.getColorForState(
                    intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_selected),
                    context.getColorSafely(R.color.rds_bluegray_200)
                )
            }
        }

        // Goes through the overridden setSelected, so the change is applied without animation.
        setSelected(selected)
        setEnabled(enabled)
        // Measured sizes are still 0 in the constructor; onSizeChanged rebuilds the rectangle once
        // real sizes exist.
        updateTrackRect()
    }

    /**
     * Start value for an animation out of the opposite state: 0 when going on, 1 when going off.
     */
    private fun getOffsetForState(isOn: Boolean): Float = if (isOn) 0f else 1f
    /**
     * End progress for a state: 1 for on, 0 for off.
     */
    private fun getProgressForState(isOn: Boolean): Float = if (isOn) 1f else 0f

    /**
     * Moves the visuals to the given state. A running animation is cancelled first so two
     * animations never fight over the progress.
     */
    private fun animateToState(isOn: Boolean, forceNoAnimation: Boolean) {
        if (valueAnimator.isRunning) {
            valueAnimator.cancel()
        }
        // With no window token the view is detached and nothing would animate visibly, so the
        // progress is set directly.
        if (forceNoAnimation || windowToken == null) {
            applyOffsetPercentage(getProgressForState(isOn))
        } else {
            // Jumps do not move the animator, so a last animated value of 0 may be stale. In that
            // case the animation starts from the opposite end: turning off runs 1 to 0 and turning
            // on runs 0 to 1. Otherwise it starts from the last animated value, so a reversal
            // mid-way continues from where it stopped.
            valueAnimator.setFloatValues(
                if (valueAnimator.animatedValue as Float == 0f) {
                    getOffsetForState(isOn)
                } else {
                    valueAnimator.animatedValue as Float
                },
                getProgressForState(isOn)
            )
            valueAnimator.start()
        }
    }

    /**
     * Positions the thumb, shadow and labels for a progress value and requests a redraw of the
     * track. Example: trackInnerWidth 48 and thumbSize 20 give 28px of travel, so progress 0.5
     * puts the thumb at 14.
     */
    private fun applyOffsetPercentage(offsetPercentage: Float) {
        // Before measurement, widths are zero and every offset would be wrong, so the call is
        // ignored; onSizeChanged reapplies the state afterward.
        if (measuredWidth == 0) return
        this.offsetPercentage = offsetPercentage
        val thumbOffset = ((trackInnerWidth - thumbSize) * offsetPercentage)
        // The shadow is inset by shadowXOffset at both ends of its travel.
        val shadowOffset =
            shadowXOffset + ((trackInnerWidth - thumbShadowSize - (shadowXOffset * 2)) * offsetPercentage)

        textOnValue?.run {
            if (isNotEmpty()) {
                // The on label sits at its laid-out place at progress 1 and is shifted left by its
                // width plus the margin at progress 0.
                textOnView.translationX = -(textOnView.measuredWidth + thumbMargin) * (1 - offsetPercentage)
            }
        }
        textOffValue?.run {
            if (isNotEmpty()) {
                // The off label mirrors this: in place at progress 0, shifted right by its width
                // plus the margin at progress 1.
                textOffView.translationX = (textOffView.measuredWidth + thumbMargin) * offsetPercentage
            }
        }
        thumbView.translationX = thumbOffset
        thumbShadowView.translationX = shadowOffset

        // postInvalidate is used so the redraw request also works when this runs off the UI
        // thread.
        postInvalidate()
    }

    private fun updateTrackRect() {
        // The track occupies the content area inside the padding.
        trackRect = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (measuredWidth - paddingRight).toFloat(),
            (measuredHeight - paddingBottom).toFloat()
        )
    }

    private fun onAnimatorUpdate(animator: ValueAnimator) {
        val newOffset = animator.animatedValue as Float
        applyOffsetPercentage(newOffset)
    }

    /**
     * Paints the track beneath the children: the rounded rectangle is drawn first as a shape
     * inside an offscreen layer, then colored. super.dispatchDraw runs last so the labels, shadow
     * and thumb appear on top.
     */
    override fun dispatchDraw(canvas: Canvas) {
        trackRect?.also {
            val layer = canvas.saveLayer(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                (measuredWidth - paddingRight).toFloat(),
                (measuredHeight - paddingBottom).toFloat(),
                null,
                Canvas.ALL_SAVE_FLAG
            )

            canvas.drawRoundRect(it, cornerRadius, cornerRadius, trackPaint)
            // With SRC_IN the following rectangles show only where the rounded shape was drawn,
            // which clips the square color bands to the pill outline.
            trackPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

            // The on-colored band grows from the left with progress. Example: trackWidth 52 at
            // progress 0.25 gives 13px on and 39px off.
            val trackOnWidth = trackWidth * offsetPercentage

            if (trackOnWidth > 0) {
                trackPaint.color = if (isEnabled) trackOnColor else trackOnDisabledColor
                canvas.drawRect(
                    it.left,
                    it.top,
                    it.left + trackOnWidth,
                    it.bottom,
                    trackPaint
                )
            }
            if (offsetPercentage <= 1f) {
                trackPaint.color = if (isEnabled) trackOffColor else trackOffDisabledColor
                canvas.drawRect(
                    it.left + trackOnWidth,
                    it.top,
                    it.right,
                    it.bottom,
                    trackPaint
                )
            }

            // Reset so that the next frame draws the rounded shape normally rather than masked.
            trackPaint.xfermode = null

            // Restoring the layer composites the masked track onto the canvas.
            canvas.restoreToCount(layer)
        }
        super.dispatchDraw(canvas)
    }

    /**
     * RLUX and RLUX_DARK use their own track color list; every other theme, including null, uses
     * the default list.
     */
    fun applyTheme(theme: Theme?) {
        when (theme) {
            Theme.RLUX, Theme.RLUX_DARK ->
                setTrackColor(context.getColorStateListSafely(R.color.internal_rlux_toggle_track_solid))
            else -> setTrackColor(context.getColorStateListSafely(R.color.rds_toggle_track_solid))
        }
    }

    /**
     * Calls super.setSelected to avoid the override's forced jump, so the caller's animation
     * choice is honoured. The callback then receives the new state. Programmatic calls jump by
     * default.
     */
    fun toggle(forceNoAnimation: Boolean = true) {
        super.setSelected(!isSelected)
        animateToState(isSelected, forceNoAnimation)
        onToggleStatusChanged?.invoke(isSelected)
    }

    /** @suppress */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Forces an exact width for the FrameLayout measurement and sizes both labels to the space
        // beside the thumb.
        var width = MeasureSpec.getSize(widthMeasureSpec)

        // The text minimum applies when either label has text. If the given width is too small,
        // the minimum is used and also stored as minimumWidth.
        if (minContentWidthWithoutText > 0 || minContentWidthWithText > 0) {
            val minExpectedWidth = paddingLeft + (
                    when {
                        textOnValue.isNullOrEmpty() && textOffValue.isNullOrEmpty() -> minContentWidthWithoutText
                        else -> minContentWidthWithText
                    }
                    ) + paddingRight
            if (width < minExpectedWidth) {
                minimumWidth = minExpectedWidth
                width = minExpectedWidth
            } else {
                minimumWidth = 0
            }
        }

        // For AT_MOST or UNSPECIFIED the width is replaced by the padding plus the medium toggle
        // width dimension, which overrides the minimum chosen above.
        if (MeasureSpec.EXACTLY != MeasureSpec.getMode(widthMeasureSpec)) {
            width = paddingLeft + context.getDimensionPixelSizeSafely(R.dimen.rds_toggle_width_medium) +
                    paddingRight
        }

        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)

        // Example: width 62, padding 5 + 5, margin 2, thumb 20 gives 62 − 4 − 20 − 10 = 28px per
        // label.
        textViewWidth = width - thumbMargin * 2 - thumbSize - paddingLeft - paddingRight

        (textOnView.layoutParams as? MarginLayoutParams)?.also {
            // Margins and width are written only when the width changed. The params are edited in
            // place and are picked up by the super.onMeasure call below.
            if (it.width != textViewWidth.toInt()) {
                it.width = textViewWidth.toInt()
                it.leftMargin = thumbMargin.toInt()
                it.marginStart = thumbMargin.toInt()
            }
        }
        (textOffView.layoutParams as? MarginLayoutParams)?.also {
            if (it.width != textViewWidth.toInt()) {
                it.width = textViewWidth.toInt()
                it.rightMargin = thumbMargin.toInt()
                it.marginEnd = thumbMargin.toInt()
            }
        }

        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }

    /** @suppress */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Recomputes the track geometry from the new size and snaps the visuals to the current
        // state without animation, now that measured widths exist.
        super.onSizeChanged(w, h, oldw, oldh)
        trackWidth = w - paddingLeft - paddingRight
        trackHeight = h - paddingTop - paddingBottom
        trackInnerWidth = trackWidth - (thumbMargin * 2)
        // Half the shorter side gives pill-shaped ends; example: 52 × 32 gives a radius of 16.
        cornerRadius = (trackWidth.coerceAtMost(trackHeight)) / 2f
        updateTrackRect()
        animateToState(isSelected, true)
    }

    override fun performClick(): Boolean {
        // A user click animates, and the state is already flipped before super.performClick
        // notifies click listeners.
        toggle(false)
        return super.performClick()
    }

    /**
     * Selecting from code always jumps without animation and does not invoke
     * onToggleStatusChanged.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        animateToState(selected, true)
    }

    /**
     * Reapplies all styling from the style resource alone, so texts, padding, size and colors
     * missing from it fall back to their defaults.
     */
    fun setStyle(style: Style) {
        applyStyle(null, 0, style.styleRes)
        invalidate()
    }

    /**
     * A null list is ignored and skips the invalidate. Otherwise the four enabled/selected colors
     * are resolved with the same fallbacks applyStyle uses.
     */
    fun setTrackColor(trackColor: ColorStateList?) {
        when (trackColor) {
            null -> return
            else -> this.also {
                trackOnColor = trackColor.getColorForState(
                    intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected),
                    context.getColorSafely(R.color.rds_blue_600)
                )
                trackOnDisabledColor = trackColor.getColorForState(
                    intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_selected),
                    context.getColorSafely(R.color.rds_blue_200)
                )
                trackOffColor = trackColor.getColorForState(
                    intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected),
                    context.getColorSafely(R.color.rds_bluegray_400)
                )
                trackOffDisabledColor = trackColor.getColorForState(
                    intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_selected),
                    context.getColorSafely(R.color.rds_bluegray_200)
                )
            }
        }
        invalidate()
    }

    companion object
}
