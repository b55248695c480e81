/*
 * A dialog button that resolves its text colors, ripple background and alignment from theme
 * attributes when it is styled. setEnabled only switches between the colors that the last TEXT
 * styling pass stored. applyStyle therefore has to run first, because until then both stored
 * colors are 0.
 */
package com.telvilia.mobile.design.dialog.v2.view.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.telvilia.mobile.design.R
import com.telvilia.mobile.design.dialog.v2.ButtonStyle
import com.telvilia.mobile.design.dialog.v2.extension.applyInsetAttributes
import com.telvilia.mobile.design.dialog.v2.isDarkMode
import com.telvilia.mobile.design.util.extension.alignToEnd
import com.telvilia.mobile.design.util.extension.resolveColorValue
import com.telvilia.mobile.design.util.extension.resolveDrawable
import com.telvilia.mobile.design.util.extension.withAlpha

class BaseDialogButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        isFocusable = true
        applyInsetAttributes(attrs, defStyleAttr)
    }

    private var defaultTextColor: Int = 0
    private var disabledTextColor: Int = 0
    /**
     * When non-null, this takes priority over defaultTextColor for the enabled state.
     */
    private var customTextColor: Int? = null

    private fun applyCenterGravity() {
        gravity = Gravity.CENTER
    }

    private fun applyTextButtonStyle(context: Context, isListButton: Boolean) {
        // The color falls back through the theme in order: dialog_button_textColor, then
        // android:textColor, then colorPrimary.
        defaultTextColor = resolveColorValue(context, attrRes = R.attr.dialog_button_textColor) { resolveDefaultTextColor(this, context) }
        disabledTextColor = resolveColorValue(
            context,
            if (context.applicationContext.isDarkMode) R.color.dc_dialog_color_disabled_text_dark_theme else R.color.dc_dialog_color_disabled_text_light_theme
        )
        setTextColor(customTextColor ?: defaultTextColor)

        val buttonBackground = context.resolveDrawable(attrRes = R.attr.dialog_button_background)
        (buttonBackground as? RippleDrawable)?.run {
            // The ripple color comes from dialog_ripple_color, or else from colorPrimary at 12%
            // alpha. A resolved value of 0 leaves the drawable's own ripple color untouched.
            resolveColorValue(context, attrRes = R.attr.dialog_ripple_color) { resolveRippleColor(context) }.takeIf {
                it != 0
            }?.let { setColor(ColorStateList.valueOf(it)) }
        }

        // If the attribute resolves to no drawable, the button keeps its existing background.
        buttonBackground?.let { background = it }

        if (isListButton) {
            alignToEnd()
        } else {
            applyCenterGravity()
        }

    }

    /**
     * Only TEXT buttons get colors, background and list alignment. Every other style just gets
     * centered gravity and keeps whatever colors the button already has.
     */
    fun applyStyle(context: Context, isListButton: Boolean, style: ButtonStyle) {
        when (style) {
            ButtonStyle.TEXT -> applyTextButtonStyle(context, isListButton)
            else -> applyCenterGravity()
        }
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled button always shows disabledTextColor, even when a custom color is set.
        setTextColor(if (enabled) customTextColor ?: defaultTextColor else disabledTextColor)
    }

    companion object {
        private fun resolveDefaultTextColor(button: BaseDialogButton, context: Context) =
            resolveColorValue(button.context, attrRes = android.R.attr.textColor) { resolvePrimaryColor(context) }
        private fun resolvePrimaryColor(context: Context) = resolveColorValue(context, attrRes = R.attr.colorPrimary)
        private fun resolveRippleColor(context: Context) = withAlpha(resolvePrimaryColor(context), 0.12f)
    }
}
