/*
 * Draws a small text label whose look comes from one GradientDrawable owned by the view: fill
 * color, stroke, corner radius, and an optional tinted icon. Appearance arrives either from XML
 * attributes at construction or from a Style entry passed to applyStyle. Both paths run
 * applyAttributes, which reads one TypedArray and then pushes the values through the property
 * setters in a fixed order. A ColorSet plus a Type picks a color style whose rds_color and text
 * color feed fill, border and text. Turning fontScale on switches to multi-line text and to the
 * matching _V2 style, and create sets that flag before applying its style.
 */
package com.telvilia.mobile.rds.parts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.rds.parts.util.getColorForViewState
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setSizeBounds
import com.telvilia.mobile.rds.parts.util.setTextColor as setTextColorList

/**
 * RDS Tag component based on AppCompatTextView.
 *
 * - Font scale support through V2 styles
 * - Color set support
 * - Type support (fill, outline, tint)
 * - Compound drawables (start icon)
 * - Border, corner radius, solid color
 * - Min width/height/padding
 */
class Tag @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /** Color set for tag appearance. */
    enum class ColorSet(@StyleRes val fillColor: Int, @StyleRes val outlineColor: Int, @StyleRes val tintColor: Int) {
        /**
         * Entries are looked up by position from the rds_colorStyle integer in applyAttributes, so
         * their order must line up with that attribute's values. Inserting or reordering entries
         * shifts which set an XML value selects, and an index past the last entry throws.
         */
        BLUEGRAY(R.style.Internal_Tag_Fill_Bluegray, R.style.Internal_Tag_Outline_Bluegray, R.style.Internal_Tag_Tint_Bluegray),
        RED(R.style.Internal_Tag_Fill_Red, R.style.Internal_Tag_Outline_Red, R.style.Internal_Tag_Tint_Red),
        ORANGE(R.style.Internal_Tag_Fill_Orange, R.style.Internal_Tag_Outline_Orange, R.style.Internal_Tag_Tint_Orange),
        GREEN(R.style.Internal_Tag_Fill_Green, R.style.Internal_Tag_Outline_Green, R.style.Internal_Tag_Tint_Green),
        TEAL(R.style.Internal_Tag_Fill_Teal, R.style.Internal_Tag_Outline_Teal, R.style.Internal_Tag_Tint_Teal),
        LIGHTBLUE(R.style.Internal_Tag_Fill_LightBlue, R.style.Internal_Tag_Outline_LightBlue, R.style.Internal_Tag_Tint_LightBlue),
        BLUE(R.style.Internal_Tag_Fill_Blue, R.style.Internal_Tag_Outline_Blue, R.style.Internal_Tag_Tint_Blue),
        INDIGO(R.style.Internal_Tag_Fill_Indigo, R.style.Internal_Tag_Outline_Indigo, R.style.Internal_Tag_Tint_Indigo),
        PURPLE(R.style.Internal_Tag_Fill_Purple, R.style.Internal_Tag_Outline_Purple, R.style.Internal_Tag_Tint_Purple),
        MAGENTA(R.style.Internal_Tag_Fill_Magenta, R.style.Internal_Tag_Outline_Magenta, R.style.Internal_Tag_Tint_Magenta),
        YELLOW(0, 0, 0);

        /**
         * Picks the style resource for the given type; applyColorSet reads rds_color and
         * android:textColor from it.
         */
        fun getColor(type: Type): Int = when (type) {
            Type.FILL -> fillColor
            Type.OUTLINE -> outlineColor
            Type.TINT -> tintColor
        }
    }

    /** Type for tag appearance. */
    enum class Type {
        /**
         * Positions matter: applyAttributes maps the rds_type integer to an entry by ordinal, so 0
         * selects FILL and 2 selects TINT.
         */
        FILL,
        OUTLINE,
        TINT
    }

    /** Style enumeration for programmatic tag creation. */
    enum class Style(@StyleRes val style: Int) {
        /**
         * Pairing with V2 variants is by name only: findV2Style appends "_V2", so FILL_RED_SMALL
         * resolves to FILL_RED_SMALL_V2. A new base entry needs an exact _V2 twin to follow
         * fontScale. findStyleByValue matches entries by resource id, so two entries sharing one
         * resource would resolve to the first.
         */
        BASE_SMALL(R.style.Tag_Base_Small),
        BASE_XSMALL(R.style.Tag_Base_XSmall),
        FILL_BLUEGRAY_SMALL(R.style.Tag_Fill_Bluegray_Small),
        FILL_BLUEGRAY_XSMALL(R.style.Tag_Fill_Bluegray_XSmall),
        OUTLINE_BLUEGRAY_SMALL(R.style.Tag_Outline_Bluegray_Small),
        OUTLINE_BLUEGRAY_XSMALL(R.style.Tag_Outline_Bluegray_XSmall),
        TINT_BLUEGRAY_SMALL(R.style.Tag_Tint_Bluegray_Small),
        TINT_BLUEGRAY_XSMALL(R.style.Tag_Tint_Bluegray_XSmall),
        FILL_RED_SMALL(R.style.Tag_Fill_Red_Small),
        FILL_RED_XSMALL(R.style.Tag_Fill_Red_XSmall),
        OUTLINE_RED_SMALL(R.style.Tag_Outline_Red_Small),
        OUTLINE_RED_XSMALL(R.style.Tag_Outline_Red_XSmall),
        TINT_RED_SMALL(R.style.Tag_Tint_Red_Small),
        TINT_RED_XSMALL(R.style.Tag_Tint_Red_XSmall),
        FILL_ORANGE_SMALL(R.style.Tag_Fill_Orange_Small),
        FILL_ORANGE_XSMALL(R.style.Tag_Fill_Orange_XSmall),
        OUTLINE_ORANGE_SMALL(R.style.Tag_Outline_Orange_Small),
        OUTLINE_ORANGE_XSMALL(R.style.Tag_Outline_Orange_XSmall),
        TINT_ORANGE_SMALL(R.style.Tag_Tint_Orange_Small),
        TINT_ORANGE_XSMALL(R.style.Tag_Tint_Orange_XSmall),
        FILL_GREEN_SMALL(R.style.Tag_Fill_Green_Small),
        FILL_GREEN_XSMALL(R.style.Tag_Fill_Green_XSmall),
        OUTLINE_GREEN_SMALL(R.style.Tag_Outline_Green_Small),
        OUTLINE_GREEN_XSMALL(R.style.Tag_Outline_Green_XSmall),
        TINT_GREEN_SMALL(R.style.Tag_Tint_Green_Small),
        TINT_GREEN_XSMALL(R.style.Tag_Tint_Green_XSmall),
        FILL_TEAL_SMALL(R.style.Tag_Fill_Teal_Small),
        FILL_TEAL_XSMALL(R.style.Tag_Fill_Teal_XSmall),
        OUTLINE_TEAL_SMALL(R.style.Tag_Outline_Teal_Small),
        OUTLINE_TEAL_XSMALL(R.style.Tag_Outline_Teal_XSmall),
        TINT_TEAL_SMALL(R.style.Tag_Tint_Teal_Small),
        TINT_TEAL_XSMALL(R.style.Tag_Tint_Teal_XSmall),
        FILL_LIGHTBLUE_SMALL(R.style.Tag_Fill_Lightblue_Small),
        FILL_LIGHTBLUE_XSMALL(R.style.Tag_Fill_Lightblue_XSmall),
        OUTLINE_LIGHTBLUE_SMALL(R.style.Tag_Outline_Lightblue_Small),
        OUTLINE_LIGHTBLUE_XSMALL(R.style.Tag_Outline_Lightblue_XSmall),
        TINT_LIGHTBLUE_SMALL(R.style.Tag_Tint_Lightblue_Small),
        TINT_LIGHTBLUE_XSMALL(R.style.Tag_Tint_Lightblue_XSmall),
        FILL_BLUE_SMALL(R.style.Tag_Fill_Blue_Small),
        FILL_BLUE_XSMALL(R.style.Tag_Fill_Blue_XSmall),
        OUTLINE_BLUE_SMALL(R.style.Tag_Outline_Blue_Small),
        OUTLINE_BLUE_XSMALL(R.style.Tag_Outline_Blue_XSmall),
        TINT_BLUE_SMALL(R.style.Tag_Tint_Blue_Small),
        TINT_BLUE_XSMALL(R.style.Tag_Tint_Blue_XSmall),
        FILL_INDIGO_SMALL(R.style.Tag_Fill_Indigo_Small),
        FILL_INDIGO_XSMALL(R.style.Tag_Fill_Indigo_XSmall),
        OUTLINE_INDIGO_SMALL(R.style.Tag_Outline_Indigo_Small),
        OUTLINE_INDIGO_XSMALL(R.style.Tag_Outline_Indigo_XSmall),
        TINT_INDIGO_SMALL(R.style.Tag_Tint_Indigo_Small),
        TINT_INDIGO_XSMALL(R.style.Tag_Tint_Indigo_XSmall),
        FILL_PURPLE_SMALL(R.style.Tag_Fill_Purple_Small),
        FILL_PURPLE_XSMALL(R.style.Tag_Fill_Purple_XSmall),
        OUTLINE_PURPLE_SMALL(R.style.Tag_Outline_Purple_Small),
        OUTLINE_PURPLE_XSMALL(R.style.Tag_Outline_Purple_XSmall),
        TINT_PURPLE_SMALL(R.style.Tag_Tint_Purple_Small),
        TINT_PURPLE_XSMALL(R.style.Tag_Tint_Purple_XSmall),
        FILL_MAGENTA_SMALL(R.style.Tag_Fill_Magenta_Small),
        FILL_MAGENTA_XSMALL(R.style.Tag_Fill_Magenta_XSmall),
        OUTLINE_MAGENTA_SMALL(R.style.Tag_Outline_Magenta_Small),
        OUTLINE_MAGENTA_XSMALL(R.style.Tag_Outline_Magenta_XSmall),
        TINT_MAGENTA_SMALL(R.style.Tag_Tint_Magenta_Small),
        TINT_MAGENTA_XSMALL(R.style.Tag_Tint_Magenta_XSmall),

        // V2 (fontScale=true) variants
        BASE_SMALL_V2(R.style.TagV2_Base_Small),
        BASE_XSMALL_V2(R.style.TagV2_Base_XSmall),
        FILL_BLUEGRAY_SMALL_V2(R.style.TagV2_Fill_Bluegray_Small),
        FILL_BLUEGRAY_XSMALL_V2(R.style.TagV2_Fill_Bluegray_XSmall),
        OUTLINE_BLUEGRAY_SMALL_V2(R.style.TagV2_Outline_Bluegray_Small),
        OUTLINE_BLUEGRAY_XSMALL_V2(R.style.TagV2_Outline_Bluegray_XSmall),
        TINT_BLUEGRAY_SMALL_V2(R.style.TagV2_Tint_Bluegray_Small),
        TINT_BLUEGRAY_XSMALL_V2(R.style.TagV2_Tint_Bluegray_XSmall),
        FILL_RED_SMALL_V2(R.style.TagV2_Fill_Red_Small),
        FILL_RED_XSMALL_V2(R.style.TagV2_Fill_Red_XSmall),
        OUTLINE_RED_SMALL_V2(R.style.TagV2_Outline_Red_Small),
        OUTLINE_RED_XSMALL_V2(R.style.TagV2_Outline_Red_XSmall),
        TINT_RED_SMALL_V2(R.style.TagV2_Tint_Red_Small),
        TINT_RED_XSMALL_V2(R.style.TagV2_Tint_Red_XSmall),
        FILL_ORANGE_SMALL_V2(R.style.TagV2_Fill_Orange_Small),
        FILL_ORANGE_XSMALL_V2(R.style.TagV2_Fill_Orange_XSmall),
        OUTLINE_ORANGE_SMALL_V2(R.style.TagV2_Outline_Orange_Small),
        OUTLINE_ORANGE_XSMALL_V2(R.style.TagV2_Outline_Orange_XSmall),
        TINT_ORANGE_SMALL_V2(R.style.TagV2_Tint_Orange_Small),
        TINT_ORANGE_XSMALL_V2(R.style.TagV2_Tint_Orange_XSmall),
        FILL_GREEN_SMALL_V2(R.style.TagV2_Fill_Green_Small),
        FILL_GREEN_XSMALL_V2(R.style.TagV2_Fill_Green_XSmall),
        OUTLINE_GREEN_SMALL_V2(R.style.TagV2_Outline_Green_Small),
        OUTLINE_GREEN_XSMALL_V2(R.style.TagV2_Outline_Green_XSmall),
        TINT_GREEN_SMALL_V2(R.style.TagV2_Tint_Green_Small),
        TINT_GREEN_XSMALL_V2(R.style.TagV2_Tint_Green_XSmall),
        FILL_TEAL_SMALL_V2(R.style.TagV2_Fill_Teal_Small),
        FILL_TEAL_XSMALL_V2(R.style.TagV2_Fill_Teal_XSmall),
        OUTLINE_TEAL_SMALL_V2(R.style.TagV2_Outline_Teal_Small),
        OUTLINE_TEAL_XSMALL_V2(R.style.TagV2_Outline_Teal_XSmall),
        TINT_TEAL_SMALL_V2(R.style.TagV2_Tint_Teal_Small),
        TINT_TEAL_XSMALL_V2(R.style.TagV2_Tint_Teal_XSmall),
        FILL_LIGHTBLUE_SMALL_V2(R.style.TagV2_Fill_Lightblue_Small),
        FILL_LIGHTBLUE_XSMALL_V2(R.style.TagV2_Fill_Lightblue_XSmall),
        OUTLINE_LIGHTBLUE_SMALL_V2(R.style.TagV2_Outline_Lightblue_Small),
        OUTLINE_LIGHTBLUE_XSMALL_V2(R.style.TagV2_Outline_Lightblue_XSmall),
        TINT_LIGHTBLUE_SMALL_V2(R.style.TagV2_Tint_Lightblue_Small),
        TINT_LIGHTBLUE_XSMALL_V2(R.style.TagV2_Tint_Lightblue_XSmall),
        FILL_BLUE_SMALL_V2(R.style.TagV2_Fill_Blue_Small),
        FILL_BLUE_XSMALL_V2(R.style.TagV2_Fill_Blue_XSmall),
        OUTLINE_BLUE_SMALL_V2(R.style.TagV2_Outline_Blue_Small),
        OUTLINE_BLUE_XSMALL_V2(R.style.TagV2_Outline_Blue_XSmall),
        TINT_BLUE_SMALL_V2(R.style.TagV2_Tint_Blue_Small),
        TINT_BLUE_XSMALL_V2(R.style.TagV2_Tint_Blue_XSmall),
        FILL_INDIGO_SMALL_V2(R.style.TagV2_Fill_Indigo_Small),
        FILL_INDIGO_XSMALL_V2(R.style.TagV2_Fill_Indigo_XSmall),
        OUTLINE_INDIGO_SMALL_V2(R.style.TagV2_Outline_Indigo_Small),
        OUTLINE_INDIGO_XSMALL_V2(R.style.TagV2_Outline_Indigo_XSmall),
        TINT_INDIGO_SMALL_V2(R.style.TagV2_Tint_Indigo_Small),
        TINT_INDIGO_XSMALL_V2(R.style.TagV2_Tint_Indigo_XSmall),
        FILL_PURPLE_SMALL_V2(R.style.TagV2_Fill_Purple_Small),
        FILL_PURPLE_XSMALL_V2(R.style.TagV2_Fill_Purple_XSmall),
        OUTLINE_PURPLE_SMALL_V2(R.style.TagV2_Outline_Purple_Small),
        OUTLINE_PURPLE_XSMALL_V2(R.style.TagV2_Outline_Purple_XSmall),
        TINT_PURPLE_SMALL_V2(R.style.TagV2_Tint_Purple_Small),
        TINT_PURPLE_XSMALL_V2(R.style.TagV2_Tint_Purple_XSmall),
        FILL_MAGENTA_SMALL_V2(R.style.TagV2_Fill_Magenta_Small),
        FILL_MAGENTA_XSMALL_V2(R.style.TagV2_Fill_Magenta_XSmall),
        OUTLINE_MAGENTA_SMALL_V2(R.style.TagV2_Outline_Magenta_Small),
        OUTLINE_MAGENTA_XSMALL_V2(R.style.TagV2_Outline_Magenta_XSmall),
        TINT_MAGENTA_SMALL_V2(R.style.TagV2_Tint_Magenta_Small),
        TINT_MAGENTA_XSMALL_V2(R.style.TagV2_Tint_Magenta_XSmall),
    }

    /**
     * The one background drawable for the view's whole life. Setters mutate it in place and
     * applyAttributes installs this same instance, so restyling never replaces it. It is declared
     * above init so it exists before the setters run during construction.
     */
    private val background = GradientDrawable()

    /**
     * The Style last applied by resource, or found by name during inflation; the fontScale setter
     * restyles from it. When it is null, toggling fontScale changes only the line handling.
     */
    private var componentStyle: Style? = null
    /**
     * Pixel bounds given to the start icon. Both are reset from rds_iconSize on every
     * applyAttributes pass and changed by setIconDimensions.
     */
    private var iconWidth: Int = 0
    private var iconHeight: Int = 0

    /** Tag type; changing it re-applies the color set. */
    var type: Type = Type.OUTLINE
        set(value) {
            field = value
            // The field is stored first because applyColorSet reads type. Switching FILL to
            // OUTLINE, for example, replaces the fill with white; with no colorSet nothing
            // changes.
            applyColorSet()
        }

    /** Border width in pixels. */
    @get:Px
    var borderWidth: Int = 0
        set(@Px value) {
            field = value
            // The stroke is rebuilt from both width and color whichever of the two changes, so
            // each setter passes the other's current value.
            applyStroke(value, borderColor)
        }

    /** Border stroke color. */
    var borderColor: ColorStateList? = null
        set(value) {
            field = value
            applyStroke(borderWidth, value)
        }

    /** Color set for tag appearance. */
    var colorSet: ColorSet? = null
        set(value) {
            field = value
            applyColorSet()
        }

    /** Corner radius in pixels. */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            // Applied to the shared drawable at once. The value is in pixels, and applyAttributes
            // falls back to 4 px, not 4 dp, when rds_cornerRadius is absent.
            background.cornerRadius = value
        }

    /** Background fill color. */
    var solidColor: ColorStateList? = null
        set(value) {
            field = value
            // The list is reduced to one color for the view's state at this moment, so later state
            // changes do not recolor the fill until solidColor is set again.
            background.setColor(getColorForViewState(this, value))
        }

    /** Tint color for start icon. */
    var startIconTintColor: ColorStateList? = null
        set(value) {
            field = value
            // Re-tints the stored startIcon; tintDrawable decides whether a tint is applied at
            // all.
            applyCompoundDrawables()
        }

    /** Start icon drawable. */
    var startIcon: Drawable? = null
        set(value) {
            field = value
            // Bounds must be set here because applyCompoundDrawables uses setCompoundDrawables,
            // which draws with the drawable's existing bounds rather than its intrinsic size.
            value.setSizeBounds(iconWidth, iconHeight)
            applyCompoundDrawables()
        }

    /** Start icon resource. */
    @DrawableRes
    var startIconResource: Int = 0
        set(@DrawableRes value) {
            field = value
            // Routes the loaded drawable through the startIcon setter so sizing and tint are
            // applied as well.
            startIcon = context.getDrawableSafely(value)
        }

    /** Layout height for measurement override. */
    private var layoutHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** The same flag as fontScale. */
    @set:JvmName("setFontScaleAlias")
    var isFontScale: Boolean
        get() = fontScale
        set(value) {
            // The JVM setter of a property named isFontScale would be setFontScale, which clashes
            // with fontScale's own setter. The JvmName renames it, and both names read and write
            // one flag.
            fontScale = value
        }

    /** Font scale support flag. Setting it may trigger re-styling. */
    var fontScale: Boolean = false
        set(value) {
            field = value
            // The field is stored before anything else because applyStyle and applyAttributes read
            // fontScale to choose the V2 variant and the padding branch.
            if (value) applyMultiLine() else applySingleLine()

            val style = componentStyle
            if (style != null) {
                // Turning the flag on looks up the _V2 twin, so TINT_BLUE_XSMALL becomes
                // TINT_BLUE_XSMALL_V2; the other branch searches by the current name. Restyling
                // runs only when a match exists and maps to a different resource.
                val newStyle = if (value) findV2Style(style.name) else findStyleByName(style.name)
                if (newStyle != null && newStyle.style != style.style) {
                    applyStyle(newStyle)
                }
            }
        }

    /**
     * Every property with an initializer is declared above this block. Kotlin runs initializers
     * and init blocks in source order, so a property declared below would overwrite what
     * applyAttributes sets here. Backing-field initializers such as fontScale = false do not call
     * the setters.
     */
    init {
        gravity = Gravity.CENTER_VERTICAL
        // Single-line ellipsized text is the starting state; it matches what applySingleLine sets,
        // since fontScale starts false.
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        isSingleLine = true

        setIncludeFontPadding(false)

        // With defStyleRes 0, applyAttributes finds componentStyle by the
        // rds_internal_component_style name and skips the min-size and padding block.
        applyAttributes(attrs, defStyleAttr, 0)
    }

    /**
     * Returns null early when colorSet is null. rds_color and android:textColor are read from the
     * ColorSet's style for the current type, and each falls back to 0 (transparent) when the style
     * lacks it.
     */
    private fun applyColorSet() = colorSet?.let { colorSet ->
        val attr = context.obtainStyledAttributes(
            colorSet.getColor(type),
            R.styleable.TagColorAttributes
        )
        val color = attr.getColor(R.styleable.TagColorAttributes_rds_color, 0)
        val textColor = attr.getColor(R.styleable.TagColorAttributes_android_textColor, 0)
        attr.recycle()

        // Outline tags keep a white fill, with the color only on border and text. FILL and TINT
        // use the color for both fill and border, so TINT with rds_color C gives fill C and border
        // C.
        if (type == Type.OUTLINE) {
            setSolidColor(Color.WHITE)
        } else {
            setSolidColor(color)
        }
        // Only the stroke color changes; with borderWidth 0 no border is drawn.
        setBorderColor(color)
        setTextColor(textColor)
    }

    private fun applyStartIconSize() {
        // Re-bounds the current icon with the new size before it is placed again.
        startIcon.setSizeBounds(iconWidth, iconHeight)
        applyCompoundDrawables()
    }

    /**
     * Returns null when no entry is named exactly styleName + "_V2", including when styleName
     * already ends in _V2.
     */
    private fun findV2Style(styleName: String): Style? =
        Style.values().find { it.name == styleName + "_V2" }

    /**
     * Used on the applyStyle path, where the style resource id is all that is known.
     */
    private fun findStyleByValue(styleRds: Int): Style? {
        return Style.values().find { it.style == styleRds }
    }

    /**
     * A null styleName matches nothing, because entry names are never null.
     */
    private fun findStyleByName(styleName: String?): Style? {
        return Style.values().find { it.name == styleName }
    }

    /**
     * Applies XML or style attributes.
     *
     * If defStyleRes is 0, the component style is looked up by the name stored in
     * the rds_internal_component_style attribute; otherwise by the style resource.
     */
    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // From init, attrs and defStyleAttr come from inflation. From applyStyle, attrs is null
        // and defStyleAttr 0, so only the given style resource supplies values.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Tag, defStyleAttr, defStyleRes)
        val resolvedBorderWidth =
            typedArray.getDimensionPixelSize(R.styleable.Tag_rds_borderWidth, 0)
        val resolvedCornerRadius =
            typedArray.getDimension(R.styleable.Tag_rds_cornerRadius, 4f)
        val resolvedSolidColor =
            typedArray.getColorStateList(R.styleable.Tag_rds_solidColor)
        val resolvedBorderColor =
            typedArray.getColorStateList(R.styleable.Tag_rds_borderColor)
        val resolvedText =
            typedArray.getString(R.styleable.Tag_android_text)
        val resolvedTextAppearance =
            typedArray.getResourceId(R.styleable.Tag_android_textAppearance, 0)
        val resolvedTextColor =
            typedArray.getColorStateList(R.styleable.Tag_android_textColor)
        val resolvedTextSize =
            typedArray.getDimension(R.styleable.Tag_android_textSize, 0f)
        // -1 marks android:textStyle as absent.
        val resolvedTextStyle =
            typedArray.getInt(R.styleable.Tag_android_textStyle, -1)
        val resolvedIcon =
            typedArray.getDrawable(R.styleable.Tag_rds_startIcon)
        val resolvedIconTintColor =
            typedArray.getColorStateList(R.styleable.Tag_rds_startIconTintColor)

        // paddingStart wins over paddingLeft when both are present, and likewise end over right.
        val paddingStartIndex =
            if (typedArray.hasValue(R.styleable.Tag_android_paddingStart)) R.styleable.Tag_android_paddingStart else R.styleable.Tag_android_paddingLeft
        val paddingEndIndex =
            if (typedArray.hasValue(R.styleable.Tag_android_paddingEnd)) R.styleable.Tag_android_paddingEnd else R.styleable.Tag_android_paddingRight
        val resolvedPaddingStart =
            typedArray.getDimensionPixelSize(paddingStartIndex, 0)
        val resolvedPaddingEnd =
            typedArray.getDimensionPixelSize(paddingEndIndex, 0)
        val resolvedPaddingTop =
            typedArray.getDimensionPixelSize(R.styleable.Tag_android_paddingTop, 0)
        val resolvedPaddingBottom =
            typedArray.getDimensionPixelSize(R.styleable.Tag_android_paddingBottom, 0)

        // 0 when absent. XML wrap_content and match_parent come back negative, so only a concrete
        // size forces an exact height in onMeasure.
        val resolvedLayoutHeight =
            typedArray.getLayoutDimension(R.styleable.Tag_android_layout_height, 0)
        val resolvedMinWidth =
            typedArray.getDimensionPixelSize(R.styleable.Tag_android_minWidth, 0)
        val resolvedMinHeight =
            typedArray.getDimensionPixelSize(R.styleable.Tag_android_minHeight, 0)

        val resolvedColorSetIndex =
            typedArray.getInt(R.styleable.Tag_rds_colorStyle, -1)
        val resolvedColorSet =
            if (resolvedColorSetIndex >= 0) {
                // An index past the last ColorSet entry throws here; the same holds for Type
                // below.
                ColorSet.values()[resolvedColorSetIndex]
            } else null
        val resolvedTypeIndex =
            typedArray.getInt(R.styleable.Tag_rds_type, -1)
        val resolvedType = if (resolvedTypeIndex >= 0) {
            Type.values()[resolvedTypeIndex]
        } else null
        val resolvedIconSize =
            typedArray.getDimensionPixelSize(R.styleable.Tag_rds_iconSize, 0)
        val resolvedCompoundDrawablePadding =
            typedArray.getDimensionPixelSize(R.styleable.Tag_android_drawablePadding, 0)
        componentStyle =
            if (defStyleRes == 0) findStyleByName(typedArray.getString(R.styleable.Tag_rds_internal_component_style))
            else findStyleByValue(defStyleRes)
        // Every value is copied out before recycling, because the setters below may open other
        // TypedArrays.
        typedArray.recycle()

        // Apply defaults, customizations and restore compound drawables
        if (resolvedTextAppearance != 0) TextViewCompat.setTextAppearance(this, resolvedTextAppearance)
        // Order matters from here: the text appearance above goes first so the colors and size
        // below override it. colorSet runs applyColorSet with the type still held from before, and
        // an explicit rds_solidColor or rds_borderColor then overrides its fill and border.
        colorSet = resolvedColorSet
        borderWidth = resolvedBorderWidth
        cornerRadius = resolvedCornerRadius
        if (resolvedSolidColor != null) solidColor = resolvedSolidColor
        if (resolvedBorderColor != null) borderColor = resolvedBorderColor
        // When a type is given and a color set is active, this re-runs applyColorSet, so fill and
        // border take the color set's values again over the explicit colors set just above.
        if (resolvedType != null) type = resolvedType
        // Called even when no android:textColor was resolved, unlike the assignments around it.
        setTextColorList(resolvedTextColor)
        if (resolvedText != null) text = resolvedText
        // getDimension returned pixels, hence COMPLEX_UNIT_PX; 0 means absent.
        if (resolvedTextSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, resolvedTextSize)
        if (resolvedTextStyle >= 0) {
            // Masking with BOLD_ITALIC keeps the two style bits: 1 gives bold, 2 italic, 3 both.
            setTypeface(
                typeface,
                resolvedTextStyle and Typeface.BOLD_ITALIC
            )
        }
        compoundDrawablePadding = resolvedCompoundDrawablePadding
        // The icon size is set before startIcon so the setter bounds the new drawable with it; an
        // absent rds_iconSize yields 0 by 0.
        iconWidth = resolvedIconSize
        iconHeight = resolvedIconSize
        // Assigned even when null, so applying a style without rds_startIcon clears a previously
        // set icon.
        startIcon = resolvedIcon
        if (resolvedIconTintColor != null) startIconTintColor = resolvedIconTintColor
        // Replaces any value from setLayoutHeight each time attributes are applied.
        layoutHeight = resolvedLayoutHeight
        // Only the style-resource path sets min width, padding and possibly min height; inflation
        // leaves them as the superclass constructor set them.
        if (defStyleRes != 0) {
            minWidth = resolvedMinWidth
            if (fontScale) {
                // With fontScale on, the style's min height and vertical padding are applied.
                // Otherwise vertical padding is forced to 0 and minHeight is left unchanged.
                minHeight = resolvedMinHeight
                setPadding(resolvedPaddingStart, resolvedPaddingTop, resolvedPaddingEnd, resolvedPaddingBottom)
            } else {
                setPadding(resolvedPaddingStart, 0, resolvedPaddingEnd, 0)
            }
        }

        // Installs the same GradientDrawable on every pass.
        ViewCompat.setBackground(this, background)
    }

    private fun applyMultiLine() {
        // Also resets an existing layout height to wrap_content; nothing is changed there while
        // layoutParams is still null. layoutHeight is not touched, so a positive value still
        // forces an exact height in onMeasure.
        isSingleLine = false
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        maxLines = Int.MAX_VALUE
        ellipsize = null
    }

    private fun applySingleLine() {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        isSingleLine = true
    }

    private fun applyStroke(stroke: Int, colorStateList: ColorStateList?) {
        // Dash width and gap of 0 give a solid line. The color list is reduced to one color for
        // the current state.
        background.setStroke(stroke, getColorForViewState(this, colorStateList), 0f, 0f)
    }

    /**
     * The icon goes in the left slot, since setCompoundDrawables is not the relative variant, and
     * the other three slots are cleared on each call.
     */
    private fun applyCompoundDrawables() {
        // Start icon
        setCompoundDrawables(tintDrawable(startIcon, startIconTintColor), null, null, null)
    }

    private fun tintDrawable(drawable: Drawable?, colorStateList: ColorStateList?): Drawable? {
        if (drawable != null) {
            // A transparent result leaves the drawable untinted. Any other color wraps it and
            // paints it with SRC_IN, which keeps the icon's shape and replaces its colors.
            val tintColor = getColorForViewState(this, colorStateList)
            if (tintColor != Color.TRANSPARENT) {
                // Tinting copy of the drawable
                return DrawableCompat.wrap(drawable).mutate().apply {
                    DrawableCompat.setTint(this, tintColor)
                    DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
                }
            } else {
                return drawable.mutate()
            }
        } else {
            return null
        }
    }

    /**
     * Applies style from enum. Converts to V2 if fontScale enabled.
     */
    fun applyStyle(style: Style) {
        // With fontScale on, FILL_RED_SMALL becomes FILL_RED_SMALL_V2. A style with no twin, or
        // one already ending in _V2, is used as given.
        val targetStyle = if (fontScale) findV2Style(style.name) ?: style else style
        // A null attrs and a non-zero defStyleRes take the style-resource branch in
        // applyAttributes, which also sets componentStyle and the min-size and padding values.
        applyAttributes(null, 0, targetStyle.style)
    }

    /**
     * Sets icon width and height.
     */
    fun setIconDimensions(width: Int, height: Int = width) {
        // Without @JvmOverloads, Java callers must pass both arguments; Kotlin callers get a
        // square icon by passing one.
        iconWidth = width
        iconHeight = height
        applyStartIconSize()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the height spec is replaced. A layoutHeight of 48 forces exactly 48 px whatever the
        // parent asks, while 0 or a negative value passes the parent's spec through.
        val actualLayoutHeight = layoutHeight
        super.onMeasure(
            widthMeasureSpec,
            if (actualLayoutHeight > 0) {
                // specified height
                MeasureSpec.makeMeasureSpec(actualLayoutHeight, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        )
    }

    // setters
    fun setLayoutHeight(layoutHeight: Int) {
        // Read in onMeasure, so requestLayout is needed for a new value to take effect. A later
        // applyStyle or fontScale change replaces it.
        this.layoutHeight = layoutHeight
        requestLayout()
    }

    fun setBorderColor(@ColorInt color: Int) {
        // A single-color list gives the same stroke color in every state; borderWidth is kept.
        borderColor = ColorStateList.valueOf(color)
    }

    fun setSolidColor(@ColorInt color: Int) {
        solidColor = ColorStateList.valueOf(color)
    }

    fun setStartIconTintColor(@ColorInt colorInt: Int) {
        startIconTintColor = ColorStateList.valueOf(colorInt)
    }

    /**
     * Square icon: width and height both equal size.
     */
    fun setIconSize(@Px size: Int) = setIconDimensions(size)

    companion object {
        /**
         * Creates a preconfigured [Tag] for specific [Style].
         *
         * @param fontScale Enable the font scale feature by this flag.
         */
        @JvmStatic
        fun create(context: Context, style: Style, fontScale: Boolean = false): Tag {
            // Setting fontScale first means applyStyle already selects the V2 twin and takes the
            // fontScale padding branch.
            return Tag(context).also {
                it.fontScale = fontScale
                it.applyStyle(style)
            }
        }
    }
}
