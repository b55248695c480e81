/*
 * Inflates the arrowed-border tab item layout into this LinearLayout and sizes the view as a
 * RecyclerView item according to a tab mode. Assigning tabMode rebuilds the layout params and
 * requests a new layout. create assigns the mode right after construction, so views built through
 * it have their params before an adapter uses them.
 */
package com.telvilia.mobile.commonui.rds.viewtype.imagetab.imagetabitemarrowedborder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.parts.util.getDimensionSafely

class ImageTabItemArrowedBorderView @JvmOverloads constructor(
        context: Context,
        attributes: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attributes, defStyle) {

    /**
     * Only the value 1 gives full width; every other value, including the default 0, uses the
     * fixed item width.
     */
    var tabMode: Int = 0
        set(value) {
            field = value
            updateLayoutParams(value)
            requestLayout()
        }

    val layoutHeight = LayoutParams.WRAP_CONTENT

    init {
        LayoutInflater.from(context).inflate(R.layout.image_tab_item_arrowed_border, this, true)
    }

    companion object {
        fun create(context: Context, tabMode: Int): ImageTabItemArrowedBorderView {
            return ImageTabItemArrowedBorderView(context).apply {
                this.tabMode = tabMode
            }
        }
    }

    private fun updateLayoutParams(tabMode: Int) {
        val width: Int
        val height: Int

        // Mode 1 stretches the item across the parent; any other mode uses the fixed item width
        if (tabMode == 1) {
            width = LayoutParams.MATCH_PARENT
            height = layoutHeight
        } else {
            // toInt drops any fractional part of the dimension.
            width = context.getDimensionSafely(R.dimen.image_tab_item_width).toInt()
            height = layoutHeight
        }

        // These replace whatever params the view had. They are RecyclerView params so the view can
        // be used directly as a list item.
        layoutParams = RecyclerView.LayoutParams(width, height)
    }
}
