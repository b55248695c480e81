/*
 * Implements a checkbox whose box is drawn by a swappable drawable helper and whose background is
 * a round ripple. Styled attributes, a size style or theme tokens set colour, border, corner
 * radius and ripple properties on the view. Each property setter passes its value to the helper
 * when the helper is DefaultCheckButtonDrawableHelper. That helper builds a state container from a
 * size-specific resource and edits each child's layers in place. applyAttributes picks the size
 * style first, because the helper's setStyle replaces the whole drawable and the colours must then
 * be put on the new one.
 */
package com.telvilia.mobile.rds.parts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.annotation.StyleRes
import com.telvilia.mobile.platform.rds.token.foundation.getColor
import com.telvilia.mobile.platform.rds.token.foundation.getDimensionPixels
import com.telvilia.mobile.platform.rds.token.foundation.Themeable
import com.telvilia.mobile.platform.rds.token.foundation.TokenDelegateForView
import com.telvilia.mobile.platform.rds.token.key.ColorToken
import com.telvilia.mobile.platform.rds.token.key.DimensionToken
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlKey
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import com.telvilia.mobile.rds.foundation.util.ColorState.CHECKED
import com.telvilia.mobile.rds.foundation.util.ColorState.DISABLED
import com.telvilia.mobile.rds.foundation.util.ColorState.ENABLED
import com.telvilia.mobile.rds.foundation.util.ColorState.UNCHECKED
import com.telvilia.mobile.rds.foundation.util.toAttributeArray
import com.telvilia.mobile.rds.foundation.util.toColorStateList
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButtonDrawableHelper
import com.telvilia.mobile.rds.parts.controls.RdsRoundRippleDrawable
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.tintListWithMode

/**
 * Property initialisers run before the init block, so the helper and ripple drawable already exist
 * when applyAttributes runs from the constructor.
 */
class RdsCheckBoxV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RdsCompoundButton(context, attrs, defStyleAttr), Themeable {

    /**
     * The declaration order matters: applyAttributes turns the integer attribute
     * rds_checkboxIconSizeType into a constant by its ordinal, so 0 is SMALL and 1 is MEDIUM.
     */
    enum class Style(@StyleRes val styleRes: Int) { SMALL(R.style.RdsCheckBoxV2_Small), MEDIUM(R.style.RdsCheckBoxV2_Medium) }

    companion object {
        /**
         * The style resource both themes the wrapped context and is passed as defStyleAttr.
         * Because defStyleAttr is then non-zero, the constructor's applyAttributes call does not
         * take its early return.
         */
        @JvmStatic
        fun create(context: Context, rdsStyle: Style) =
            RdsCheckBoxV2(
                ContextThemeWrapper(context, rdsStyle.styleRes),
                attrs = null,
                defStyleAttr = rdsStyle.styleRes,
            )
    }

    override val tokenDelegate: TokenDelegateForView<RdsCheckBoxV2> = TokenDelegateForView(this, true)

    /**
     * Stays null until applyAttributes runs. onBindDefaultToken binds a corner radius only when
     * this is non-null.
     */
    internal var style: Style? = null

    // default button drawable helper => button drawable helper
    var buttonDrawableHelper: RdsCheckButtonDrawableHelper = DefaultCheckButtonDrawableHelper(context)
        set(value) {
            // Assigning the helper already in use does nothing. A new helper's drawable is applied
            // at once, whether or not it has been styled yet.
            if (field == value) return

            field = value
            applyButtonDrawable(buttonDrawableHelper.getDrawable())
        }
    var rippleDrawable: RdsRoundRippleDrawable = RdsRoundRippleDrawable(context)
        set(value) {
            // Assigning a new ripple also makes it the view background, replacing the one set by
            // applyAttributes.
            if (field == value) return

            field = value
            background = value
        }

    /**
     * Border width and colour always travel to the helper together, so changing either one
     * re-sends both.
     */
    var iconBorderWidth: Int = 0
        set(value) {
            if (field == value) return

            field = value
            (buttonDrawableHelper as? DefaultCheckButtonDrawableHelper)?.setBorderColor(iconBorderColor, value)
        }

    var iconBorderColor: ColorStateList? = null
        set(value) {
            if (field == value) return

            field = value
            (buttonDrawableHelper as? DefaultCheckButtonDrawableHelper)?.setBorderColor(value, iconBorderWidth)
        }

    /**
     * Forwarded only for the default helper, whose setCornerRadius ignores negative values.
     */
    var iconCornerRadius: Float = 0f
        set(value) {
            if (field == value) return

            field = value
            (buttonDrawableHelper as? DefaultCheckButtonDrawableHelper)?.setCornerRadius(value)
        }

    /**
     * Has no equality check, so assigning the same list again still re-applies it to the helper's
     * current drawable.
     */
    var iconSolidColor: ColorStateList? = null
        set(value) {
            field = value
            (buttonDrawableHelper as? DefaultCheckButtonDrawableHelper)?.setSolidColor(value)
        }

    var iconCheckImageColor: ColorStateList? = null
        set(value) {
            field = value
            (buttonDrawableHelper as? DefaultCheckButtonDrawableHelper)?.setCheckColor(value)
        }

    /**
     * The getter reads straight from rippleDrawable, so replacing rippleDrawable changes what this
     * returns. The backing field is only written.
     */
    var rippleColor: Int = 0
        get() = rippleDrawable.rippleColor
        set(value) {
            field = value
            rippleDrawable.rippleColor = value
        }

    init {
        applyAttributes(attrs, defStyleAttr, 0)
    }

    /**
     * Overwrites the icon, border and background colours with state lists built from colour
     * tokens. Each list has four entries: enabled or disabled, each with checked or unchecked.
     */
    override fun onBindDefaultToken() {
        iconCheckImageColor =
            toColorStateList(
                mapOf(
                    toAttributeArray(ENABLED, CHECKED) to ColorToken.RDS_COMP_CHECKBOX_ICON_COLOR_SELECTED,
                    toAttributeArray(ENABLED, UNCHECKED) to ColorToken.RDS_COMP_CHECKBOX_ICON_COLOR_DEFAULT,
                    toAttributeArray(DISABLED, CHECKED) to ColorToken.RDS_COMP_CHECKBOX_ICON_COLOR_DISABLED_SELECTED,
                    toAttributeArray(DISABLED, UNCHECKED) to ColorToken.RDS_COMP_CHECKBOX_ICON_COLOR_DISABLED
                )
            )
        iconBorderColor =
            toColorStateList(
                mapOf(
                    toAttributeArray(ENABLED, CHECKED) to ColorToken.RDS_COMP_CHECKBOX_COLOR_BORDER_SELECTED,
                    toAttributeArray(ENABLED, UNCHECKED) to ColorToken.RDS_COMP_CHECKBOX_COLOR_BORDER_DEFAULT,
                    toAttributeArray(DISABLED, CHECKED) to ColorToken.RDS_COMP_CHECKBOX_COLOR_BORDER_DISABLED_SELECTED,
                    toAttributeArray(DISABLED, UNCHECKED) to ColorToken.RDS_COMP_CHECKBOX_COLOR_BORDER_DISABLED,
                )
            )
        iconSolidColor =
            toColorStateList(
                mapOf(
                    toAttributeArray(ENABLED, CHECKED) to ColorToken.RDS_COMP_CHECKBOX_COLOR_BACKGROUND_SELECTED,
                    toAttributeArray(ENABLED, UNCHECKED) to ColorToken.RDS_COMP_CHECKBOX_COLOR_BACKGROUND_DEFAULT,
                    toAttributeArray(DISABLED, CHECKED) to ColorToken.RDS_COMP_CHECKBOX_COLOR_BACKGROUND_DISABLED_SELECTED,
                    toAttributeArray(DISABLED, UNCHECKED) to ColorToken.RDS_COMP_CHECKBOX_COLOR_BACKGROUND_DISABLED
                )
            )

        // the corner radius is only bound once a size style is known
        when (style) {
            // For example, if the small radius token gives no value, the radius becomes 0f. If the
            // radius is already 0f, the setter's equality check leaves the helper untouched.
            Style.SMALL -> {
                val cornerRadius = this.getDimensionPixels(DimensionToken.RDS_COMP_CHECKBOX_RADIUS_SM, context)
                iconCornerRadius = (cornerRadius ?: 0).toFloat()
            }
            Style.MEDIUM -> {
                val cornerRadius = this.getDimensionPixels(DimensionToken.RDS_COMP_CHECKBOX_RADIUS_MD, context)
                iconCornerRadius = (cornerRadius ?: 0).toFloat()
            }
            null -> Unit
        }

        // The ripple colour comes from a token only when this feature control runs the block, and
        // only when the token yields a colour. Otherwise the attribute or default colour stays.
        RdsLibraryFeatureControlProvider.getFeatureControl()
            .run(RdsLibraryFeatureControlKey.APPLY_CHECKBOX_RIPPLE_DESIGN_TOKEN.featureId) {
                this.getColor(ColorToken.RDS_COMP_CHECKBOX_COLOR_RIPPLE)?.let { color ->
                    rippleColor = color.toInt()
                }
            }
    }

    /**
     * The ripple animation starts before the click is handled, so it plays even if a click
     * listener changes the checked state.
     */
    override fun performClick(): Boolean {
        rippleDrawable.startAnimation()
        return super.performClick()
    }

    /**
     * The ripple plays only when asked for; the checked state is set either way.
     */
    fun setCheckedAnimated(checked: Boolean, withAnimation: Boolean) {
        if (withAnimation) {
            rippleDrawable.startAnimation()
        }
        super.setChecked(checked)
    }

    /**
     * Only the style resource is read, with no AttributeSet. Any attribute the style leaves out
     * falls back to the defaults in applyAttributes, so earlier custom values are overwritten.
     */
    fun setStyle(style: Style) {
        applyAttributes(null, 0, style.styleRes)
        invalidate()
    }

    private fun applyButtonDrawable(drawable: Drawable?) {
        buttonDrawable = drawable
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // With no source for attributes, nothing is read and no drawable or background is applied.
        // A view built in code this way has no button drawable until a helper is assigned or
        // setStyle is called.
        if (attrs == null && defStyleAttr == 0 && defStyleRes == 0) {
            return
        }

        val a =
            context.obtainStyledAttributes(attrs, R.styleable.RdsCheckBoxV2, defStyleAttr, defStyleRes)
        // Any exception inside the block is caught and ignored, so properties set before the
        // failure stay set. The finally block recycles the TypedArray either way.
        try {
            val sizeTypeIndex = a.getInt(R.styleable.RdsCheckBoxV2_rds_checkboxIconSizeType, -1)
            // A missing attribute (-1) means SMALL. An index past the enum throws, and the catch
            // ends the whole attribute pass.
            val sizeType = if (sizeTypeIndex >= 0) Style.values()[sizeTypeIndex] else Style.SMALL
            style = sizeType
            val solidColor = a.getColorStateList(R.styleable.RdsCheckBoxV2_rds_iconSolidColor)
            val iconBorderColor = a.getColorStateList(R.styleable.RdsCheckBoxV2_rds_iconBorderColor)
            val iconBorderWidth = a.getDimensionPixelSize(R.styleable.RdsCheckBoxV2_rds_iconBorderWidth, 0)
            val iconCornerRadius = a.getDimension(R.styleable.RdsCheckBoxV2_rds_iconCornerRadius, 0f)
            // If the attribute is not set, the check colour comes from a library colour resource.
            val checkImageColor = (a.getColorStateList(R.styleable.RdsCheckBoxV2_rds_iconCheckColor)
                ?: context.getColorStateListSafely(R.color.rds_blue_checkbox_check_color))
            rippleColor = a.getColor(
                R.styleable.RdsCheckBoxV2_rds_iconRippleColor,
                context.getColorSafely(
                    R.color.rds_checkbox_ripple_color
                )
            )

            (buttonDrawableHelper as? DefaultCheckButtonDrawableHelper)?.apply {
                // The size style goes to the helper before any colour is applied. The helper's
                // setStyle inflates a fresh drawable, which would drop colours applied earlier.
                setStyle(sizeType)
            }

            // The drawable is assigned after all its properties are set, and the ripple is set as
            // the background last.
            iconSolidColor = solidColor
            iconCheckImageColor = checkImageColor
            this.iconBorderColor = iconBorderColor
            this.iconCornerRadius = iconCornerRadius
            this.iconBorderWidth = iconBorderWidth
            applyButtonDrawable(buttonDrawableHelper.getDrawable())
            background = rippleDrawable
        } catch (ignore: Exception) {
        } finally {
            a.recycle()
        }
    }

    /**
     * Keeps a single state-list drawable. Its four children are reached through the container's
     * constant state and changed in place by the update hooks.
     */
    open class DefaultCheckButtonDrawableHelper(context: Context) :
        RdsCheckButtonDrawableHelper(context) {
        private var drawable: Drawable? = null
        /**
         * Starts as MEDIUM, but applyAttributes passes SMALL to setStyle when no size attribute is
         * given.
         */
        internal var style = Style.MEDIUM

        override fun getDrawable(): Drawable? =
            drawable

        protected open fun setDrawable(drawable: Drawable?) {
            this.drawable = drawable
        }

        /**
         * Replaces the drawable entirely. Colours, border and radius from earlier calls are not
         * carried over to the new one.
         */
        fun setStyle(value: Style) {
            style = value
            setDrawable(createBackgroundDrawable())
        }

        fun setBorderColor(colorValue: ColorStateList?, borderWidth: Int) {
            // Negative widths are ignored. A width of 0 is still passed on.
            if (borderWidth < 0) return

            applyBorder(colorValue, borderWidth, this::updateBorder)
        }

        fun setSolidColor(colorValue: ColorStateList?) {
            applyColor(colorValue, this::updateSolidColor)
        }

        fun setCheckColor(colorValue: ColorStateList?) {
            applyColor(colorValue, this::updateCheckColor)
        }

        fun setCornerRadius(cornerRadius: Float) {
            // Applies the same radius to all four container children. A child that is missing or
            // not shaped as expected is skipped by updateCornerRadius.
            if (cornerRadius < 0) return

            updateCornerRadius(uncheckedDrawable, cornerRadius)
            updateCornerRadius(checkedDrawable, cornerRadius)
            updateCornerRadius(disabledDrawable, cornerRadius)
            updateCornerRadius(pressedDrawable, cornerRadius)
        }

        /**
         * Any style other than SMALL falls back to the medium resource.
         */
        open fun createBackgroundDrawable(): Drawable? {
            return context.getDrawableSafely(
                when (style) {
                    Style.SMALL -> R.drawable.bg_rds_checkbox_small
                    else -> R.drawable.bg_rds_checkbox_medium
                }
            )
        }

        /**
         * The border is set on layer 0 only when the child is a LayerDrawable whose first layer is
         * a GradientDrawable; other shapes are left alone without error.
         */
        protected open fun updateBorder(target: Drawable?, colorStateList: ColorStateList, newValue: Int) {
            ((target as? LayerDrawable)
                ?.takeIf { it.numberOfLayers >= 1 }
                ?.getDrawable(0) as? GradientDrawable)
                ?.setStroke(newValue, colorStateList)
        }

        protected open fun updateSolidColor(target: Drawable?, colorStateList: ColorStateList) {
            ((target as? LayerDrawable)
                ?.takeIf { it.numberOfLayers >= 1 }
                ?.getDrawable(0) as? GradientDrawable)
                ?.setColor(colorStateList)
        }

        /**
         * The check image is taken to be layer 1, so a child with fewer than two layers keeps its
         * untinted image.
         */
        protected open fun updateCheckColor(target: Drawable?, colorStateList: ColorStateList) {
            (target as? LayerDrawable)
                ?.takeIf { it.numberOfLayers >= 2 }
                ?.getDrawable(1)
                ?.tintListWithMode(colorStateList)
        }

        protected open fun updateCornerRadius(target: Drawable?, cornerRadius: Float) {
            ((target as? LayerDrawable)
                ?.takeIf { it.numberOfLayers >= 1 }
                ?.getDrawable(0) as? GradientDrawable)
                ?.setCornerRadius(cornerRadius)
        }

        /**
         * These children exist only while the drawable is a DrawableContainer, such as a selector;
         * otherwise each slot returns null and every update does nothing.
         */
        override val uncheckedDrawable: Drawable? get() {
            return (getDrawable()?.constantState as? DrawableContainer.DrawableContainerState)?.getChild(0)
        }

        override val checkedDrawable: Drawable? get() {
            return (getDrawable()?.constantState as? DrawableContainer.DrawableContainerState)?.getChild(1)
        }

        override val disabledDrawable: Drawable? get() {
            return (getDrawable()?.constantState as? DrawableContainer.DrawableContainerState)?.getChild(2)
        }

        // The disabled-checked child takes the base's fourth (pressed) slot.
        override val pressedDrawable: Drawable? get() {
            return (getDrawable()?.constantState as? DrawableContainer.DrawableContainerState)?.getChild(3)
        }
    }

    /**
     * Adds the context needed to inflate resources and a getter for the current drawable. The view
     * reads that drawable each time it applies the button image.
     */
    abstract class RdsCheckButtonDrawableHelper(val context: Context) :
        RdsCompoundButtonDrawableHelper() {

        abstract fun getDrawable(): Drawable?
    }
}
