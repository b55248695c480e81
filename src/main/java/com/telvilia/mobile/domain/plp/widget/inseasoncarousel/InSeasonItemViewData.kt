/*
 * Data for one carousel card. getEmpty returns a shared placeholder: an empty URL, no title, black
 * background at 0.7 alpha and a click listener that does nothing.
 */
package com.telvilia.mobile.domain.plp.widget.inseasoncarousel

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt

class InSeasonItemViewData(
    val imageUrl: String,
    val title: CharSequence?,
    @ColorInt val titleBackgroundColor: Int,
    val titleBackgroundAlpha: Float,
    val onClick: View.OnClickListener
) {
    companion object {
        private val EMPTY = InSeasonItemViewData(
            "",
            null,
            Color.BLACK,
            0.7f
        ) {}

        fun getEmpty() = EMPTY
    }
}
