/*
 * Styles a text view as a compact badge. All of these settings are applied in init, after the
 * superclass has processed XML attributes, so min height, gravity, typeface, text size, background
 * and padding given in layout XML are overwritten.
 */
package com.telvilia.mobile.rds.parts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

/**
 * **FlagBadge** 구성 요소입니다. 배지를 표시하는 뷰입니다.
 */
class FlagBadge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        minHeight = resources.getDimensionPixelSize(R.dimen.rds_flag_badge_height)
        includeFontPadding = false
        gravity = Gravity.CENTER_VERTICAL
        typeface = Typeface.DEFAULT_BOLD
        ViewCompat.setBackground(this, context.getDrawableSafely(R.drawable.bg_rds_flag_badge))
        // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.rds_flag_badge_text_size))
        setPadding(
            resources.getDimensionPixelSize(R.dimen.rds_flag_badge_padding_left), 0,
            resources.getDimensionPixelSize(R.dimen.rds_flag_badge_padding_right), 0
        )
    }

    /**
     * A single-color state list tints the badge background the same in every view state.
     */
    fun setBackgroundTintColor(@ColorInt color: Int) {
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
    }
}
