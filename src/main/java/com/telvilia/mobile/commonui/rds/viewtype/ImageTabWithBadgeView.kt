/*
 * Provides a LinearLayout list item for an image tab that inflates its own content and sizes
 * itself for a RecyclerView by tab mode. It also has a factory method that builds the tab item
 * views used by the badge view holder. Setting tabMode swaps the layout params and asks for a new
 * layout.
 */
package com.telvilia.mobile.commonui.rds.viewtype

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSize
import com.telvilia.mobile.rds.units.imagetab.ImageTabItemDefaultView

class ImageTabWithBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each assignment replaces layoutParams and then calls requestLayout, so the new size is
     * measured on the next pass. The initial 0 does not run the setter, so no RecyclerView params
     * are set until a value is assigned.
     */
    var tabMode: Int = 0
        set(value) {
            field = value
            updateLayoutParams(value)
            requestLayout()
        }

    init {
        // attachToRoot is true, so the inflated views become children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.common_view_item_image_tab, this, true)
    }

    private fun updateLayoutParams(tabMode: Int) {
        // Mode 1 stretches the item to the full width
        if (tabMode == 1) {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getDimensionPixelSize(R.dimen.image_tab_item_height))
        } else {
            // Any other value, including 0, gives a fixed width and height taken from dimension
            // resources.
            layoutParams = RecyclerView.LayoutParams(context.getDimensionPixelSize(R.dimen.image_tab_item_width), context.getDimensionPixelSize(R.dimen.image_tab_item_height))
        }
    }

    companion object {
        @JvmStatic
        fun createTabItem(context: Context, tabMode: Int): ImageTabItemDefaultView {
            return ImageTabItemDefaultView(context).apply {
                this.tabMode = tabMode
            }
        }
    }
}
