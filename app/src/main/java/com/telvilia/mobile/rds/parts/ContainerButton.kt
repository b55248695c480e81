package com.telvilia.mobile.rds.parts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat

import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.applyTextColor
import com.telvilia.mobile.rds.parts.util.loadDimenPixelSize
import com.telvilia.mobile.rds.parts.util.loadDrawable
import com.telvilia.mobile.rds.parts.util.rescaleForFontScale

/**
 * ### [com.telvilia.mobile.rds.parts.ContainerButton]
 * #### 영문명 : Container Button
 *
 * Defines the Container Button.
 */
class ContainerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Defines the Container for Button Style.
     */
    enum class Style(@StyleRes private val styleRes: Int) {
        /**
         * Base button extra large
         */
        BASE_XLARGE(R.style.Button_XLarge),

        /**
         * Base button large
         */
        BASE_LARGE(R.style.Button_Large),

        /**
         * Base button medium
         */
        BASE_MEDIUM(R.style.Button_Medium),

        /**
         * Base button small
         */
        BASE_SMALL(R.style.Button_Small),

        /**
         * 채움형 Blue button extra large
         */
        FILL_BLUE_XLARGE(R.style.Button_Fill_Blue_XLarge),

        /**
         * 채움형 Blue button large
         */
        FILL_BLUE_LARGE(R.style.Button_Fill_Blue_Large),

        /**
         * 채움형 Blue button medium
         */
        FILL_BLUE_MEDIUM(R.style.Button_Fill_Blue_Medium),

        /**
         * 채움형 Blue button small
         */
        FILL_BLUE_SMALL(R.style.Button_Fill_Blue_Small),

        /**
         * 정형 Blue button extra large
         */
        OUTLINE_BLUE_XLARGE(R.style.Button_Outline_Blue_XLarge),

        /**
         * 정형 Blue button large
         */
        OUTLINE_BLUE_LARGE(R.style.Button_Outline_Blue_Large),

        /**
         * 정형 Blue button medium
         */
        OUTLINE_BLUE_MEDIUM(R.style.Button_Outline_Blue_Medium),

        /**
         * 정형 Blue button small
         */
        OUTLINE_BLUE_SMALL(R.style.Button_Outline_Blue_Small),

        /**
         * 정형 Blue-Gray button extra large
         */
        OUTLINE_BLUE_GRAY_XLARGE(R.style.Button_Outline_Bluegray_XLarge),

        /**
         * 정형 Blue-Gray button large
         */
        OUTLINE_BLUE_GRAY_LARGE(R.style.Button_Outline_Bluegray_Large),

        /**
         * 정형 Blue-Gray button medium
         */
        OUTLINE_BLUE_GRAY_MEDIUM(R.style.Button_Outline_Bluegray_Medium),

        /**
         * 정형 Blue-Gray button small
         */
        OUTLINE_BLUE_GRAY_SMALL(R.style.Button_Outline_Bluegray_Small),

        /**
         * Tint type Blue button extra large
         */
        TINT_BLUE_XLARGE(R.style.Button_Tint_Blue_XLarge),

        /**
         * Tint type Blue button large
         */
        TINT_BLUE_LARGE(R.style.Button_Tint_Blue_Large),

        /**
         * Tint type Blue button medium
         */
        TINT_BLUE_MEDIUM(R.style.Button_Tint_Blue_Medium),

        /**
         * Tint type Blue button small
         */
        TINT_BLUE_SMALL(R.style.Button_Tint_Blue_Small),

        /**
         * Tint type Blue-Gray button extra large
         */
        TINT_BLUE_GRAY_XLARGE(R.style.Button_Tint_Bluegray_XLarge),

        /**
         * Tint type Blue-Gray button large
         */
        TINT_BLUE_GRAY_LARGE(R.style.Button_Tint_Bluegray_Large),

        /**
         * Tint type Blue-Gray button medium
         */
        TINT_BLUE_GRAY_MEDIUM(R.style.Button_Tint_Bluegray_Medium),

        /**
         * Tint type Blue-Gray button small
         */
        TINT_BLUE_GRAY_SMALL(R.style.Button_Tint_Bluegray_Small);

        /**
         * Returns the resource id for current button style.
         *
         * @return The resource for this style.
         */
        @StyleRes
        fun getStyleRes(): Int = styleRes
    }

    /**
     * Sets/Returns the button style.
     */
    var style: Style = Style.FILL_BLUE_SMALL
        set(value) {
            field = value

            applyStyle(value.getStyleRes())
            requestLayout()
        }

    /**
     * The label's text appearance follows the user's font scale; turned off, the label is shown at
     * its unscaled size, and turned on again, scaled once more.
     */
    var isFontScale: Boolean = true
        set(value) {
            if (field != value) textView.rescaleForFontScale(value)
            field = value
        }

    /**
     * The same switch as isFontScale.
     */
    @set:JvmName("setFontScaleAlias")
    var fontScale: Boolean
        get() = isFontScale
        set(value) {
            isFontScale = value
        }

    /**
     * Sets/Returns the border width for button background.
     */
    @Px
    var borderWidth: Int = 0
        set(value) {
            field = value
            updateBorderStroke(borderWidth = value, borderColor = borderColor)
        }

    /**
     * Sets/Returns the border color state for button border.
     */
    var borderColor: ColorStateList? = null
        set(value) {
            field = value
            updateBorderStroke(borderWidth = borderWidth, borderColor = value)
        }

    /**
     * Sets/Returns the solid color state for button background.
     */
    var solidColor: ColorStateList? = null
        set(value) {
            field = value

            // A null list resolves to 0, which is a transparent fill.
            backgroundDrawable.setColor(resolveColor(value))
        }

    /**
     * Sets/Returns the corner radius for button background.
     */
    @Px
    var cornerRadius: Float = 0f
        set(value) {
            field = value

            backgroundDrawable.cornerRadius = value
        }

    /**
     * Sets/Returns the text color state for button label.
     */
    var textColor: ColorStateList? = null
        set(value) {
            field = value

            // Must stay ahead of the tint refresh, which reads textColor through the icon tint
            // getters.
            textView.applyTextColor(textColor)

            if (useTextColorAsIconTintColor) {
                updateIconTints()
            }
        }

    /**
     * Sets/Returns the start icon for button.
     */
    var startIcon: Drawable? = null
        set(value) {
            field = value

            // Size is applied before the drawable so the icon is measured at its new size.
            applyIconSize(startIconView, startIconSize)
            applyIconDrawable(startIconView, value, startIconTintColor)
        }

    /**
     * Sets/Returns the end icon for button.
     */
    var endIcon: Drawable? = null
        set(value) {
            field = value

            applyIconSize(endIconView, endIconSize)
            applyIconDrawable(endIconView, value, endIconTintColor)
        }

    /**
     * Sets/Returns the start icon resource for button.
     */
    @DrawableRes
    var startIconResource: Int = 0
        set(value) {
            field = value
            startIcon = loadDrawable(context, value)
        }

    /**
     * Sets/Returns the end icon resource for button.
     */
    @DrawableRes
    var endIconResource: Int = 0
        set(value) {
            field = value
            endIcon = loadDrawable(context, value)
        }

    /**
     * Sets/Returns the tint color state for start icon.
     */
    var startIconTintColor: ColorStateList? = null
        get() = field ?: if (useTextColorAsIconTintColor) {
            textColor
        } else {
            null
        }
        set(value) {
            // Compares against the stored field, not the getter, so setting the same explicit tint
            // does no work.
            if (value != field) {
                field = value

                // applyIconDrawable below then sets the icon's tint mode to SRC_IN.
                applyIconTintColors()
                applyIconDrawable(startIconView, startIcon, value)
            }
        }

    /**
     * Sets/Returns the tint color state for end icon.
     */
    var endIconTintColor: ColorStateList? = null
        get() = field ?: if (useTextColorAsIconTintColor) {
            textColor
        } else {
            null
        }
        set(value) {
            if (value != field) {
                field = value

                applyIconTintColors()
                applyIconDrawable(endIconView, endIcon, value)
            }
        }

    /**
     * Sets/Returns the start icon size.
     */
    @Px
    var startIconSize = 0
        set(value) {
            field = value

            applyIconSize(startIconView, value)
        }

    /**
     * Sets/Returns the end icon size.
     */
    @Px
    var endIconSize = 0
        set(value) {
            field = value

            applyIconSize(endIconView, value)
        }

    /**
     * Sets/Returns whether button uses text color as icon tint.
     */
    var useTextColorAsIconTintColor = false
        set(value) {
            if (field != value) {
                field = value

                updateIconTints()
            }
        }

    // region [properties]

    /**
     * Sets/Returns the text of button label.
     */
    var text: CharSequence?
        get() {
            return textView.text
        }
        set(value) {
            textView.text = value
        }

    /**
     * Sets/Returns the text of button tip.
     */
    var tipText: CharSequence?
        get() {
            return tipTextView.text
        }
        set(value) {
            tipTextView.text = value
            // A null or empty tip hides the view so it takes no space.
            tipTextView.visibility = if (value.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    /**
     * Returns or sets whether this button is completed.
     *
     * @see isActivated
     * @see setActivated
     */
    val isCompleted: Boolean
        get() = isActivated

    /**
     * @see isCompleted
     *
     * @see isActivated
     * @see setActivated
     */
    fun setCompleted(isCompleted: Boolean) {
        // Completion is stored as the activated state, so state lists can style it through
        // state_activated.
        isActivated = isCompleted
    }

    // endregion [properties]

    @Px
    private var defaultIconSize: Int = 0

    /**
     * Kotlin runs initializers in declaration order, so this inflation must stay above the
     * findViewById lookups below, or they find no views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.rds_rect_button, this, true)
    }

    private val tipTextView: TextView = findViewById(R.id.additional_text_view)
    private val endIconView: ImageView = findViewById(R.id.end_icon_view)
    private val startIconView: ImageView = findViewById(R.id.start_icon_view)
    private val textView: TextView = findViewById(R.id.text_view)

    /**
     * Must be created before applyAttributes runs, because the border, color and radius setters
     * write to it.
     */
    private val backgroundDrawable = GradientDrawable()

    init {
        applyAttributes(attrs, defStyleAttr, 0)
    }

    // region [override]

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Only repaints the drawable this class owns, so a background set by other means is left
        // alone.
        if (hasBackground) {
            updateBorderStroke(borderWidth, borderColor)

            backgroundDrawable.setColor(resolveColor(solidColor))
            backgroundDrawable.cornerRadius = cornerRadius
        }

        // Runs on every state change, so an icon whose tint resolves to transparent in this state
        // gets DST mode and keeps its own colors.
        applyIconTintColors()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Children follow the enabled state so their own state lists, such as the label color,
        // change with it.
        setChildrenEnabled(enabled)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // An existing height above 0 is an exact pixel size and wins over the incoming one.
        // Example: current height 48 and new params WRAP_CONTENT (-2) give 48. MATCH_PARENT (-1)
        // and WRAP_CONTENT are negative, so they are never kept.
        val heightFromLayoutParams = layoutParams?.height ?: 0
        if (heightFromLayoutParams > 0 && params != null) {
            params.height = heightFromLayoutParams
        }

        super.setLayoutParams(params)
    }

    // endregion [override]

    // region [internal methods]

    /**
     * Applies the attributes of the given style resource to this button.
     */
    fun applyStyle(@StyleRes styleResId: Int) {
        applyAttributes(null, 0, styleResId)
    }

    private fun applyAttributes(
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int,
        @StyleRes styleResId: Int
    ) {
        // With nothing to read, nothing is reset. A button built only from a Context gets no
        // attributes until a style is set.
        if (attrs == null && defStyleAttr == 0 && styleResId == 0) {
            return
        }

        defaultIconSize = loadDimenPixelSize(context, R.dimen.rds_button_icon_size_small)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ContainerButton,
            defStyleAttr,
            styleResId
        )

        try {
            val text = typedArray.getString(R.styleable.ContainerButton_android_text)
            val tipText = typedArray.getString(R.styleable.ContainerButton_rds_tipText)
            val startIcon = typedArray.getDrawable(R.styleable.ContainerButton_rds_startIcon)
            val endIcon = typedArray.getDrawable(R.styleable.ContainerButton_rds_endIcon)
            val startIconTintColor =
                typedArray.getColorStateList(R.styleable.ContainerButton_rds_startIconTintColor)
            val endIconTintColor =
                typedArray.getColorStateList(R.styleable.ContainerButton_rds_endIconTintColor)

            // Defaults to the current value, so a style that omits the attribute keeps the current
            // state.
            val isCompleted = typedArray.getBoolean(
                R.styleable.ContainerButton_rds_completed,
                isCompleted
            )
            val isEnabled = typedArray.getBoolean(
                R.styleable.ContainerButton_android_enabled,
                isEnabled
            )

            val borderWidth = typedArray.getDimensionPixelSize(
                R.styleable.ContainerButton_rds_borderWidth,
                0
            )

            // Absent an attribute, the radius is 4 px as returned by getDimension.
            val cornerRadius =
                typedArray.getDimension(R.styleable.ContainerButton_rds_cornerRadius, 4f)
            val solidColor =
                typedArray.getColorStateList(R.styleable.ContainerButton_rds_solidColor)

            val borderColor =
                typedArray.getColorStateList(R.styleable.ContainerButton_rds_borderColor)

            val textAppearance = typedArray.getResourceId(
                R.styleable.ContainerButton_android_textAppearance,
                0
            )
            val textColor =
                typedArray.getColorStateList(R.styleable.ContainerButton_android_textColor)

            // getLayoutDimension also accepts the negative wrap_content and match_parent values.
            val startIconSize = typedArray.getLayoutDimension(
                R.styleable.ContainerButton_rds_startIconSize,
                defaultIconSize
            )
            val endIconSize = typedArray.getLayoutDimension(
                R.styleable.ContainerButton_rds_endIconSize,
                defaultIconSize
            )

            // The left and right paddings feed the horizontal padding; vertical padding is forced
            // to 0 further down.
            val paddingSide = typedArray.getDimensionPixelSize(
                R.styleable.ContainerButton_android_paddingLeft,
                0
            )
            val paddingEnd = typedArray.getDimensionPixelSize(
                R.styleable.ContainerButton_android_paddingRight,
                0
            )
            val allLayoutHeight =
                typedArray.getLayoutDimension(R.styleable.ContainerButton_android_layout_height, 0)
            val allMinWidth =
                typedArray.getDimensionPixelSize(R.styleable.ContainerButton_android_minWidth, 0)

            val useTextColorAsIconTintColor = typedArray.getBoolean(
                R.styleable.ContainerButton_rds_useTextColorAsIconTintColor,
                false
            )

            // apply properties
            this.borderWidth = borderWidth
            this.cornerRadius = cornerRadius
            this.solidColor = solidColor
            this.borderColor = borderColor
            this.startIconSize = startIconSize
            this.endIconSize = endIconSize
            // Set before textColor, so the textColor setter refreshes the icon tints.
            this.useTextColorAsIconTintColor = useTextColorAsIconTintColor

            // Text, tip text, icons and tints are overwritten only when the attributes supply
            // them. Border, radius, solid color and text color are always overwritten and become
            // null or 0 when absent.
            if (!text.isNullOrEmpty()) {
                textView.text = text
            }

            // Applied before textColor because a text appearance can carry its own color, which
            // the explicit color must override.
            if (textAppearance != 0) {
                TextViewCompat.setTextAppearance(textView, textAppearance)
                if (!isFontScale) textView.rescaleForFontScale(false)
            }

            this.textColor = textColor

            setCompleted(isCompleted)
            this.isEnabled = isEnabled

            if (!tipText.isNullOrEmpty()) {
                this.tipText = tipText
            }

            if (startIcon != null) {
                this.startIcon = startIcon
            }

            if (endIcon != null) {
                this.endIcon = endIcon
            }

            if (startIconTintColor != null) {
                this.startIconTintColor = startIconTintColor
            }

            if (endIconTintColor != null) {
                this.endIconTintColor = endIconTintColor
            }

            // Minimum width, padding and height are enforced only when a style resource is
            // applied, not when inflating from XML.
            if (styleResId != 0) {
                this.minWidth = allMinWidth
                this.setPadding(paddingSide, 0, paddingEnd, 0)
                // An existing params object is given the new height before it is passed on, so the
                // setLayoutParams override reads that same height and keeps it.
                this.layoutParams = (layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    allLayoutHeight
                )).also { layoutParams ->
                    layoutParams.height = allLayoutHeight
                }
            }
            // Left last so the drawable is attached only once its border and fill decide whether
            // there is a background.
            applyBackground()
        } finally {
            // Recycling in finally returns the array to the pool even when reading an attribute
            // throws.
            typedArray.recycle()
        }
    }

    private fun setChildrenEnabled(enabled: Boolean) {
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            childView.isEnabled = enabled
        }
    }

    private fun applyIconTintColors() {
        updateIconTintMode(startIconView, startIconTintColor)
        updateIconTintMode(endIconView, endIconTintColor)
    }

    private fun updateIconTints() {
        applyIconTintColors()

        applyIconDrawable(startIconView, startIcon, startIconTintColor)
        applyIconDrawable(endIconView, endIcon, endIconTintColor)
    }

    private fun updateIconTintMode(view: ImageView, tintColorStateList: ColorStateList?) {
        // A null list, or one with no color for the current state, resolves to 0, which equals
        // Color.TRANSPARENT.
        val tintColor = resolveColor(tintColorStateList)
        ImageViewCompat.setImageTintMode(
            view,
            if (tintColor == Color.TRANSPARENT) {
                // DST draws the drawable unchanged, so the tint is ignored.
                PorterDuff.Mode.DST
            } else {
                PorterDuff.Mode.SRC_IN
            }
        )
    }

    private fun resolveColor(colorStateList: ColorStateList?): Int {
        // A state not covered by the list falls back to 0.
        return colorStateList?.getColorForState(drawableState, 0) ?: 0
    }

    private fun applyIconSize(view: ImageView, iconSize: Int) {
        // A size of 0, or one equal to the default, leaves the inflated layout size alone.
        if (iconSize == 0 || iconSize == defaultIconSize) {
            return
        }

        // Nothing changes when the view has no layout params yet.
        view.layoutParams = view.layoutParams?.also { layoutParams ->
            layoutParams.height = iconSize
            layoutParams.width = iconSize
        }
    }

    private fun applyBackground() {
        if (hasBackground) {
            ViewCompat.setBackground(this, backgroundDrawable)
        }
    }

    private fun applyIconDrawable(
        view: ImageView,
        icon: Drawable?,
        tintColorStateList: ColorStateList?
    ) {
        if (icon != null) {
            view.visibility = View.VISIBLE

            // Wrapping lets the tint list apply on older platform levels too.
            view.setImageDrawable(DrawableCompat.wrap(icon))
            ImageViewCompat.setImageTintList(view, tintColorStateList)
            ImageViewCompat.setImageTintMode(view, PorterDuff.Mode.SRC_IN)
        } else {
            // A null icon hides the view so it takes no space.
            view.visibility = View.GONE
        }
        view.requestLayout()
    }

    private fun updateBorderStroke(
        @Px borderWidth: Int,
        borderColor: ColorStateList?
    ) {
        backgroundDrawable.setStroke(
            borderWidth,
            resolveColor(borderColor),
            0f,
            0f
        )
    }

    /**
     * Sets the visibility of start icon.
     *
     * @param isShow `true` if icon visibility is [View.VISIBLE], otherwise icon visibility is [View.GONE].
     */
    fun setStartIconVisibility(isShow: Boolean) {
        startIconView.visibility = if (isShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Sets the visibility of end icon.
     *
     * @param isShow `true` if icon visibility is [View.VISIBLE], otherwise icon visibility is [View.GONE].
     */
    fun setEndIconVisibility(isShow: Boolean) {
        endIconView.visibility = if (isShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Sets the font size for text of button
     *
     * @param fontSize Font size in sp.
     */
    fun setFontSize(fontSize: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
    }

    /**
     * Sets the text for button label.
     *
     * @param textResId A string resource id for button label.
     */
    fun setText(@StringRes textResId: Int) {
        textView.setText(textResId)
    }

    private val hasBackground: Boolean
        get() = borderColor != null && borderWidth > 0 || solidColor != null

    // endregion [internal methods]

    companion object {

        /**
         * Inflates a button with the style.
         *
         * @param inContext An application's context.
         * @param style The style of button.
         * @see Style
         */
        @JvmStatic
        fun create(inContext: Context, style: Style): ContainerButton {
            // The plain constructor reads no attributes, so the style setter below does all the
            // styling.
            return ContainerButton(inContext).apply {
                this.style = style
            }
        }
    }

    /**
     * @see borderColor
     */
    fun setBorderColor(@ColorInt borderColor: Int) {
        // One color for every state, so the border never changes with pressed or disabled state.
        this.borderColor = ColorStateList.valueOf(borderColor)
    }

    /**
     * @see solidColor
     */
    fun setSolidColor(@ColorInt solidColor: Int) {
        this.solidColor = ColorStateList.valueOf(solidColor)
    }

    /**
     * RLUX and RLUX_DARK draw the button's colour in the dark bluegray: the fill of a filled
     * button, the text and border of the others. Other themes and null leave the colours alone.
     */
    fun applyTheme(theme: Theme?) {
        if (theme == Theme.RLUX || theme == Theme.RLUX_DARK) {
            val themeColor = ContextCompat.getColor(context, R.color.rds_bluegray_1000)
            if (style.name.startsWith("FILL_")) {
                setSolidColor(themeColor)
            } else {
                textColor = ColorStateList.valueOf(themeColor)
                if (borderWidth > 0) {
                    setBorderColor(themeColor)
                }
            }
        }
    }


}
