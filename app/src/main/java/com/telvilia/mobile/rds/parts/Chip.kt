/*
 * Draws a single-line, centred text chip with a pill-shaped GradientDrawable background, a border,
 * state-dependent text colours and optional start and end icons. applyStyle reads a style, either
 * from XML attributes in the constructor or from a Style resource via setStyle, and passes each
 * value through the public setters. Each setter stores its value in a field and updates the
 * background or the compound drawables. Colours are kept as ColorStateLists with a selected entry,
 * and drawableStateChanged resolves them again for the current state, so selection changes fill,
 * border, text and icon tint together. Type and ColorSet together choose the colour scheme in
 * applyColors, which does nothing until both are set.
 */
package com.telvilia.mobile.rds.parts

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.foundation.view.RoundedDrawable
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.getDimensionPx
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.telvilia.mobile.rds.parts.util.rescaleForFontScale
import com.telvilia.mobile.rds.parts.util.setBoundsSize
import com.telvilia.mobile.rds.parts.util.setTextColorList

/**
 * The default defStyleAttr is textViewStyle, which is non-zero, so the constructor always gets
 * past the early return in applyStyle and reads the Chip attributes.
 */
open class Chip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Requested icon sizes in px, kept separately from the drawables so they can be applied again
     * when an icon is replaced or circle mode is toggled.
     */
    private var startIconWidth: Int = 0
    private var startIconHeight: Int = 0
    private var endIconWidth: Int = 0
    private var endIconHeight: Int = 0
    /**
     * In circle mode the start icon is drawn as an oval bitmap sized from the chip height rather
     * than from startIconWidth and startIconHeight, and it is not tinted.
     */
    private var useCircleTypeStartIcon: Boolean = false

    /**
     * Edge length of the oval start icon; set only by updateCircleStartIcon as height minus the
     * two insets.
     */
    @Px
    private var circleStartIconSize: Int = 0
    /**
     * This field has the same name as View's paddingStart property and holds the start padding
     * read from the style, so updatePadding can restore it after circle mode has replaced it with
     * circlePaddingStart.
     */
    private var paddingStart: Int = 0
    /**
     * startIconSource keeps the drawable exactly as given, while startIcon holds what is drawn:
     * the same drawable, or a rounded copy in circle mode. Toggling circle mode rebuilds startIcon
     * from startIconSource.
     */
    private var startIconSource: Drawable? = null
    private var startIcon: Drawable? = null
    private var endIcon: Drawable? = null
    private var startIconPadding: Int = 0
    private var endIconPadding: Int = 0
    private var type: Type? = null
    /**
     * color is the chip's own colour set, and selectedColor optionally overrides the fill used in
     * the selected state for OUTLINE and TINT types.
     */
    private var color: ColorSet? = null
    private var selectedColor: ColorSet? = null
    private var borderWidth: Int = 0
    /**
     * Both lists are resolved against the current drawable state each time it changes; a null list
     * resolves to transparent.
     */
    private var borderColor: ColorStateList? = null
    private var solidColor: ColorStateList? = null
    private var cornerRadius: Float = 0f
    private val defaultIconSize: Int = context.getDimensionPx(R.dimen.rds_chip_icon_size_medium)

    /**
     * Values in dp, converted only when summed in updateCircleStartIcon (4 + 4 = 8 dp removed from
     * the height).
     */
    @Dimension
    private var iconInsetStart = 4

    @Dimension
    private var iconInsetEnd = 4

    @Px
    private var circlePaddingStart = context.dpToPx(4)
    /**
     * This one drawable is reused for every style change and installed as the background in
     * applyStyle; fill, stroke and radius are changed on it in place.
     */
    private val backgroundDrawable = GradientDrawable()
    /**
     * Reported by getStyle; only setStyle changes it, and the constructor never applies this
     * default.
     */
    private var style: Style = Style.FILL_BLUEGRAY_SMALL

    /**
     * When true, both icons (the start icon only outside circle mode) are tinted with the text
     * colour for the current state.
     */
    private var useTextColorAsIconTintColor = true

    /**
     * Layout height from the style in px, or WRAP_CONTENT (-2) or MATCH_PARENT (-1); onMeasure
     * forces a positive value as an exact height.
     */
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * The text appearance follows the user's font scale; turned off, the text is shown at its
     * unscaled size, and turned on again, scaled once more.
     */
    var fontScale: Boolean = true
        set(value) {
            // The rescale runs only on an actual change and before the field is updated, so
            // setting the same value twice does not scale the text twice.
            if (field != value) rescaleForFontScale(value)
            field = value
        }

    init {
        applyStyle(attrs, defStyleAttr)
        // Runs after applyStyle, so the setting is made last and overrides anything the style
        // applied.
        includeFontPadding = false // 텍스트 높이 조정
    }

    /**
     * Builds the background and text colour lists from the Type and ColorSet. The rds_white colour
     * serves as the selected text colour, and for OUTLINE also as the normal fill. Example for
     * OUTLINE with a selected set: normal state has white fill, outlineColor border and textColor
     * text; selected state has the selected set's fill, a transparent border and white text.
     */
    private fun applyColors() {
        // Returns silently while type or color is null; applyStyle calls setSelectedColor, setType
        // and setColor in turn, and only the last call can apply anything, and a null colour
        // leaves the previous colours in place.
        type?.let { type ->
            color?.let { color ->
                val colorAttrs = getColorAttributes(color)

                // Only the fill colour of the selected set is used, replacing the chip's own fill
                // in the selected state.
                val selectedColorAttrs = selectedColor?.let {
                    getColorAttributes(it).fillColor
                }
                val defaultTextColor = context.getColorCompat(R.color.rds_white)

                when (type) {
                    Type.FILL -> {
                        // FILL uses the same fill and text colour in every state, so selection
                        // does not change its look.
                        setSingleColorBackground(colorAttrs.fillColor)
                        setTextSingleColor(defaultTextColor)
                    }

                    Type.OUTLINE -> {
                        val textColor = colorAttrs.textColor
                        // Arguments are normal fill, selected fill and normal border; the selected
                        // border takes its default, transparent.
                        setSolidAndBorderColors(defaultTextColor,
                            selectedColorAttrs ?: colorAttrs.fillColor,
                            colorAttrs.outlineColor)
                        applyTextColors(textColor, defaultTextColor)
                    }

                    Type.TINT -> {
                        // LIGHTBLUE is the only set whose TINT text uses textTintColor; every
                        // other set uses textColor.
                        val textColor =
                            if (this.color == ColorSet.LIGHTBLUE) colorAttrs.textTintColor
                            else colorAttrs.textColor
                        setSolidAndBorderColors(colorAttrs.tintColor,
                            selectedColorAttrs ?: colorAttrs.fillColor)
                        applyTextColors(textColor, defaultTextColor)
                    }
                }
            }
        }
    }

    private fun applyStyle(
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0,
        @StyleRes defStyleRes: Int = 0
    ) {
        // With no attributes and no style there is nothing to read. Returning here also skips the
        // gravity and single-line setup at the end.
        if (attrs == null && defStyleAttr == 0 && defStyleRes == 0) return

        context.obtainStyledAttributes(attrs, R.styleable.Chip, defStyleAttr, defStyleRes).let {
            try {
                // Falls back to the current selection, so restyling through setStyle keeps the
                // selected state unless the style sets it.
                val selected = it.getBoolean(R.styleable.Chip_rds_selected, isSelected)
                val startIcon = it.getDrawable(R.styleable.Chip_rds_startIcon)
                val endIcon = it.getDrawable(R.styleable.Chip_rds_endIcon)
                val borderWidth = it.getDimensionPixelSize(R.styleable.Chip_rds_borderWidth, 0)
                // Prefers the relative paddingStart or paddingEnd and falls back to left or right
                // when it is missing. The padding is stored as start and end even when it came
                // from left and right.
                val startAttr =
                    if (it.hasValue(R.styleable.Chip_android_paddingStart)) R.styleable.Chip_android_paddingStart else R.styleable.Chip_android_paddingLeft
                val endAttr =
                    if (it.hasValue(R.styleable.Chip_android_paddingEnd)) R.styleable.Chip_android_paddingEnd else R.styleable.Chip_android_paddingRight
                val paddingStart = it.getDimensionPixelSize(startAttr, 0)
                val paddingEnd = it.getDimensionPixelSize(endAttr, 0)
                val heightFromStyle =
                    it.getLayoutDimension(R.styleable.Chip_android_layout_height, ViewGroup.LayoutParams.WRAP_CONTENT)
                val typeIndex = it.getInt(R.styleable.Chip_rds_type, -1)
                // The integer attribute is taken as an ordinal into Type.values(); a missing
                // attribute gives FILL. ColorSet below is read the same way, so its enum order has
                // to match the attribute's values.
                val type = if (typeIndex >= 0) Type.values()[typeIndex] else Type.FILL
                val selectedColorIndex = it.getInt(R.styleable.Chip_rds_selectedColorStyle, -1)
                val selectedColor =
                    if (selectedColorIndex >= 0) ColorSet.values()[selectedColorIndex] else null
                val colorIndex = it.getInt(R.styleable.Chip_rds_colorStyle, -1)
                val color = if (colorIndex >= 0) ColorSet.values()[colorIndex] else null
                val minWidth = it.getDimensionPixelSize(R.styleable.Chip_android_minWidth, 0)
                // Width and height fall back to the single size, which falls back to the medium
                // icon dimension. Example: rds_startIconSize of 20px with no width or height gives
                // a 20 by 20 icon.
                val startIconSize =
                    it.getDimensionPixelSize(R.styleable.Chip_rds_startIconSize, defaultIconSize)
                val startIconWidth =
                    it.getDimensionPixelSize(R.styleable.Chip_rds_startIconWidth, startIconSize)
                val startIconHeight =
                    it.getDimensionPixelSize(R.styleable.Chip_rds_startIconHeight, startIconSize)
                val endIconSize =
                    it.getDimensionPixelSize(R.styleable.Chip_rds_endIconSize, defaultIconSize)
                val endIconWidth =
                    it.getDimensionPixelSize(R.styleable.Chip_rds_endIconWidth, endIconSize)
                val endIconHeight =
                    it.getDimensionPixelSize(R.styleable.Chip_rds_endIconHeight, endIconSize)
                val startIconPadding =
                    it.getDimensionPixelSize(R.styleable.Chip_rds_startIconPadding, 0)
                val endIconPadding = it.getDimensionPixelSize(R.styleable.Chip_rds_endIconPadding, 0)
                val textAppearance =
                    it.getResourceId(R.styleable.Chip_android_textAppearance, Resources.ID_NULL)
                // Read as a plain integer and passed to setLineHeight as px; 0 or a missing value
                // leaves the line height unchanged.
                val lineHeight = it.getInt(R.styleable.Chip_rds_lineHeight, 0)
                val useTextColorAsIconTintColor =
                    it.getBoolean(R.styleable.Chip_rds_useTextColorAsIconTintColor, true)

                if (textAppearance != Resources.ID_NULL) {
                    TextViewCompat.setTextAppearance(this, textAppearance)
                    // setTextAppearance sets the text size again, so with font scaling off the
                    // unscaled size has to be applied once more.
                    if (!fontScale) rescaleForFontScale(false)
                }
                if (lineHeight > 0) {
                    setLineHeight(lineHeight)
                }

                setBorderWidth(borderWidth)
                // Half the style height gives a pill shape; a WRAP_CONTENT height (-2) yields -1f
                // here until onSizeChanged supplies the measured height.
                setCornerRadius(calculateCornerRadius(heightFromStyle))
                // height must be set before setUseCircleTypeStartIcon below, because the circle
                // icon size is derived from it.
                height = heightFromStyle
                setMinWidth(minWidth)
                setSelectedColor(selectedColor)
                setType(type)
                setColor(color)
                // Vertical padding is always zero; onMeasure and gravity handle vertical placement
                // instead.
                setPadding(paddingStart, 0, paddingEnd, 0)
                this.paddingStart = paddingStart
                setUseCircleTypeStartIcon(
                    it.getBoolean(
                        R.styleable.Chip_rds_useCircleTypeStartIcon,
                        false
                    )
                )
                // The icons get their bounds from the previous size fields here;
                // setStartIconDimensions and setEndIconDimensions below then apply the newly read
                // sizes to them.
                setStartIcon(startIcon)
                setEndIcon(endIcon)
                setUseTextColorAsIconTintColor(useTextColorAsIconTintColor)
                ViewCompat.setBackground(this, backgroundDrawable)
                setStartIconDimensions(startIconWidth, startIconHeight)
                setEndIconDimensions(endIconWidth, endIconHeight)
                // This also sets compoundDrawablePadding, which getCompoundPaddingRight corrects
                // on the end side.
                setStartIconPadding(startIconPadding)
                this.endIconPadding = endIconPadding
                // Setting the selection refreshes the drawable state, so drawableStateChanged
                // resolves the new colour lists for it.
                setSelected(selected)
                // defStyleRes is non-zero only when applyStyle is called from setStyle, so
                // maxWidth is read only from a Style resource.
                if (defStyleRes != 0) {
                    val maxWidth = it.getDimensionPixelSize(R.styleable.Chip_android_maxWidth, 0)
                    setMaxWidth(maxWidth)
                }
            } finally {
                // Recycling in finally returns the TypedArray even if a lookup throws.
                it.recycle()
            }
        }
        // Applied on every successful styling pass, after the style attributes, so a style cannot
        // turn off single-line, centred, end-ellipsized text.
        gravity = Gravity.CENTER
        isSingleLine = true
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Each pair maps a state set to a colour. ColorStateList picks the first entry whose states
     * match, so more specific entries must come first.
     */
    private fun createColorStateList(vararg stateColors: Pair<IntArray, Int>): ColorStateList {
        val (states, colors) = stateColors.unzip()
        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }

    private fun createStateColorList(@ColorInt normalColor: Int, @ColorInt selectedColor: Int): ColorStateList {
        // The selected entry comes before the empty state set, which matches every state;
        // reversed, the selected colour would never be chosen.
        return createColorStateList(
            intArrayOf(android.R.attr.state_selected) to selectedColor, intArrayOf() to normalColor
        )
    }

    /**
     * Resolves against the view's current drawableState, so the result depends on when it is
     * called; a null list or an unmatched state gives transparent.
     */
    private fun resolveColor(colorStateList: ColorStateList?): Int {
        return colorStateList?.getColorForState(drawableState, Color.TRANSPARENT)
            ?: Color.TRANSPARENT
    }

    @SuppressLint("CustomViewStyleable")
    private fun getColorAttributes(colorSet: ColorSet?): ColorAttributes {
        val attributes = ColorAttributes(
            outlineColor = Color.TRANSPARENT,
            tintColor = Color.TRANSPARENT,
            fillColor = Color.TRANSPARENT,
            textColor = Color.TRANSPARENT,
            textTintColor = Color.TRANSPARENT
        )
        if (colorSet != null) {
            context.obtainStyledAttributes(
                colorSet.resId, R.styleable.ChipColorAttributes
            ).let {
                try {
                    attributes.outlineColor =
                        it.getColor(R.styleable.ChipColorAttributes_rds_outlineColor, Color.TRANSPARENT)
                    attributes.tintColor =
                        it.getColor(R.styleable.ChipColorAttributes_rds_tintColor, Color.TRANSPARENT)
                    attributes.fillColor =
                        it.getColor(R.styleable.ChipColorAttributes_rds_fillColor, Color.TRANSPARENT)
                    attributes.textColor =
                        it.getColor(R.styleable.ChipColorAttributes_android_textColor, Color.TRANSPARENT)
                    attributes.textTintColor =
                        it.getColor(R.styleable.ChipColorAttributes_rds_textTintColor, Color.TRANSPARENT)
                } finally {
                    it.recycle()
                }
            }
        }
        return attributes
    }

    private fun applyBorderStroke(width: Int, borderColor: ColorStateList?) {
        // The two zero dash values draw a solid stroke.
        backgroundDrawable.setStroke(width, resolveColor(borderColor), 0f, 0f)
    }

    private fun updateCircleStartIcon() {
        // Example: with a style height of 64px at density 2, 64 − 16 = 48px for each side of the
        // oval icon.
        circleStartIconSize = height - context.dpToPx(iconInsetStart + iconInsetEnd)
        updatePadding()
        // The icon is rebuilt from the untouched source, so switching circle mode off brings back
        // the original drawable at startIconWidth by startIconHeight.
        setStartIcon(startIconSource)
    }

    /**
     * Rebuilds both compound drawables with tint resolved for the current state; it runs from
     * drawableStateChanged and from every setter that changes icons, text colour or tint use.
     */
    private fun updateCompoundDrawables() {
        if (useCircleTypeStartIcon) {
            setCompoundDrawables(
                startIcon,
                null,
                tintDrawable(endIcon, if (useTextColorAsIconTintColor) textColors else null),
                null
            )
        } else {
            setCompoundDrawables(
                tintDrawable(startIcon, if (useTextColorAsIconTintColor) textColors else null),
                null,
                tintDrawable(endIcon, if (useTextColorAsIconTintColor) textColors else null),
                null
            )
        }
    }

    private fun updatePadding() {
        // The circle start padding applies only when circle mode actually shows an icon; otherwise
        // the padding from the style is restored.
        if (useCircleTypeStartIcon && startIcon != null) {
            setPadding(circlePaddingStart, 0, paddingEnd, 0)
        } else {
            setPadding(paddingStart, 0, paddingEnd, 0)
        }
    }

    /**
     * Tints with the colour the list gives for the current state. When that colour is transparent,
     * including when no list is passed, DST mode draws the drawable's own pixels, leaving it
     * untinted.
     */
    private fun tintDrawable(drawable: Drawable?, tintColorList: ColorStateList?): Drawable? {
        return drawable?.let {
            val color = resolveColor(tintColorList)
            // mutate keeps this tint from changing other users of the same drawable constant
            // state.
            val tinted = DrawableCompat.wrap(it).mutate()
            if (color != Color.TRANSPARENT) {
                DrawableCompat.setTint(tinted, color)
                DrawableCompat.setTintMode(tinted, PorterDuff.Mode.SRC_IN)
            } else {
                DrawableCompat.setTintMode(tinted, PorterDuff.Mode.DST)
            }
            // On API 23 and lower the wrapped drawable is invalidated explicitly so the new tint
            // is redrawn.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) tinted.invalidateSelf()
            return@let tinted
        }
    }

    /**
     * Called when selection or another state changes; border, fill and icon tints are each
     * resolved again for the new state, and the radius is applied again.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        applyBorderStroke(borderWidth, borderColor)
        backgroundDrawable.setColor(resolveColor(solidColor))
        backgroundDrawable.cornerRadius = cornerRadius
        updateCompoundDrawables()
    }

    override fun getCompoundPaddingRight(): Int {
        // The compound drawable padding is the start icon padding; use the end icon padding on the right instead
        if (endIcon != null) {
            // Example: a right drawable 16px wide, right padding 12, startIconPadding 8 and
            // endIconPadding 4 gives 12 + 16 + 8 − 8 + 4 = 32px.
            return super.getCompoundPaddingRight() - startIconPadding + endIconPadding
        }

        return super.getCompoundPaddingRight()
    }

    fun getBorderColor(): ColorStateList? {
        return borderColor
    }

    fun getBorderWidth(): Int {
        return borderWidth
    }

    fun getColor(): ColorSet? {
        return color
    }

    fun getCornerRadius(): Float {
        return cornerRadius
    }

    fun getEndIcon(): Drawable? {
        return endIcon
    }

    fun getEndIconPadding(): Int {
        return endIconPadding
    }

    /**
     * Only the width is returned; a different height set through setEndIconDimensions is not
     * reported. getStartIconSize below works the same way.
     */
    @Px
    fun getEndIconSize(): Int {
        return endIconWidth
    }

    fun getSelectedColor(): ColorSet? {
        return selectedColor
    }

    /**
     * Returns the fill colour list set by setSolidColor or by applyColors.
     */
    fun getSolidColor_2(): ColorStateList? {
        return solidColor
    }

    fun getStartIcon(): Drawable? {
        return startIcon
    }

    fun getStartIconPadding(): Int {
        return startIconPadding
    }

    @Px
    fun getStartIconSize(): Int {
        return startIconWidth
    }

    fun getStyle(): Style {
        return style
    }

    fun getType(): Type? {
        return type
    }

    fun getUseCircleTypeStartIcon(): Boolean {
        return useCircleTypeStartIcon
    }

    fun getUseTextColorAsIconTintColor(): Boolean {
        return useTextColorAsIconTintColor
    }

    /**
     * Applied at once for the current state, and resolved again by drawableStateChanged on each
     * state change.
     */
    fun setBorderColor(borderColor: ColorStateList?) {
        this.borderColor = borderColor
        applyBorderStroke(borderWidth, borderColor)
    }

    fun setBorderWidth(borderWidth: Int) {
        this.borderWidth = borderWidth
        applyBorderStroke(borderWidth, borderColor)
    }

    fun setColor(color: ColorSet?) {
        this.color = color
        applyColors()
    }

    /**
     * onSizeChanged overwrites this with half the new height whenever the view is resized.
     */
    fun setCornerRadius(radius: Float) {
        this.cornerRadius = radius
        backgroundDrawable.cornerRadius = radius
    }

    fun setEndIcon(icon: Drawable?) {
        this.endIcon = icon
        // The icon takes the current end icon size; a later setEndIconDimensions resizes it in
        // place.
        icon?.setBoundsSize(endIconWidth, endIconHeight)
        updateCompoundDrawables()
    }

    fun setEndIcon(@DrawableRes resId: Int) {
        this.setEndIcon(context.getDrawableCompat(resId))
    }

    /**
     * Only stored; getCompoundPaddingRight reads it each time it is called, and no new layout is
     * requested here.
     */
    fun setEndIconPadding(endIconPadding: Int) {
        this.endIconPadding = endIconPadding
    }

    fun setEndIconResource(@DrawableRes iconResId: Int) {
        setEndIcon(context.getDrawableCompat(iconResId))
    }

    fun setEndIconSize(@Px size: Int) {
        setEndIconDimensions(size)
    }

    fun setSelectedColor(colorSet: ColorSet?) {
        this.selectedColor = colorSet
        applyColors()
    }

    /**
     * RLUX and RLUX_DARK show a selected chip in the bluegray colour set; other themes and null
     * leave the colours alone.
     */
    fun applyTheme(theme: Theme?) {
        if (theme == Theme.RLUX || theme == Theme.RLUX_DARK) {
            setSelectedColor(ColorSet.BLUEGRAY)
        }
    }

    /**
     * Parameters are ordered normal solid, selected solid, normal border, selected border; any
     * that are left out are transparent.
     */
    fun setSolidAndBorderColors(
        @ColorInt normalSolidColor: Int = context.getColorCompat(android.R.color.transparent),
        @ColorInt selectedlSolidColor: Int = context.getColorCompat(android.R.color.transparent),
        @ColorInt normalBorderColor: Int = context.getColorCompat(android.R.color.transparent),
        @ColorInt selectedBorderColor: Int = context.getColorCompat(android.R.color.transparent)
    ) {
        setSolidColor(createStateColorList(normalSolidColor, selectedlSolidColor))
        setBorderColor(createStateColorList(normalBorderColor, selectedBorderColor))
    }

    fun setSingleColorBackground(
        @ColorInt solidColor: Int = context.getColorCompat(android.R.color.transparent),
        @ColorInt borderColor: Int = context.getColorCompat(android.R.color.transparent)
    ) {
        // valueOf makes a list with a single colour for every state, so selection does not change
        // these colours.
        setSolidColor(ColorStateList.valueOf(solidColor))
        setBorderColor(ColorStateList.valueOf(borderColor))
    }

    fun setSolidColor(solidColor: ColorStateList?) {
        this.solidColor = solidColor
        backgroundDrawable.setColor(resolveColor(solidColor))
    }

    /**
     * The height defaults to the width, giving a square icon.
     */
    fun setEndIconDimensions(iconWidth: Int, iconHeight: Int = iconWidth) {
        endIconWidth = iconWidth
        endIconHeight = iconHeight
        endIcon?.setBoundsSize(iconWidth, iconHeight)
    }

    /**
     * Always records the source first, so updateCircleStartIcon can rebuild from it later.
     */
    fun setStartIcon(icon: Drawable?) {
        startIconSource = icon
        if (useCircleTypeStartIcon) {
            if (icon == null) {
                startIcon = null
                updatePadding()
                return
            }

            // RoundedDrawable needs a bitmap; if none is returned for this icon, the chip shows no
            // start icon and falls back to the style padding.
            val bitmap = RoundedDrawable.drawableToBitmap(icon)
            if (bitmap == null) {
                startIcon = null
                updatePadding()
                return
            }

            val roundedDrawable = RoundedDrawable(bitmap)
            // Centre crop inside an oval gives a circular icon without distortion for a non-square
            // source.
            roundedDrawable.setScaleType(ImageView.ScaleType.CENTER_CROP)
            roundedDrawable.setOval(true)
            startIcon = roundedDrawable
            startIcon?.setBoundsSize(circleStartIconSize, circleStartIconSize)
            updateCompoundDrawables()
        } else {
            startIcon = icon
            startIcon?.setBoundsSize(startIconWidth, startIconHeight)
            updateCompoundDrawables()
        }
        updatePadding()
    }

    fun setStartIconDimensions(iconWidth: Int, iconHeight: Int = iconWidth) {
        startIconWidth = iconWidth
        startIconHeight = iconHeight
        // In circle mode the stored size is kept for later use, but the icon stays at the circle
        // size.
        if (useCircleTypeStartIcon) {
            startIcon?.setBoundsSize(circleStartIconSize, circleStartIconSize)
        } else {
            startIcon?.setBoundsSize(iconWidth, iconHeight)
        }
    }

    fun setStartIconPadding(startIconPadding: Int) {
        this.startIconPadding = startIconPadding
        // TextView uses compoundDrawablePadding on both sides, which is why the right side is
        // corrected in getCompoundPaddingRight.
        compoundDrawablePadding = startIconPadding
    }

    fun setStartIconResource(@DrawableRes iconResId: Int) {
        setStartIcon(context.getDrawableCompat(iconResId))
    }

    fun setStartIconSize(@Px size: Int) {
        setStartIconDimensions(size)
    }

    fun setStyle(style: Style) {
        this.style = style
        // Reads attributes only from the style resource, with no XML attributes or theme default,
        // then requests a layout because sizes, padding and height may change.
        applyStyle(defStyleRes = style.resId)
        requestLayout()
    }

    fun setStyle(styleName: String) {
        // Any name that is not an enum constant, including a wrongly cased one, falls back to
        // FILL_BLUEGRAY_SMALL.
        val style = try {
            Style.valueOf(styleName)
        } catch (e: Exception) {
            Style.FILL_BLUEGRAY_SMALL
        }
        setStyle(style)
    }

    fun applyTextColors(@ColorInt normalTextColor: Int, @ColorInt selectedTextColor: Int) {
        // Icons are retinted afterwards because their tint follows the text colours.
        setTextColorList(createStateColorList(normalTextColor, selectedTextColor))
        updateCompoundDrawables()
    }

    fun setTextSingleColor(@ColorInt color: Int) {
        setTextColor(color)
        updateCompoundDrawables()
    }

    fun setType(type: Type?) {
        this.type = type
        applyColors()
    }

    /**
     * Example: a 32px height gives a 16f radius, a full semicircle at each end.
     */
    private fun calculateCornerRadius(height: Int) = height / 2.0f

    fun setUseCircleTypeStartIcon(use: Boolean) {
        // No work is done when the value is unchanged; otherwise the circle size, padding and
        // start icon are rebuilt.
        if (useCircleTypeStartIcon == use) return
        this.useCircleTypeStartIcon = use
        updateCircleStartIcon()
    }

    fun setUseTextColorAsIconTintColor(use: Boolean) {
        if (useTextColorAsIconTintColor == use) return

        useTextColorAsIconTintColor = use
        updateCompoundDrawables()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A positive style height replaces the parent's height spec with an exact one, so the chip
        // keeps that height whatever the layout asks for; WRAP_CONTENT and MATCH_PARENT use the
        // parent's spec.
        super.onMeasure(
            widthMeasureSpec,
            if (height > 0) View.MeasureSpec.makeMeasureSpec(
                height,
                View.MeasureSpec.EXACTLY
            )
            else heightMeasureSpec
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setCornerRadius(calculateCornerRadius(h))
    }

    /**
     * Each constant names a style resource applied by setStyle; the enum is looked up by name in
     * setStyle(String) and not by ordinal.
     */
    enum class Style(@StyleRes val resId: Int) {
        BASE_SMALL(R.style.Chip_Small), BASE_MEDIUM(R.style.Chip_Medium), FILL_BLUEGRAY_SMALL(
            R.style.Chip_Fill_Bluegray_Small
        ),
        FILL_BLUEGRAY_MEDIUM(R.style.Chip_Fill_Bluegray_Medium), OUTLINE_BLUEGRAY_SMALL(R.style.Chip_Outline_Bluegray_Small),
        OUTLINE_BLUEGRAY_MEDIUM(R.style.Chip_Outline_Bluegray_Medium), TINT_BLUEGRAY_SMALL(
            R.style.Chip_Tint_Bluegray_Small
        ),
        TINT_BLUEGRAY_MEDIUM(R.style.Chip_Tint_Bluegray_Medium), FILL_RED_SMALL(R.style.Chip_Fill_Red_Small), FILL_RED_MEDIUM(
            R.style.Chip_Fill_Red_Medium
        ),
        OUTLINE_RED_SMALL(R.style.Chip_Outline_Red_Small), OUTLINE_RED_MEDIUM(R.style.Chip_Outline_Red_Medium), TINT_RED_SMALL(
            R.style.Chip_Tint_Red_Small
        ),
        TINT_RED_MEDIUM(R.style.Chip_Tint_Red_Medium), FILL_ORANGE_SMALL(R.style.Chip_Fill_Orange_Small), FILL_ORANGE_MEDIUM(
            R.style.Chip_Fill_Orange_Medium
        ),
        OUTLINE_ORANGE_SMALL(R.style.Chip_Outline_Orange_Small), OUTLINE_ORANGE_MEDIUM(R.style.Chip_Outline_Orange_Medium), TINT_ORANGE_SMALL(
            R.style.Chip_Tint_Orange_Small
        ),
        TINT_ORANGE_MEDIUM(R.style.Chip_Tint_Orange_Medium), FILL_GREEN_SMALL(R.style.Chip_Fill_Green_Small), FILL_GREEN_MEDIUM(
            R.style.Chip_Fill_Green_Medium
        ),
        OUTLINE_GREEN_SMALL(R.style.Chip_Outline_Green_Small), OUTLINE_GREEN_MEDIUM(R.style.Chip_Outline_Green_Medium), TINT_GREEN_SMALL(
            R.style.Chip_Tint_Green_Small
        ),
        TINT_GREEN_MEDIUM(R.style.Chip_Tint_Green_Medium), FILL_TEAL_SMALL(R.style.Chip_Fill_Teal_Small), FILL_TEAL_MEDIUM(
            R.style.Chip_Fill_Teal_Medium
        ),
        OUTLINE_TEAL_SMALL(R.style.Chip_Outline_Teal_Small), OUTLINE_TEAL_MEDIUM(R.style.Chip_Outline_Teal_Medium), TINT_TEAL_SMALL(
            R.style.Chip_Tint_Teal_Small
        ),
        TINT_TEAL_MEDIUM(R.style.Chip_Tint_Teal_Medium), FILL_LIGHTBLUE_SMALL(R.style.Chip_Fill_Lightblue_Small), FILL_LIGHTBLUE_MEDIUM(
            R.style.Chip_Fill_Lightblue_Medium
        ),
        OUTLINE_LIGHTBLUE_SMALL(R.style.Chip_Outline_Lightblue_Small), OUTLINE_LIGHTBLUE_MEDIUM(R.style.Chip_Outline_Lightblue_Medium), TINT_LIGHTBLUE_SMALL(
            R.style.Chip_Tint_Lightblue_Small
        ),
        TINT_LIGHTBLUE_MEDIUM(R.style.Chip_Tint_Lightblue_Medium), FILL_BLUE_SMALL(R.style.Chip_Fill_Blue_Small), FILL_BLUE_MEDIUM(
            R.style.Chip_Fill_Blue_Medium
        ),
        OUTLINE_BLUE_SMALL(R.style.Chip_Outline_Blue_Small), OUTLINE_BLUE_MEDIUM(R.style.Chip_Outline_Blue_Medium), TINT_BLUE_SMALL(
            R.style.Chip_Tint_Blue_Small
        ),
        TINT_BLUE_MEDIUM(R.style.Chip_Tint_Blue_Medium), FILL_INDIGO_SMALL(R.style.Chip_Fill_Indigo_Small), FILL_INDIGO_MEDIUM(
            R.style.Chip_Fill_Indigo_Medium
        ),
        OUTLINE_INDIGO_SMALL(R.style.Chip_Outline_Indigo_Small), OUTLINE_INDIGO_MEDIUM(R.style.Chip_Outline_Indigo_Medium), TINT_INDIGO_SMALL(
            R.style.Chip_Tint_Indigo_Small
        ),
        TINT_INDIGO_MEDIUM(R.style.Chip_Tint_Indigo_Medium), FILL_PURPLE_SMALL(R.style.Chip_Fill_Purple_Small), FILL_PURPLE_MEDIUM(
            R.style.Chip_Fill_Purple_Medium
        ),
        OUTLINE_PURPLE_SMALL(R.style.Chip_Outline_Purple_Small), OUTLINE_PURPLE_MEDIUM(R.style.Chip_Outline_Purple_Medium), TINT_PURPLE_MEDIUM(
            R.style.Chip_Tint_Purple_Medium
        ),
        TINT_PURPLE_SMALL(R.style.Chip_Tint_Purple_Small), FILL_MAGENTA_SMALL(R.style.Chip_Fill_Magenta_Small), FILL_MAGENTA_MEDIUM(
            R.style.Chip_Fill_Magenta_Medium
        ),
        OUTLINE_MAGENTA_SMALL(R.style.Chip_Outline_Magenta_Small), OUTLINE_MAGENTA_MEDIUM(R.style.Chip_Outline_Magenta_Medium), TINT_MAGENTA_SMALL(
            R.style.Chip_Tint_Magenta_Small
        ),
        TINT_MAGENTA_MEDIUM(R.style.Chip_Tint_Magenta_Medium)
    }

    /**
     * The order of these constants is read as an index from the rds_colorStyle and
     * rds_selectedColorStyle attributes, so reordering them changes which colours XML picks.
     */
    enum class ColorSet(@StyleRes val resId: Int) {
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
        YELLOW(Resources.ID_NULL)
    }

    /**
     * Mutable holder that getColorAttributes fills in one field at a time from a ColorSet's style.
     */
    private class ColorAttributes(
        @ColorInt var outlineColor: Int = 0,
        @ColorInt var tintColor: Int = 0,
        @ColorInt var fillColor: Int = 0,
        @ColorInt var textColor: Int = 0,
        @ColorInt var textTintColor: Int = 0
    )

    companion object {
        @JvmStatic
        fun createChip(inContext: Context, style: Style): Chip {
            return Chip(inContext).apply {
                setStyle(style)
            }
        }
    }
}
