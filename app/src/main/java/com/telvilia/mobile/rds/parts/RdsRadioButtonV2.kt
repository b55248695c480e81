/*
 * Draws a radio button whose button image is loaded for a SMALL or MEDIUM size and recolored from
 * styled attributes or a theme. After a click that leaves it checked and enabled, it animates a
 * filled circle with a growing center dot. The view owns a drawable helper and a round ripple
 * background, and its color and border setters push values into the default helper, which rewrites
 * the gradient layers of the loaded drawable. During drawing the view forwards its drawable state
 * and touch hotspot to the helper, and onDraw lets the helper paint the animated circle over the
 * button while its animator runs.
 */
package com.telvilia.mobile.rds.parts

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.core.view.animation.PathInterpolatorCompat
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.controls.RdsAnimateable
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButtonDrawableHelper
import com.telvilia.mobile.rds.parts.controls.RdsRoundRippleDrawable
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDimensionSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.stateChecked
import com.telvilia.mobile.rds.parts.util.stateEnabled

class RdsRadioButtonV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RdsCompoundButton(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Wraps the context in the chosen style and passes the same resource to the constructor,
         * so applyAttributes gets a nonzero value and reads attributes instead of returning early.
         */
        fun create21(context: Context, rdsStyle: Style) = RdsRadioButtonV2(
            ContextThemeWrapper(context, rdsStyle.styleRes),
            null,
            rdsStyle.styleRes,
        )
    }

    /**
     * Ordinals match the integer values of the rds_radioButtonStyle attribute: 0 selects SMALL and
     * 1 selects MEDIUM, through Style.values() in applyAttributes.
     */
    enum class Style(@StyleRes val styleRes: Int) {
        SMALL(R.style.RdsRadioButtonV2_Small), MEDIUM(R.style.RdsRadioButtonV2_Medium);
    }

    private var style: Style? = null

    /**
     * Property initializers run before init, so this default helper already exists when
     * applyAttributes configures it; assigning the same instance again does not touch the button
     * drawable.
     */
    var buttonDrawableHelper: RdsRadioButtonDrawableHelper = DefaultRadioButtonDrawableHelper(context, this)
        set(value) {
            if (value != field) {
                field = value
                buttonDrawable = value.buttonDrawable
            }
        }

    /**
     * Color and border setters forward only to a DefaultRadioButtonDrawableHelper; any other
     * helper keeps just the stored value here.
     */
    var iconSolidColor: ColorStateList? = null
        set(value) {
            field = value
            (buttonDrawableHelper as? DefaultRadioButtonDrawableHelper)?.setSolidColor(value)
        }

    var iconBorderColor: ColorStateList? = null
        set(value) {
            field = value
            (buttonDrawableHelper as? DefaultRadioButtonDrawableHelper)?.setBorderColor(value, iconBorderWidth)
        }

    /**
     * Re-applies the border with the current color, so applyAttributes, which sets the color
     * first, strokes the border twice and ends with the final width.
     */
    var iconBorderWidth: Int = 0
        set(value) {
            field = value
            (buttonDrawableHelper as? DefaultRadioButtonDrawableHelper)?.setBorderColor(iconBorderColor, value)
        }

    var iconCenterRoundColor: ColorStateList? = null
        set(value) {
            field = value
            (buttonDrawableHelper as? DefaultRadioButtonDrawableHelper)?.setCenterRoundColor(value)
        }

    var rippleDrawable: RdsRoundRippleDrawable = RdsRoundRippleDrawable(context)
        set(value) {
            if (value != field) {
                field = value
                background = value
            }
        }

    var rippleColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            rippleDrawable.setRippleColor(value)
        }

    private var clickInProgress = false

    /**
     * Attributes are applied only after all fields above are initialized, because the setters they
     * trigger use the helper and the ripple drawable.
     */
    init {
        applyAttributes(attrs, defStyleAttr, 0)
        if (id == View.NO_ID) {
            id = ViewCompat.generateViewId()
        }
    }
    private fun applyAttributes(
        attrs: AttributeSet?,
        defStyleAttr: Int,
        styleRes: Int,
    ) {
        // With nothing to read, style stays null and the helper never loads a drawable, so the
        // non-RLUX branch of applyTheme does nothing for such a view.
        if (attrs == null && defStyleAttr == 0 && styleRes == 0) {
            return
        }

        val array = context.obtainStyledAttributes(
            attrs, R.styleable.RdsRadioButtonV2, defStyleAttr, styleRes
        )

        try {
            val size = array.getInt(
                R.styleable.RdsRadioButtonV2_rds_radioButtonStyle, -1
            ).let {
                // A missing attribute gives -1 and falls back to SMALL; an out-of-range value
                // throws, is caught below, and skips every remaining step.
                if (it >= 0) Style.values()[it] else Style.SMALL
            }
            style = size
            val solidColor = array.getColorStateList(R.styleable.RdsRadioButtonV2_rds_iconSolidColor)
            val borderColor = array.getColorStateList(R.styleable.RdsRadioButtonV2_rds_iconBorderColor)
            val borderWidth = array.getDimensionPixelSize(R.styleable.RdsRadioButtonV2_rds_iconBorderWidth, 0)
            val centerRoundColor =
                array.getColorStateList(R.styleable.RdsRadioButtonV2_rds_iconCenterRoundColor)
            val rippleColor = array.getColor(R.styleable.RdsRadioButtonV2_rds_iconRippleColor, Color.TRANSPARENT)

            (buttonDrawableHelper as? DefaultRadioButtonDrawableHelper)?.setStyle(size)

            // The helper's setStyle above must come first: it loads a fresh drawable, and these
            // setters then recolor that new drawable.
            iconSolidColor = solidColor
            iconCenterRoundColor = centerRoundColor
            iconBorderColor = borderColor
            iconBorderWidth = borderWidth
            this.rippleColor = rippleColor
            // Installs the drawable the helper just loaded, because setStyle replaced the previous
            // one.
            setButtonDrawable(buttonDrawableHelper.buttonDrawable)
            background = rippleDrawable

        } catch (ignore: Exception) {
        } finally {
            array.recycle()
        }
    }

    /**
     * Restarts the helper's circle animation and the ripple background together.
     */
    private fun startAnimations() {
        (buttonDrawableHelper as? DefaultRadioButtonDrawableHelper)?.startAnimation()
        rippleDrawable.startAnimation()
    }

    /**
     * RLUX themes load fixed color lists; any other theme, including null, rereads the colors from
     * the current style resource. Border width is not changed in either case.
     */
    fun applyTheme(theme: Theme?) {
        if (theme == Theme.RLUX || theme == Theme.RLUX_DARK) {
            iconBorderColor =
                getColorStateListSafely(context, R.color.internal_rlux_radiobutton_border_color)
            iconCenterRoundColor =
                getColorStateListSafely(context, R.color.internal_rlux_radiobutton_icon_center_color)
            iconSolidColor =
                getColorStateListSafely(context, R.color.internal_rlux_radiobutton_solid_color)
            rippleColor = getColorSafely(context, R.color.rds_bluegray_500)
            return
        }
        // Does nothing when no style was resolved at construction.
        style?.let {
            val array = context.obtainStyledAttributes(
                it.styleRes,
                R.styleable.RdsRadioButtonV2,
            )
            try {
                iconSolidColor =
                    array.getColorStateList(R.styleable.RdsRadioButtonV2_rds_iconSolidColor)
                iconBorderColor =
                    array.getColorStateList(R.styleable.RdsRadioButtonV2_rds_iconBorderColor)
                iconCenterRoundColor =
                    array.getColorStateList(R.styleable.RdsRadioButtonV2_rds_iconCenterRoundColor)
                // When the style defines no ripple color, the checkbox ripple color resource is
                // used instead of transparent.
                rippleColor = array.getColor(
                    R.styleable.RdsRadioButtonV2_rds_iconRippleColor,
                    getColorSafely(context, R.color.rds_checkbox_ripple_color)
                )
            } catch (ignore: Exception) {
            } finally {
                array.recycle()
            }
        }
    }

    /**
     * Passes the hotspot to the helper, which stores it.
     */
    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        (buttonDrawableHelper as? DefaultRadioButtonDrawableHelper)?.setTouchPosition(x, y)
    }

    /**
     * Keeps the helper's copy of the drawable state current; drawRipple reads it to check for
     * enabled and checked.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        (buttonDrawableHelper as? DefaultRadioButtonDrawableHelper)?.setState(drawableState)
    }

    /**
     * The helper paints after super.onDraw, so its circle lies on top of the button, offset by the
     * base class's drawableLeft and drawableTop.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        (buttonDrawableHelper as? DefaultRadioButtonDrawableHelper)?.drawRipple(
            canvas,
            drawableLeft,
            drawableTop,
        )
    }

    /**
     * Animations restart on every click before super.performClick toggles the state. The flag is
     * set when an unchecked button is clicked and cleared on the next click, for example unchecked
     * click gives true, the following click gives false.
     */
    override fun performClick(): Boolean {
        if (clickInProgress) {
            clickInProgress = false
        } else if (!isChecked) {
            clickInProgress = true
        }
        startAnimations()
        return super.performClick()
    }

    /**
     * Reads attributes from the style alone, so any attribute the style does not define becomes a
     * null color, zero width or transparent ripple.
     */
    fun setStyle(style: Style) {
        applyAttributes(null, 0, style.styleRes)
        invalidate()
    }

    // A checked radio button cannot be unchecked by toggling it.
    override fun toggle() {
        if (!isChecked) {
            super.toggle()
        }
    }

    /**
     * Default helper that loads the size-specific state drawable, recolors its layers, and
     * animates a circle painted over the checked state.
     */
    open class DefaultRadioButtonDrawableHelper(
        context: Context,
        private val view: View
    ) : RdsRadioButtonDrawableHelper(context), RdsAnimateable {

        /**
         * Children of the loaded container are read by index: 0 unchecked, 1 checked, 2 disabled,
         * 3 pressed. Each getter returns null when the drawable is not a DrawableContainer.
         */
        override val checkedDrawable: Drawable?
            get() = (buttonDrawable?.constantState as? DrawableContainer.DrawableContainerState)?.getChild(1)

        override val uncheckedDrawable: Drawable?
            get() = (buttonDrawable?.constantState as? DrawableContainer.DrawableContainerState)?.getChild(0)

        override val pressedDrawable: Drawable?
            get() = (buttonDrawable?.constantState as? DrawableContainer.DrawableContainerState)?.getChild(3)

        override val disabledDrawable: Drawable?
            get() = (buttonDrawable?.constantState as? DrawableContainer.DrawableContainerState)?.getChild(2)

        /**
         * Subclasses that override updateDrawables can assign their own drawable.
         */
        override var buttonDrawable: Drawable? = null
            protected set

        private var buttonHeight: Float = 0f
        private var style: Style = Style.MEDIUM

        private var solidColor: ColorStateList? = null
        private var centerRoundColor: ColorStateList? = null
        private var stateList: IntArray? = null
        private var touchX: Float = 0f
        private var touchY: Float = 0f

        private var animationDuration: Long = 200
        private var interpolator: TimeInterpolator = PathInterpolatorCompat.create(0.05f, 0.5f, 0.25f, 1.0f)
        /**
         * Drives setAnimationPercentage from 0 to 1 through the property name
         * "animationPercentage". Duration and interpolator are copied once here, so later changes
         * to those fields do not reach the animator.
         */
        private val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(this, "animationPercentage", 0f, 1f).apply {
                duration = animationDuration
                interpolator = this@DefaultRadioButtonDrawableHelper.interpolator
                repeatCount = 0
            }

        private val paint: Paint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        /**
         * Half the inner circle dimension, for example a size of 8 px gives a radius of 4 px.
         */
        private var innerCircleRadius: Float = 0f

        private val bounds: Rect = Rect()
        private var rippleScale = 1f

        /**
         * Each call loads a new drawable, so earlier recoloring is lost; the view reapplies its
         * colors after setStyle for this reason.
         */
        protected open fun updateDrawables() {
            buttonDrawable = getDrawableSafely(
                context, when (style) {
                    Style.SMALL -> R.drawable.bg_rds_radiobutton_small
                    else -> R.drawable.bg_rds_radiobutton_medium
                }
            )
            val innerCircleSize = context.getDimensionSafely(
                when (style) {
                    Style.SMALL -> R.dimen.rds_radio_button_inner_circle_size_small
                    else -> R.dimen.rds_radio_button_inner_circle_size_medium
                }
            )
            innerCircleRadius = innerCircleSize / 2
            buttonHeight = buttonDrawable?.intrinsicHeight?.toFloat() ?: 0f
        }

        /**
         * Paints only while the animator runs and the last recorded state holds both enabled and
         * checked. The canvas is shifted to the button's offset and shifted back afterward.
         */
        open fun drawRipple(canvas: Canvas?, translateX: Float, translateY: Float) {
            if (canvas != null && stateList?.contains(stateEnabled) == true &&
                stateList?.contains(stateChecked) == true && animator.isRunning
            ) {
                canvas?.translate(translateX, translateY)
                checkedDrawable?.bounds?.let {
                    // Half the bounds width serves as the radius on both axes, for example bounds
                    // from 0 to 20 give radius 10 and center (10, 10).
                    val radius = (it.right - it.left) / 2f

                    val cx = it.left + radius
                    val cy = it.top + radius

                    // Colors are picked for the view's current state; a null color list gives 0,
                    // which is fully transparent.
                    val circleColor = solidColor?.getColorForState(view.drawableState, 0) ?: 0
                    paint.color = circleColor
                    canvas.drawCircle(cx, cy, radius, paint)

                    val centerColor = centerRoundColor?.getColorForState(view.drawableState, 0) ?: 0
                    paint.color = centerColor
                    // The dot grows with the animation, for example at 0.5 with an inner radius of
                    // 4 it is drawn with radius 2.
                    canvas.drawCircle(cx, cy, innerCircleRadius * rippleScale, paint)
                }
                canvas?.translate(-translateX, -translateY)
            }
        }

        // The animator's target property: it grows the center dot and redraws the button.
        fun setAnimationPercentage(percentage: Float) {
            rippleScale = percentage
            view.invalidate()
        }

        fun setStyle(value: Style) {
            style = value
            updateDrawables()
        }

        fun setTouchPosition(x: Float, y: Float) {
            touchX = x
            touchY = y
        }

        open fun setSolidColor(colorValue: ColorStateList?) {
            solidColor = colorValue
            applyColor(colorValue, ::updateSolidColor)
        }

        open fun setBorderColor(colorValue: ColorStateList?, borderWidth: Int) {
            // Negative widths are ignored; otherwise the base class's applyBorder is given
            // updateBorder as its callback.
            if (borderWidth >= 0) {
                applyBorder(colorValue, borderWidth, ::updateBorder)
            }
        }

        open fun setCenterRoundColor(colorValue: ColorStateList?) {
            centerRoundColor = colorValue
            applyColor(colorValue, ::updateCenterRoundColor)
        }

        open fun setState(stateList: IntArray) {
            this.stateList = stateList
        }

        /**
         * Cancels any running animation first, so a rapid second click restarts the dot growth
         * from 0.
         */
        override fun startAnimation() {
            stopAnimation()
            animator.start()
        }

        override fun stopAnimation() {
            if (animator.isRunning) {
                animator.cancel()
            }
        }

        /**
         * Layer 0 is the outer circle's gradient, which takes the fill here and the stroke in
         * updateBorder; a drawable that is not a LayerDrawable is left unchanged.
         */
        protected open fun updateSolidColor(buttonDrawable: Drawable?, colorValue: ColorStateList) {
            (buttonDrawable as? LayerDrawable)?.let {
                (it.getDrawable(0) as? GradientDrawable)?.let { item ->
                    item.color = colorValue
                }
            }
        }

        protected open fun updateBorder(
            buttonDrawable: Drawable?,
            colorValue: ColorStateList,
            borderWidth: Int,
        ) {
            (buttonDrawable as? LayerDrawable)?.let {
                (it.getDrawable(0) as? GradientDrawable)?.setStroke(borderWidth, colorValue)
            }
        }

        /**
         * Layer 1 holds the center dot.
         */
        protected open fun updateCenterRoundColor(buttonDrawable: Drawable?, colorValue: ColorStateList) {
            (buttonDrawable as? LayerDrawable)?.let {
                (it.getDrawable(1) as? GradientDrawable)?.let { item ->
                    item.color = colorValue
                }
            }
        }
    }

    /**
     * Subclasses must expose the drawable the view installs as its button.
     */
    abstract class RdsRadioButtonDrawableHelper(val context: Context) :
        RdsCompoundButtonDrawableHelper() {
        abstract val buttonDrawable: Drawable?
    }
}
