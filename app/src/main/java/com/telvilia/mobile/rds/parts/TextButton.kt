package com.telvilia.mobile.rds.parts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * The design system's text button: a text view that is clickable and focusable by default.
 */
open class TextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        isFocusable = true
    }

    /**
     * The text button's sizes, as the text size in sp that each gives.
     */
    enum class Style(val textSizeSp: Float) {
        SMALL(12f),
        MEDIUM(14f),
    }

    var style: Style = Style.MEDIUM
        set(value) {
            field = value
            applyTextSize()
        }

    /**
     * With font scale on, the text size follows the user's font scale (sp); off, it stays fixed (dp).
     */
    var isFontScale: Boolean = false
        set(value) {
            field = value
            applyTextSize()
        }

    /**
     * A completed button shows its activated state.
     */
    var isCompleted: Boolean = false
        set(value) {
            field = value
            isActivated = value
        }

    /**
     * Without an icon tint of its own, an icon takes the text colours.
     */
    var isUseTextColorAsIconTintColor: Boolean = false
        set(value) {
            field = value
            applyIcons()
        }

    var startIcon: Drawable? = null
        set(value) {
            field = value
            applyIcons()
        }

    var endIcon: Drawable? = null
        set(value) {
            field = value
            applyIcons()
        }

    var startIconTintColor: ColorStateList? = null
        set(value) {
            field = value
            applyIcons()
        }

    var endIconTintColor: ColorStateList? = null
        set(value) {
            field = value
            applyIcons()
        }

    /**
     * RLUX and RLUX_DARK give the dark text colour; other themes and null leave the colours alone.
     */
    fun applyTheme(theme: Theme?) {
        if (theme == Theme.RLUX || theme == Theme.RLUX_DARK) {
            setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_1000))
            applyIcons()
        }
    }

    private fun applyTextSize() {
        setTextSize(if (isFontScale) TypedValue.COMPLEX_UNIT_SP else TypedValue.COMPLEX_UNIT_DIP, style.textSizeSp)
    }

    private fun applyIcons() {
        val fallbackTint = if (isUseTextColorAsIconTintColor) textColors else null
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            tinted(startIcon, startIconTintColor ?: fallbackTint), null, tinted(endIcon, endIconTintColor ?: fallbackTint), null
        )
    }

    private fun tinted(icon: Drawable?, tint: ColorStateList?): Drawable? {
        if (icon == null || tint == null) {
            return icon
        }
        return DrawableCompat.wrap(icon.mutate()).also { DrawableCompat.setTintList(it, tint) }
    }

    companion object {
        /**
         * A text button in the given style.
         */
        @JvmStatic
        fun create(context: Context, style: Style): TextButton {
            return TextButton(context).apply {
                this.style = style
            }
        }
    }
}
