/*
 * A bold, centered text badge on a shared badge background that callers recolor by tinting. Its
 * height and text size come from dimension resources read once at construction.
 */
package com.telvilia.mobile.rds.view.business

import android.content.res.ColorStateList
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class BusinessFlagBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Runs after the superclass constructor has applied XML attributes, so these values replace
     * any height, gravity, typeface, background or text size set there.
     */
    init {
        minHeight = resources.getDimensionPixelSize(R.dimen.business_flag_badge_height)
        includeFontPadding = false
        gravity = Gravity.CENTER
        setTypeface(Typeface.DEFAULT_BOLD)
        ViewCompat.setBackground(this, context.getDrawableSafely(R.drawable.bg_business_flag_badge))
        // getDimension already returns density-scaled pixels, so PX avoids scaling twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.business_flag_badge_text_size))
    }

    /**
     * One color for every view state, tinting the badge background.
     */
    fun setBackgroundTintColor(@ColorInt color: Int) {
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
    }
}
