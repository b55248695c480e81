/*
 * Display data for one carousel card: the image URL, an optional title, the title background color
 * and alpha, and the click listener that InSeasonItemView attaches.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.inseasoncarousel

import android.graphics.Color
import android.view.View

class InSeasonItemViewData(
    val imageUrl: String,
    val title: CharSequence?,
    val backgroundColor: Int,
    val alpha: Float,
    val onClick: View.OnClickListener,
) {
    companion object {

        private val EMPTY = InSeasonItemViewData(
            imageUrl = "",
            title = null,
            backgroundColor = Color.BLACK,
            alpha = 0.7f,
            onClick = View.OnClickListener { }
        )

        fun getEmpty() = EMPTY
    }
}
