package com.telvilia.mobile.rds.parts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.animation.ObjectAnimator
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.ViewCompat
import androidx.core.view.animation.PathInterpolatorCompat
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.withAlpha

/**
 * The radio button implemented in the RDS style Android version.
 *
 * Currently it supports the following styles and default icons:
 *
 * 1. SMALL
 * 2. MEDIUM
 *
 * ### Icon
 *
 * You can customize your own icons by adding attribute [rds_icon] to the [RadioButton]'s xml attributes.
 */
@Deprecated("This RadioButton will always contains padding inside, which makes some design not able to be implemented." +
        "Please use [com.telvilia.mobile.rds.parts.RdsRadioButtonV2] for a CheckBox without a padding.")
class RadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    /**
     * The type of radio button style
     */
    enum class Style(@StyleRes val styleRes: Int) {
        SMALL(R.style.Rds_RadioButton_Small),
        MEDIUM(R.style.Rds_RadioButton_Medium)
    }

    companion object {

        /** @suppress */
        fun create(context: Context, rdsStyle: Style): RadioButton {
            // The wrapper applies the style as a theme, and passing styleRes as defStyleRes lets
            // applyAttributes read values from it even though attrs is null.
            return RadioButton(ContextThemeWrapper(context, rdsStyle.styleRes)).apply {
                applyAttributes(null, 0, rdsStyle.styleRes)
            }
        }
    }

    /**
     * The theme color of the radio button.
     */
    @ColorInt
    private val themeColor : Int = context.getColorSafely(R.color.rds_radiobutton_theme_color)

    /**
     * The color in the center of the radio button when selected.
     */
    @ColorInt
    private val selectedCenterRoundColor : Int = context.getColorSafely(R.color.rds_radiobutton_selected_center_round_color)

    /**
     * The alpha factor for the diminishing alpha animation of the ripple.
     */
    private val alphaFactor = 0.8f

    /**
     * The duration of the ripple animation.
     */
    private val animationDuration = 200L


    /**
     * The padding of the radio button to make its content not so close to the ripple.
     * This can be used by the parent View to adjust its padding for the ripple rendering.
     */
    var buttonPaddingForRipple = 0
        private set

    /**
     * The color for the ripple drawing, as the ripple will have a gradually diminishing alpha
     * to realize the ripple effect.
     */
    @ColorInt
    private var currentColor = 0

    /**
     * Half of the final radius of the ripple, where the ripple starts.
     */
    private var halfRippleRadius = 0f

    /**
     * The final radius of the ripple.
     */
    private var largestRippleRadius = 0f
    private val ripplePaint = Paint().apply {
        style = Paint.Style.FILL // Default paint style.
    }

    /**
     * The theme color used for the round of the button.
     */
    private val themeColorPaint = Paint().apply {
        color = themeColor // Default paint color.
        style = Paint.Style.FILL // Default paint style.
    }

    /**
     * The [Paint] used for the center round shown when selected.
     */
    private val centerRoundPaint = Paint().apply {
        color = selectedCenterRoundColor
        style = Paint.Style.FILL
    }

    /**
     * Radius of the center round, read from the rds_centerRoundSize attribute.
     */
    private var centerRoundRadius = 0f

    /**
     * Radius of the button, read from the rds_buttonSize attribute.
     */
    private var buttonRadius = 0f

    /**
     * The animator driving the ripple animation.
     */
    private val animator = ObjectAnimator.ofFloat(this, "animationPercentage", 0f, 1f).apply {
        // Runs each click from 0 to 1 over 200 ms, once, with an ease-out curve.
        duration = animationDuration
        interpolator = PathInterpolatorCompat.create(0.05f, 0.5f, 0.25f, 1f)
        repeatCount = 0
    }

    /**
     * Used by the animator to calculate the current status of the animation, including
     * [currentRippleRadius], [currentColor] etc.
     */
    private var animationProgress = 1f
        set(value) {
            field = value
            // Updates the drawing of the center and the ripple.
            currentCenterRadius = value * centerRoundRadius
            // Alpha fades from 0.8 at progress 0 to 0 at progress 1; at 0.5 it is 0.4.
            currentColor = withAlpha(themeColor, alphaFactor * (1 - value))
            // Grows from half to full radius. With largest 20 and half 10, progress 0.5 gives 15.
            currentRippleRadius =
                halfRippleRadius + (largestRippleRadius - halfRippleRadius) * animationProgress
            // Redraws every animation frame; postInvalidate can also be called off the UI thread.
            postInvalidate()
        }

    /**
     * Used for drawing the ripple called by the draw method of the [View].
     */
    private var currentRippleRadius = 0f

    /**
     * Used for drawing the center of the round called by the draw method of the [View].
     */
    private var currentCenterRadius = 0f

    init {
        applyAttributes(attrs, defStyleAttr, 0)

        // Views without an id do not save or restore their state, so a unique id is generated.
        if (id == View.NO_ID) {
            id = ViewCompat.generateViewId()
        }
    }

    /**
     * Applies RDS style attributes from the passed-in [attrs] and [defStyleAttr] and [styleRes].
     *
     * @param attrs The attribute set to apply.
     * @param defStyleAttr The default style attribute.
     * @param styleRes The style resource id used when inflating.
     */
    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int, styleRes: Int) {
        // When there is nothing to read, the current sizes and drawable are kept.
        if (attrs == null && defStyleAttr == 0 && styleRes == 0) {
            return
        }

        val a = context.obtainStyledAttributes(attrs, R.styleable.RadioButton, defStyleAttr, styleRes)
        try {

            // 0. Layout width/height
            val width = a.getLayoutDimension(R.styleable.RadioButton_android_layout_width, layoutParams?.width ?: WRAP_CONTENT)
            val height = a.getLayoutDimension(R.styleable.RadioButton_android_layout_height, layoutParams?.height ?: WRAP_CONTENT)
            layoutParams?.apply {
                this.width = width
                this.height = height
            } ?: run {
                layoutParams = ViewGroup.LayoutParams(width, height)
            }

            // 1. Button
            buttonRadius = a.getDimension(R.styleable.RadioButton_rds_buttonSize, 0f) / 2F

            // 2. Center Round
            centerRoundRadius = a.getDimension(R.styleable.RadioButton_rds_centerRoundSize, 0f) / 2F

            // 3. Icon
            val icon: Drawable? = a.getDrawable(R.styleable.RadioButton_rds_icon)
            // Without an icon the button drawable is cleared and the ripple radius keeps its
            // previous value.
            val buttonDrawable = icon?.let {
                LayerDrawable(arrayOf(it)).apply {
                    // The icon is inset by the button radius on every side to leave room for the
                    // ripple. An icon 20px wide with radius 10 gives intrinsicWidth 40 and a
                    // largest ripple radius of 20.
                    buttonPaddingForRipple = (buttonRadius + 0.5f).toInt()
                    setLayerInset(0, buttonPaddingForRipple, buttonPaddingForRipple, buttonPaddingForRipple, buttonPaddingForRipple)
                    setLargestRippleRadius(intrinsicWidth.toFloat() / 2)
                }
            }

            setButtonDrawable(buttonDrawable)

        } catch (e: Exception) {
            // Ignore and uses the default style if attrs object is broken.
        } finally {
            // The TypedArray must be recycled even after a failure.
            a.recycle()
        }

    }

    /**
     * Called by the [performClick] to start the ripple animation.
     */
    private fun startRippleAnimation() {
        // A rapid second click restarts the ripple from 0 instead of being ignored.
        if (animator.isRunning) {
            animator.cancel()
        }

        animator.start()
    }

    /**
     * Called by the animator through its "animationPercentage" property name, so renaming either
     * one breaks the ripple.
     */
    @Suppress("UNUSED")
    private fun setAnimationPercentage(value: Float) {
        animationProgress = value
    }

    /**
     * Calculates the final radius of the ripple.
     */
    private fun setLargestRippleRadius(value: Float) {
        largestRippleRadius = value
        halfRippleRadius = value / 2
    }

    /**
     * Draws the ripple.
     */
    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        // Progress starts at 1, so nothing extra is drawn before the first click.
        if (animationProgress < 1f) {
            // The selected-center animation is drawn only when a center size is configured.
            centerRoundRadius.takeIf { it > 0 }?.also {
                // Center round
                canvas?.drawCircle(largestRippleRadius, measuredHeight / 2F, buttonRadius, themeColorPaint)

                // Center of the round
                canvas?.drawCircle(largestRippleRadius, measuredHeight / 2F, currentCenterRadius, centerRoundPaint)
            }

            ripplePaint.color = currentColor

            // We only draw the ripple when the animation is still on the go.
            canvas?.drawCircle(
                largestRippleRadius,
                measuredHeight / 2F,
                currentRippleRadius,
                ripplePaint
            )
        }
    }

    override fun performClick(): Boolean {
        // 1. Track the toggling state
        if (isToggling) isToggling = false
        else if (!isChecked) isToggling = true

        // 2. Ripple animation
        startRippleAnimation()

        // The ripple starts before the checked state changes.
        return super.performClick()
    }

    /**
     * Whether the button is being toggled on by the current click.
     */
    private var isToggling = false

    /**
     * Sets a new [Style].
     */
    fun setStyle(style: Style) {
        // Only the attributes are reapplied; the context theme stays the one used at construction.
        applyAttributes(null, 0, style.styleRes)
        invalidate()
    }
}
