package com.telvilia.mobile.rds.parts

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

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
            setTextSize(TypedValue.COMPLEX_UNIT_SP, value.textSizeSp)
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
