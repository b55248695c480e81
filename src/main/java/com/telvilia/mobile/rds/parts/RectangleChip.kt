/*
 * Draws a single-line, centred, ellipsized text chip on a GradientDrawable background whose fill,
 * stroke and corner radius are kept in fields here, with an optional start icon rendered into a
 * rounded bitmap. Attributes arrive through applyStyle, at construction and again whenever style
 * is assigned, and it pushes each value through the property setters. Each ColorSet names a theme
 * style that loadColorAttributes reads, and applyColorSet turns those colors plus the Type (FILL,
 * OUTLINE, TINT) into background, border and text selectors. The drawable stores plain ints, so
 * drawableStateChanged resolves the selectors again for the current state, such as selected. Icon
 * size is capped at layoutHeight minus the insets, and each icon or size change rebuilds the
 * compound drawable through refreshStartIcon.
 */
package com.telvilia.mobile.rds.parts

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.ThumbnailUtils
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat

import com.telvilia.mobile.rds.foundation.view.RoundedDrawable
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.getColorInt
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.telvilia.mobile.rds.parts.util.setTextColorStateList

import kotlin.math.min

/**
 * RectangleChip
 * - combination type의 stroke/fill/tint 및 startIcon 기능을 제공한다.
 */
open class RectangleChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Corner radius in px shared by the icon bitmap and its RoundedDrawable wrapper; only
     * applyStyle sets it, from rds_startIconRadius, with 0 when absent.
     */
    @Px
    private var startIconRadius = 0f
    /**
     * Upper limit for both icon sides, derived from layoutHeight minus the two insets; it starts
     * at 0, so icon sizes stay 0 until applyStyle or layoutHeight sets it.
     */
    private var maxStartIconHeight = 0
        set(@Px value) {
            // These assignments run before field is updated, so the width and height setters still
            // clamp against the old limit; e.g. with limit 32 and height 28, a new limit of 20
            // gives min(28,20)=20, which the height setter accepts.
            startIconHeight = min(startIconHeight, value)
            startIconWidth = min(startIconWidth, value)
            field = value
        }

    @Px
    var startIconWidth = 0
        set(value) {
            // A negative limit, as when layoutHeight is WRAP_CONTENT (-2), makes newWidth
            // negative, so the check below ignores every width and no icon is built.
            val newWidth = min(maxStartIconHeight, value)
            // Equal values are skipped, so reassigning the same width neither resets the padding
            // nor rebuilds the bitmap.
            if (newWidth >= 0 && newWidth != field) {
                field = newWidth
                // Only a width change reapplies the drawable padding; a height change below only
                // rebuilds the icon.
                applyDrawablePadding(startIconPadding)
                refreshStartIcon()
            }
        }

    @Px
    var startIconHeight = 0
        set(value) {
            // Same clamp as the width: a 40 px request under a 32 px limit stores 32, and a
            // negative limit rejects every value.
            val newHeight = min(maxStartIconHeight, value)
            if (newHeight >= 0 && newHeight != field) {
                field = newHeight
                refreshStartIcon()
            }
        }
    /**
     * Any drawable, or null, triggers a rebuild; with null, createRoundedBitmap returns null and
     * the icon slot is cleared.
     */
    var startIcon: Drawable? = null
        set(value) {
            field = value
            refreshStartIcon()
        }
    /**
     * Start padding taken from the style; updateCompoundDrawables restores it whenever an icon is
     * present.
     */
    var defaultPaddingStart = 0
    /**
     * The scaled, rounded icon actually handed to the TextView, rebuilt from startIcon on every
     * size or icon change.
     */
    private var compoundDrawable: Drawable? = null

    // Type.OUTLINE 에 적용할 stroke width
    private var strokeWidth = 0

    /**
     * 이용할 Style을 선언합니다. color 적용보다 먼저 적용해야 합니다.
     */
    enum class Style(@StyleRes val styleRes: Int) {
        BASE_LARGE(R.style.RectangleChip_Large),
        BASE_MEDIUM(R.style.RectangleChip_Medium),
        FILL_BLUEGRAY_LARGE(R.style.RectangleChip_Fill_Bluegray_Large),
        OUTLINE_BLUEGRAY_LARGE(R.style.RectangleChip_Outline_Bluegray_Large),
        TINT_BLUEGRAY_LARGE(R.style.RectangleChip_Tint_Bluegray_Large),
        FILL_RED_LARGE(R.style.RectangleChip_Fill_Red_Large),
        OUTLINE_RED_LARGE(R.style.RectangleChip_Outline_Red_Large),
        TINT_RED_LARGE(R.style.RectangleChip_Tint_Red_Large),
        FILL_ORANGE_LARGE(R.style.RectangleChip_Fill_Orange_Large),
        OUTLINE_ORANGE_LARGE(R.style.RectangleChip_Outline_Orange_Large),
        TINT_ORANGE_LARGE(R.style.RectangleChip_Tint_Orange_Large),
        FILL_GREEN_LARGE(R.style.RectangleChip_Fill_Green_Large),
        OUTLINE_GREEN_LARGE(R.style.RectangleChip_Outline_Green_Large),
        TINT_GREEN_LARGE(R.style.RectangleChip_Tint_Green_Large),
        FILL_TEAL_LARGE(R.style.RectangleChip_Fill_Teal_Large),
        OUTLINE_TEAL_LARGE(R.style.RectangleChip_Outline_Teal_Large),
        TINT_TEAL_LARGE(R.style.RectangleChip_Tint_Teal_Large),
        FILL_LIGHTBLUE_LARGE(R.style.RectangleChip_Fill_Lightblue_Large),
        OUTLINE_LIGHTBLUE_LARGE(R.style.RectangleChip_Outline_Lightblue_Large),
        TINT_LIGHTBLUE_LARGE(R.style.RectangleChip_Tint_Lightblue_Large),
        FILL_BLUE_LARGE(R.style.RectangleChip_Fill_Blue_Large),
        OUTLINE_BLUE_LARGE(R.style.RectangleChip_Outline_Blue_Large),
        TINT_BLUE_LARGE(R.style.RectangleChip_Tint_Blue_Large),
        FILL_INDIGO_LARGE(R.style.RectangleChip_Fill_Indigo_Large),
        OUTLINE_INDIGO_LARGE(R.style.RectangleChip_Outline_Indigo_Large),
        TINT_INDIGO_LARGE(R.style.RectangleChip_Tint_Indigo_Large),
        FILL_PURPLE_LARGE(R.style.RectangleChip_Fill_Purple_Large),
        OUTLINE_PURPLE_LARGE(R.style.RectangleChip_Outline_Purple_Large),
        TINT_PURPLE_LARGE(R.style.RectangleChip_Tint_Purple_Large),
        FILL_MAGENTA_LARGE(R.style.RectangleChip_Fill_Magenta_Large),
        OUTLINE_MAGENTA_LARGE(R.style.RectangleChip_Outline_Magenta_Large),
        TINT_MAGENTA_LARGE(R.style.RectangleChip_Tint_Magenta_Large),
        FILL_BLUEGRAY_MEDIUM(R.style.RectangleChip_Fill_Bluegray_Medium),
        OUTLINE_BLUEGRAY_MEDIUM(R.style.RectangleChip_Outline_Bluegray_Medium),
        TINT_BLUEGRAY_MEDIUM(R.style.RectangleChip_Tint_Bluegray_Medium),
        FILL_RED_MEDIUM(R.style.RectangleChip_Fill_Red_Medium),
        OUTLINE_RED_MEDIUM(R.style.RectangleChip_Outline_Red_Medium),
        TINT_RED_MEDIUM(R.style.RectangleChip_Tint_Red_Medium),
        FILL_ORANGE_MEDIUM(R.style.RectangleChip_Fill_Orange_Medium),
        OUTLINE_ORANGE_MEDIUM(R.style.RectangleChip_Outline_Orange_Medium),
        TINT_ORANGE_MEDIUM(R.style.RectangleChip_Tint_Orange_Medium),
        FILL_GREEN_MEDIUM(R.style.RectangleChip_Fill_Green_Medium),
        OUTLINE_GREEN_MEDIUM(R.style.RectangleChip_Outline_Green_Medium),
        TINT_GREEN_MEDIUM(R.style.RectangleChip_Tint_Green_Medium),
        FILL_TEAL_MEDIUM(R.style.RectangleChip_Fill_Teal_Medium),
        OUTLINE_TEAL_MEDIUM(R.style.RectangleChip_Outline_Teal_Medium),
        TINT_TEAL_MEDIUM(R.style.RectangleChip_Tint_Teal_Medium),
        FILL_LIGHTBLUE_MEDIUM(R.style.RectangleChip_Fill_Lightblue_Medium),
        OUTLINE_LIGHTBLUE_MEDIUM(R.style.RectangleChip_Outline_Lightblue_Medium),
        TINT_LIGHTBLUE_MEDIUM(R.style.RectangleChip_Tint_Lightblue_Medium),
        FILL_BLUE_MEDIUM(R.style.RectangleChip_Fill_Blue_Medium),
        OUTLINE_BLUE_MEDIUM(R.style.RectangleChip_Outline_Blue_Medium),
        TINT_BLUE_MEDIUM(R.style.RectangleChip_Tint_Blue_Medium),
        FILL_INDIGO_MEDIUM(R.style.RectangleChip_Fill_Indigo_Medium),
        OUTLINE_INDIGO_MEDIUM(R.style.RectangleChip_Outline_Indigo_Medium),
        TINT_INDIGO_MEDIUM(R.style.RectangleChip_Tint_Indigo_Medium),
        FILL_PURPLE_MEDIUM(R.style.RectangleChip_Fill_Purple_Medium),
        OUTLINE_PURPLE_MEDIUM(R.style.RectangleChip_Outline_Purple_Medium),
        TINT_PURPLE_MEDIUM(R.style.RectangleChip_Tint_Purple_Medium),
        FILL_MAGENTA_MEDIUM(R.style.RectangleChip_Fill_Magenta_Medium),
        OUTLINE_MAGENTA_MEDIUM(R.style.RectangleChip_Outline_Magenta_Medium),
        TINT_MAGENTA_MEDIUM(R.style.RectangleChip_Tint_Magenta_Medium);
    }

    /**
     * type, color and selectedColor each call applyColorSet, but nothing is applied until both
     * type and color are non-null, so they may be assigned in any order.
     */
    var type: Type? = null
        set(value) {
            field = value
            applyColorSet()
        }
    /**
     * Selects the palette read by loadColorAttributes; assigning null leaves the previously
     * applied colors in place, because applyColorSet returns early.
     */
    var color: ColorSet? = null
        set(value) {
            field = value
            applyColorSet()
        }
    /**
     * When null, the selected state falls back to the fill color of color.
     */
    var selectedColor: ColorSet? = null
        set(value) {
            field = value
            applyColorSet()
        }

    // Type.OUTLINE 사용 시 stroke width를 사용합니다.
    @Px
    private var borderWidth: Int = 0
        /**
         * Only applyColorSet and applyStyle can set this; each change rebuilds the stroke with the
         * current borderColor resolved for the present drawable state.
         */
        private set(value) {
            field = value
            updateStroke(value, borderColor)
        }

    // Type.OUTLINE 사용 시 stroke color를 사용합니다.
    var borderColor: ColorStateList? = null
        set(value) {
            field = value
            updateStroke(borderWidth, value)
        }

    // Type.FILL 는 fill color를 사용합니다.
    //    ⁃ Type.OUTLINE, Type.TINT는 fill color와 text color를 사용합니다.
    var solidColor: ColorStateList? = null
        set(value) {
            // GradientDrawable receives one int picked for the current state, not the list itself;
            // drawableStateChanged repeats this pick when the state changes.
            field = value
            gradientBackground.setColor(resolveColor(value))
        }

    // 둥근 정도
    @Px
    private var cornerRadius: Float = 0f
        set(value) {
            field = value
            gradientBackground.cornerRadius = value
        }

    /**
     * Measured in dp; applyStyle and the layoutHeight setter convert insetStart + insetEnd with
     * dpToPx and subtract the result from the height to get the icon limit.
     */
    @Dimension
    private var insetStart: Int = 2

    @Dimension
    private var insetEnd: Int = 2

    /**
     * Single background drawable for the view: applyStyle installs it, and solidColor,
     * borderWidth, borderColor and cornerRadius all write into it.
     */
    private val gradientBackground = GradientDrawable()

    /**
     * Passing only a style resource re-reads every chip attribute from that style alone, so
     * anything it leaves out falls back to the defaults in applyStyle, e.g. a start icon set
     * earlier is cleared and padding becomes 0.
     */
    var style: Style = Style.FILL_BLUEGRAY_LARGE
        set(value) {
            field = value
            // applyStyle does not return early here, because every Style entry carries a style
            // resource.
            applyStyle(null, 0, value.styleRes)
            requestLayout()
        }

    /**
     * Gap between icon and text; the 6 dp default holds only until applyStyle reads
     * rds_startIconPadding, which yields 0 when absent.
     */
    @Px
    var startIconPadding: Int = dpToPx(context, 6)
        set(value) {
            field = value
            applyDrawablePadding(value)
        }

    @Px
    var layoutHeight: Int = WRAP_CONTENT
        set(value) {
            // WRAP_CONTENT and other non-positive values are ignored, so once a positive height is
            // set this setter cannot return it to wrap-content.
            if (value > 0 && value != field) {
                field = value
                // If the insets convert to 8 px, a 40 px height caps the icon at 32 px.
                val maxIconHeight = value - dpToPx(context, insetStart + insetEnd)
                maxStartIconHeight = maxIconHeight
                refreshStartIcon()
                requestLayout()
            }
        }

    init {
        // With no attrs and a default style attribute of 0, applyStyle returns at once and the
        // chip keeps its initial field values until style is set.
        applyStyle(attrs, defStyleAttr, 0)
        // Dropping the extra font padding keeps the text vertically centred in an exact
        // layoutHeight.
        includeFontPadding = false
    }

    /**
     * A zero or negative side produces no icon, even if startIcon is set.
     */
    private fun refreshStartIcon() {
        if (startIconWidth > 0 && startIconHeight > 0) {
            compoundDrawable = createRoundedBitmap(
                startIcon,
                startIconWidth,
                startIconHeight,
                startIconRadius
            )?.let { bitmap -> RoundedDrawable.fromBitmap(bitmap).withCornerRadius(startIconRadius) }
        } else {
            compoundDrawable = null
        }
        // Always runs, so clearing the icon also resets the start padding and the compound
        // drawable slot.
        updateCompoundDrawables()
    }

    /**
     * Returns null only for a null drawable; any non-null drawable yields a bitmap of outWidth x
     * outHeight.
     */
    private fun createRoundedBitmap(drawable: Drawable?, outWidth: Int, outHeight: Int, radius: Float): Bitmap? {
        drawable ?: return null

        val outputBm: Bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBm)
        val paint = Paint()
        paint.color = Color.WHITE
        paint.isAntiAlias = true
        // Paints a white rounded rectangle first, so a failed thumbnail still leaves a white shape
        // rather than an empty bitmap.
        canvas.drawRoundRect(RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat()), radius, radius, paint)
        // ThumbnailUtils scales and centre-crops to the requested size, so the image fills the
        // target without distortion.
        val bitmap = extractThumbnail(drawable, startIconWidth, startIconHeight)
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat()), paint)
        }
        // The caller wraps this bitmap in RoundedDrawable with the same radius.
        return outputBm
    }

    /**
     * Called from the type, color and selectedColor setters; it rebuilds the background, border
     * and text colors from scratch, replacing any set through the public color methods.
     */
    private fun applyColorSet() {
        // Both values are required, so during applyStyle only the final assignment, color,
        // produces colors.
        if (type == null || color == null) {
            return
        }

        val colorAttrs = loadColorAttributes(color)
        val selectColorAttrs = selectedColor?.let { loadColorAttributes(it).fillColor }
        val whiteColor = getColorInt(context, R.color.rds_white)
        // This local Int shadows the selectedColor property: the selected palette's fill if given,
        // otherwise the normal fill.
        val selectedColor = selectColorAttrs ?: colorAttrs.fillColor
        // FILL: no border, one fill and white text regardless of state. OUTLINE: white fill and
        // outline border, both becoming the selected color, with text turning white when selected.
        // TINT: no border, tint fill turning to the selected color.
        when (type) {
            Type.FILL -> {
                borderWidth = 0
                setBackgroundSingleColor(colorAttrs.fillColor)
                setTextSingleColor(whiteColor)
            }
            Type.OUTLINE -> {
                borderWidth = strokeWidth
                // Fill and border share selectedColor when selected, so the outline merges into
                // the filled shape.
                setBackgroundColor(whiteColor, selectedColor, colorAttrs.outlineColor, selectedColor)
                setTextColors(colorAttrs.textColor, whiteColor)
            }
            Type.TINT -> {
                borderWidth = 0
                // LIGHTBLUE alone uses its textTintColor for tinted chips; all other palettes keep
                // textColor.
                val normalTextColor = if (color == ColorSet.LIGHTBLUE) {
                    colorAttrs.textTintColor
                } else {
                    colorAttrs.textColor
                }
                // Border colors take their transparent defaults, and borderWidth is 0 anyway.
                setBackgroundColor(colorAttrs.tintColor, selectedColor)
                setTextColors(normalTextColor, whiteColor)
            }
            else -> {
            }
        }
    }

    /**
     * Reads every chip attribute from XML attrs, a default style attribute or an explicit style
     * resource, then sets the properties in the order listed below.
     */
    private fun applyStyle(attrs: AttributeSet?, @AttrRes defStyleAttr: Int, @StyleRes styleRes: Int) {
        // Nothing to read, so the fields keep their current values.
        if (attrs == null && defStyleAttr == 0 && styleRes == 0) return

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.RectangleChip,
            defStyleAttr,
            styleRes
        )
        try {
            val selected = a.getBoolean(
                R.styleable.RectangleChip_rds_selected,
                isSelected
            )
            val startIcon = a.getDrawable(R.styleable.RectangleChip_rds_startIcon)
            val borderWidth = a.getDimensionPixelSize(
                R.styleable.RectangleChip_rds_borderWidth,
                0
            )
            val cornerRadius = a.getDimensionPixelSize(
                R.styleable.RectangleChip_rds_cornerRadius,
                0
            )
            val paddingLeftIndex = R.styleable.RectangleChip_android_paddingLeft
            val paddingRightIndex = R.styleable.RectangleChip_android_paddingRight
            val paddingStartIndex = R.styleable.RectangleChip_android_paddingStart
            // paddingStart wins over paddingLeft, and paddingEnd over paddingRight; vertical
            // padding is always set to 0 below.
            val paddingPadHStartIndex =
                if (a.hasValue(paddingStartIndex)) paddingStartIndex else paddingLeftIndex
            val paddingEndIndex = R.styleable.RectangleChip_android_paddingEnd
            val paddingPadHEndIndex =
                if (a.hasValue(paddingEndIndex)) paddingEndIndex else paddingRightIndex
            val paddingHStart = a.getDimensionPixelSize(paddingPadHStartIndex, 0)
            val paddingHEnd = a.getDimensionPixelSize(paddingPadHEndIndex, 0)

            val layoutHeight = a.getLayoutDimension(
                R.styleable.RectangleChip_rds_height,
                WRAP_CONTENT
            )

            // The XML enum value is used as an index into Type.values(), so XML ordinals must
            // match declaration order; a missing value (-1) falls back to FILL.
            val type = a.getInt(R.styleable.RectangleChip_rds_type, -1)
                .takeIf { it >= 0 }
                ?.let { Type.values()[it] } ?: Type.FILL
            val selectedColor = a.getInt(R.styleable.RectangleChip_rds_selectedColorStyle, -1)
                .takeIf { it >= 0 }
                ?.let { ColorSet.values()[it] }
            val color = a.getInt(R.styleable.RectangleChip_rds_colorStyle, -1)
                .takeIf { it >= 0 }
                ?.let { ColorSet.values()[it] }

            // startIcon의 최대 높이는 layoutHeight에서 inset(dp)을 뺀 값으로 제한합니다.
            val minWidth = a.getDimensionPixelSize(R.styleable.RectangleChip_android_minWidth, 0)
            val startIconWidth = a.getDimensionPixelSize(R.styleable.RectangleChip_rds_startIconWidth, 0)
            val startIconHeight = a.getDimensionPixelSize(R.styleable.RectangleChip_rds_startIconHeight, 0)
            // Assigned before the icon sizes below so the width and height setters clamp against
            // this limit.
            val maxStartIconHeight = layoutHeight - dpToPx(context, insetStart + insetEnd)
            this.maxStartIconHeight = maxStartIconHeight

            val startIconPadding = a.getDimensionPixelSize(
                R.styleable.RectangleChip_rds_startIconPadding,
                0
            )

            val appearance = a.getResourceId(
                R.styleable.RectangleChip_android_textAppearance,
                0
            )

            val lineHeight = a.getInt(R.styleable.RectangleChip_rds_lineHeight, 0)

            // Set before the icon assignments so refreshStartIcon builds the bitmap with this
            // radius.
            startIconRadius = a.getDimensionPixelSize(R.styleable.RectangleChip_rds_startIconRadius, 0).toFloat()
            if (appearance != 0) {
                TextViewCompat.setTextAppearance(this, appearance)
            }

            if (lineHeight > 0) {
                setLineHeight(lineHeight)
            }

            // Kept separately so applyColorSet can restore the style's stroke for OUTLINE after
            // FILL or TINT zeroed borderWidth.
            strokeWidth = borderWidth

            this.borderWidth = borderWidth
            this.cornerRadius = cornerRadius.toFloat()

            // Goes through the setter, which ignores WRAP_CONTENT and other non-positive values.
            this.layoutHeight = layoutHeight
            this.minWidth = minWidth

            // selectedColor and type come first so the final color assignment triggers a single
            // applyColorSet that sees all three.
            this.selectedColor = selectedColor
            this.type = type
            this.color = color
            this.defaultPaddingStart = paddingHStart
            setPadding(paddingHStart, 0, paddingHEnd, 0)
            // The icon is assigned before its size, so this first rebuild uses the previous sizes;
            // the size setters below rebuild it again.
            this.startIcon = startIcon
            // Clamps the height here as well as in the setter; a negative limit from WRAP_CONTENT
            // still rejects it.
            this.startIconHeight = min(startIconHeight, maxStartIconHeight)
            this.startIconWidth = startIconWidth
            // Installs the shared GradientDrawable as the background, already holding the stroke,
            // radius and colors set above.
            ViewCompat.setBackground(this, gradientBackground)

            this.startIconPadding = startIconPadding
            this.isSelected = selected

            // maxWidth is read only on the style-resource path (the style setter), not at
            // construction.
            if (styleRes != 0) {
                maxWidth = a.getDimensionPixelSize(R.styleable.RectangleChip_android_maxWidth, 0)
            }
        } finally {
            a.recycle()
        }
        // Applied after every style, so XML cannot override centring, one line or end ellipsis.
        gravity = Gravity.CENTER
        isSingleLine = true
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Any exception while scaling is swallowed and turned into null, leaving only the white shape
     * in the icon.
     */
    private fun extractThumbnail(drawable: Drawable, width: Int, height: Int): Bitmap? {
        val bitmap = RoundedDrawable.drawableToBitmap(drawable)
        return try {
            // A null conversion result also gives null.
            bitmap?.let { ThumbnailUtils.extractThumbnail(it, width, height) }
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Each pair is one state set and its color; order is kept, and ColorStateList picks the first
     * matching state set.
     */
    private fun createColorStateList(vararg mapping: Pair<IntArray, Int>): ColorStateList {
        val (states, colors) = mapping.unzip()
        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }

    /**
     * The selected state must come before the empty set, since the empty set matches every state
     * and would hide it.
     */
    private fun createSelectorColors(@ColorInt normalColor: Int, @ColorInt selectedColor: Int): ColorStateList {
        return createColorStateList(
            intArrayOf(android.R.attr.state_selected) to selectedColor,
            intArrayOf() to normalColor
        )
    }

    /**
     * Picks the color for the view's present drawableState; null lists and unmatched states give
     * transparent.
     */
    private fun resolveColor(colorStateList: ColorStateList?): Int {
        return colorStateList?.getColorForState(drawableState, Color.TRANSPARENT) ?: Color.TRANSPARENT
    }

    /**
     * A null colorSet returns all-transparent attributes without touching resources; otherwise
     * each color missing from the palette style also falls back to transparent.
     */
    @SuppressLint("CustomViewStyleable")
    private fun loadColorAttributes(colorSet: ColorSet?): ColorAttributes {
        val attrs = ColorAttributes()
        if (colorSet != null) {
            val styledAttributes =
                context.obtainStyledAttributes(colorSet.colorStyle, R.styleable.ChipColorAttributes)
            try {
                attrs.outlineColor = styledAttributes.getColor(R.styleable.ChipColorAttributes_rds_outlineColor, Color.TRANSPARENT)
                attrs.tintColor = styledAttributes.getColor(R.styleable.ChipColorAttributes_rds_tintColor, Color.TRANSPARENT)
                attrs.fillColor = styledAttributes.getColor(R.styleable.ChipColorAttributes_rds_fillColor, Color.TRANSPARENT)
                attrs.textColor = styledAttributes.getColor(R.styleable.ChipColorAttributes_android_textColor, Color.TRANSPARENT)
                attrs.textTintColor = styledAttributes.getColor(R.styleable.ChipColorAttributes_rds_textTintColor, Color.TRANSPARENT)
            } finally {
                styledAttributes.recycle()
            }

        }
        return attrs
    }

    /**
     * Two-state background: solid fill and border each switch between normal and selected;
     * arguments left out are transparent.
     */
    fun setBackgroundColor(
        @ColorInt normalSolidColor: Int = getColorInt(context, android.R.color.transparent),
        @ColorInt selectedSolidColor: Int = getColorInt(context, android.R.color.transparent),
        @ColorInt normalBorderColor: Int = getColorInt(context, android.R.color.transparent),
        @ColorInt selectedBorderColor: Int = getColorInt(context, android.R.color.transparent)
    ) {
        this.solidColor = createSelectorColors(normalSolidColor, selectedSolidColor)
        borderColor = createSelectorColors(normalBorderColor, selectedBorderColor)
    }

    /**
     * Fixed colors that ignore selection; the border color is used only if borderWidth is above 0.
     */
    fun setBackgroundSingleColor(
        @ColorInt solidColor: Int = getColorInt(context, android.R.color.transparent),
        @ColorInt borderColor: Int = getColorInt(context, android.R.color.transparent)
    ) {
        this.solidColor = ColorStateList.valueOf(solidColor)
        this.borderColor = ColorStateList.valueOf(borderColor)
    }

    /**
     * Solid stroke: the zero dash width and gap give no dashes.
     */
    private fun updateStroke(stroke: Int, colorStateList: ColorStateList?) {
        gradientBackground.setStroke(stroke, resolveColor(colorStateList), 0f, 0f)
    }

    /**
     * Sets the TextView gap between the compound drawable and the text.
     */
    private fun applyDrawablePadding(expectedPadding: Int) {
        compoundDrawablePadding = expectedPadding
    }

    /**
     * Pushes compoundDrawable into the start slot; it runs on every icon rebuild and every
     * drawable state change.
     */
    private fun updateCompoundDrawables() {
        // setCompoundDrawables uses the drawable's own bounds, so they must be set to the icon
        // size first.
        compoundDrawable?.setBounds(0, 0, startIconWidth, startIconHeight)
        val updatedStart = if (compoundDrawable == null) paddingRight else defaultPaddingStart
        setPadding(updatedStart, paddingTop, paddingRight, paddingBottom)
        setCompoundDrawables(
            compoundDrawable,
            null,
            null,
            null
        )
    }

    /**
     * GradientDrawable holds resolved ints, so fill and stroke are picked again for the new state,
     * e.g. switching to the selected colors when isSelected becomes true.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateStroke(borderWidth, borderColor)
        gradientBackground.setColor(resolveColor(solidColor))
        gradientBackground.cornerRadius = cornerRadius
        updateCompoundDrawables()
    }

    /**
     * A positive layoutHeight forces an exact height whatever the parent asks; otherwise the
     * parent's spec is passed through.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val nextHeightMeasureSpec = if (layoutHeight > 0) {
            MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, nextHeightMeasureSpec)
    }

    /**
     * Normal and selected text colors as one selector, so text follows isSelected without further
     * calls.
     */
    fun setTextColors(@ColorInt normal: Int, @ColorInt selected: Int) {
        setTextColorStateList(this@RectangleChip, createSelectorColors(normal, selected))
    }

    fun setTextSingleColor(@ColorInt color: Int) {
        setTextColor(color)
    }

    /**
     * Resolves the resource and rebuilds the icon at the current width and height.
     */
    fun setStartIconResource(@DrawableRes drawableRes: Int) {
        startIcon = getDrawableCompat(context, drawableRes)
    }

    /**
     * A name that matches no Style entry falls back to FILL_BLUEGRAY_LARGE instead of throwing.
     */
    fun setStyle(styleName: String) {
        val enumStyle = try {
            Style.valueOf(styleName)
        } catch (e: Exception) {
            Style.FILL_BLUEGRAY_LARGE
        }
        style = enumStyle
    }

    /**
     * Each entry points at a style holding ChipColorAttributes colors; XML rds_colorStyle and
     * rds_selectedColorStyle index these in declaration order.
     */
    enum class ColorSet(@StyleRes val colorStyle: Int) {
        BLUEGRAY(R.style.Base_Chip_BlueGray),
        RED(R.style.Base_Chip_Red),
        ORANGE(R.style.Base_Chip_Orange),
        GREEN(R.style.Base_Chip_Green),
        TEAL(R.style.Base_Chip_Teal),
        LIGHTBLUE(R.style.Base_Chip_LightBlue),
        BLUE(R.style.Base_Chip_Blue),
        INDIGO(R.style.Base_Chip_Indigo),
        PURPLE(R.style.Base_Chip_Purple),
        MAGENTA(R.style.Base_Chip_Magenta),
        YELLOW(0),
    }

    /**
     * Plain holder for one palette's colors; any color left unset stays transparent.
     */
    private class ColorAttributes(
        @ColorInt var outlineColor: Int = Color.TRANSPARENT,
        @ColorInt var tintColor: Int = Color.TRANSPARENT,
        @ColorInt var fillColor: Int = Color.TRANSPARENT,
        @ColorInt var textColor: Int = Color.TRANSPARENT,
        @ColorInt var textTintColor: Int = Color.TRANSPARENT
    )

    /**
     * Builds a chip in code: the constructor gets no attrs, so all appearance comes from the given
     * Style.
     */
    companion object {
        @JvmStatic
        fun create(mContext: Context, style: Style): RectangleChip {
            return RectangleChip(mContext).apply {
                this.style = style
            }
        }
    }
}
