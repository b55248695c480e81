/*
 * Provides a check box view whose icon comes from the rds_icon style attribute. The icon is
 * wrapped in a LayerDrawable inset by half its longest side, which leaves room to draw a ripple
 * around it. Styling goes through applyAttributes, which runs from the constructor, from create
 * and from setStyle, and sets both the layout size and the ripple geometry. The ripple is an
 * ObjectAnimator that drives setAnimationPercentage from 0 to 1, updating the color and radius
 * that draw then paints as a fading, growing circle. Clicks always start the ripple, while
 * setCheckedAnimated starts it only when asked.
 */
package com.telvilia.mobile.rds.parts

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.animation.PathInterpolatorCompat
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.withAlpha
import kotlin.math.max

/**
 * 使用 [AppCompatCheckBox] 作为实现，Icon 由 rds_icon 属性提供。
 * Icon 外面会包裹一层 [LayerDrawable] 并添加 Padding 用于显示 ripple。
 *
 * 使用 [setStyle] 设置样式
 *
 * 提供 Ripple。需使用 [setCheckedAnimated] 代替 [AppCompatCheckBox.setChecked] 以显示 ripple
 */
@Deprecated(message = "This CheckBox will always contains padding inside, which makes some design not able to be implemented." +
        "Please use [com.telvilia.mobile.rds.parts.RdsCheckBoxV2] for a CheckBox without a padding.")
/**
 * JvmOverloads generates the one-, two- and three-argument constructors used by inflation and by
 * code.
 */
class CheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /**
     * Each style maps to a style resource whose attributes applyAttributes reads.
     */
    enum class Style(@StyleRes val styleRes: Int) {
        SMALL(R.style.Rds_CheckBox_Small),
        MEDIUM(R.style.Rds_CheckBox_Medium)
    }

    companion object {

        fun create(
            context: Context,
            rdsStyle: Style
        ): CheckBox {
            // The theme wrapper makes theme lookups resolve against the chosen style. The
            // constructor's own applyAttributes call returns early here because attrs is null and
            // defStyleAttr is 0, so only the following call applies the style.
            return CheckBox(
                context = ContextThemeWrapper(context, rdsStyle.styleRes)
            ).apply {
                applyAttributes(attrs = null, defStyleAttr = 0, styleRes = rdsStyle.styleRes)
            }
        }
    }

    /**
     * Inset added on each side of the icon, equal to half its longest side; exposed through
     * buttonPaddingForRipple.
     */
    private var ripplePadding: Int = 0

    private val themeColor: Int = context.getColorSafely(R.color.rds_checkbox_theme_color)
    /**
     * Peak alpha factor of the ripple at the start of the animation; it fades to 0 by the end.
     */
    private val maxAlpha: Float = 0.8f
    private val animationDuration: Long = 200

    /**
     * The ripple grows from halfRippleRadius to rippleRadius, and setLargestRippleRadius sets both
     * values.
     */
    private var halfRippleRadius: Float = 0f
    private var rippleRadius: Float = 0f

    private var currentColor: Int = 0
    private var currentRadius: Float = 0f

    /**
     * Starts at 1, so draw paints no ripple until an animation runs, and it returns to 1 when the
     * animation ends.
     */
    private var animationPercentage: Float = 1f

    private val ripplePaint = Paint().apply { style = Paint.Style.FILL }
    /**
     * The property name must match setAnimationPercentage so the animator can find the setter by
     * reflection.
     */
    private val animator = ObjectAnimator.ofFloat(this, "animationPercentage", 0f, 1f).apply {
        duration = animationDuration
        interpolator =
            PathInterpolatorCompat.create(0.05f, 0.5f, 0.25f, 1f)
        repeatCount = 0
    }

    init {
        // With no attributes, no default style attribute and styleRes 0, this call does nothing,
        // so the view keeps the plain AppCompatCheckBox look until create or setStyle applies a
        // style.
        applyAttributes(attrs, defStyleAttr, styleRes = 0)
    }

    /**
     * Lets callers allow in their layout for the inset the ripple needs around the icon.
     */
    val buttonPaddingForRipple: Int
        get() = ripplePadding

    private fun applyAttributes(
        attrs: AttributeSet?,
        defStyleAttr: Int,
        styleRes: Int
    ) {
        // When every source is empty there is nothing to read, so no TypedArray is obtained.
        if (attrs == null && defStyleAttr == 0 && styleRes == 0) return

        val a =
            context.obtainStyledAttributes(attrs, R.styleable.CheckBox, defStyleAttr, styleRes)
        try {
            val icon = a.getDrawable(R.styleable.CheckBox_rds_icon)
            // Set checkbox LayoutParams by rds_icon Style
            val width = a.getLayoutDimension(
                R.styleable.CheckBox_android_layout_width, layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Width and height from the style take priority; otherwise the current layout params
            // are kept, or WRAP_CONTENT is used when the view has none.
            val height =
                a.getLayoutDimension(
                    R.styleable.CheckBox_android_layout_height,
                    layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                )
            val currentLayoutParams = layoutParams
            // Existing params are changed in place, so a parent's LayoutParams subclass and its
            // margins survive; only a view without params gets plain ViewGroup.LayoutParams.
            if (currentLayoutParams != null) {
                currentLayoutParams.width = width
                currentLayoutParams.height = height
            } else {
                layoutParams = ViewGroup.LayoutParams(width, height)
            }

            // Prepare icon drawable for the checkbox style
            val iconLayerDrawable =
                icon?.let {
                    LayerDrawable(
                        arrayOf(
                            it
                        )
                    ).apply {
                        // For example, a 24x24 px icon gives padding 12, a 48x48 button drawable,
                        // rippleRadius 24 and halfRippleRadius 12.
                        val longestLineOfTheIcon = max(it.intrinsicWidth, it.intrinsicHeight)
                        ripplePadding = longestLineOfTheIcon / 2
                        setLargestRippleRadius(longestLineOfTheIcon.toFloat())
                        setLayerInset(0, ripplePadding, ripplePadding, ripplePadding, ripplePadding)
                    }
                }

            // A null icon clears the button drawable, while ripplePadding and both radii keep
            // their previous values.
            setButtonDrawable(iconLayerDrawable)
        } catch (e: Exception) {

        } finally {
            // The TypedArray is recycled whatever happens in the try block.
            a.recycle()

        }
    }

    private fun startRipple() {
        // Cancelling first makes a repeated trigger restart the ripple from 0.
        if (animator.isRunning) animator.cancel()

        animator.start()
    }

    // Public so that the ObjectAnimator can find this setter by reflection
    fun setAnimationPercentage(value: Float) {
        // With the 24 px example at value 0.5, the alpha factor is 0.8 × 0.5 = 0.4 and the radius
        // is 12 + (24 − 12) × 0.5 = 18.
        animationPercentage = value
        currentColor = withAlpha(themeColor, maxAlpha * (1 - value))
        currentRadius =
            halfRippleRadius + (rippleRadius - halfRippleRadius) * animationPercentage
        // postInvalidate lets each animator update schedule a redraw without requiring the UI
        // thread.
        postInvalidate()
    }

    private fun setLargestRippleRadius(value: Float) {
        rippleRadius = value
        halfRippleRadius = value / 2
    }

    fun setCheckedAnimated(checked: Boolean, withAnimation: Boolean) {
        // The ripple does not depend on the new value and plays for both checking and unchecking.
        if (withAnimation) startRipple()
        super.setChecked(checked)
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        // Skipped while idle at 1, so nothing is drawn outside an animation.
        if (animationPercentage < 1) {
            ripplePaint.color = currentColor
            // Center x is rippleRadius, which for a square icon equals the padding plus half the
            // icon (12 + 12 = 24 in the example), the icon's center; y is the view's vertical
            // middle.
            canvas?.drawCircle(rippleRadius, measuredHeight / 2f, currentRadius, ripplePaint)
        }
    }

    override fun performClick(): Boolean {
        // Every click ripples, so taps need no call to setCheckedAnimated.
        startRipple()
        return super.performClick()
    }

    /**
     * 設定CheckBox的樣式。
     */
    fun setStyle(style: Style) {
        // Re-reads only the given style resource, replacing the layout size and icon with its
        // values.
        applyAttributes(attrs = null, defStyleAttr = 0, styleRes = style.styleRes)
        invalidate()
    }
}
