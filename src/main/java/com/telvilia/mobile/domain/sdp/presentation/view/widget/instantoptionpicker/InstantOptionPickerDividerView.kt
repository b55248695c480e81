/*
 * Draws a full-width horizontal rule one dp high in a gray theme color, with layout params built
 * for a LinearLayout parent.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.instantoptionpicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getColorSafely

class InstantOptionPickerDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    init {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            1.dpToPx(context)
        )
        // The same 16 dp value is used as left and right padding, with no vertical padding.
        16.dpToPixels(context).let { setPadding(it, 0, it, 0) }
        setBackgroundColor(context.getColorSafely(R.color.rds_gray_200))
    }
}
