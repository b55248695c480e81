/*
 * Shows a price as text in a fixed red color from resources, and lets callers switch between two
 * bold typography styles through size.
 */
package com.telvilia.mobile.rds.parts

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * ## 가격정보를 표현하기 위해 사용하는 Part
 */
class PricingPart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setTextColor(context.getColorSafely(R.color.rds_red_700))
    }

    enum class Size(
        @StyleRes val typography: Int
    ) {
        MEDIUM(R.style.T3_Bold),
        SMALL(R.style.T4_Bold)
    }

    var size: Size = Size.MEDIUM
        set(value) {
            field = value
            // Only this setter applies the style, so the default MEDIUM appearance takes effect
            // once size is assigned.
            TextViewCompat.setTextAppearance(this, value.typography)
        }
}
