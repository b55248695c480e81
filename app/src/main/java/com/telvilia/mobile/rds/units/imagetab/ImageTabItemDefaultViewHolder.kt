package com.telvilia.mobile.rds.units.imagetab

import android.view.View
import com.telvilia.mobile.rds.units.commonlist.RdsBaseListEntry
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolder

/**
 * Holder of an image tab item. It keeps the colors the adapter hands it and marks the item view
 * selected when the item is.
 */
open class ImageTabItemDefaultViewHolder(itemView: View) : RdsBaseViewHolder<ImageTabItem>(itemView), ImageTabColorInterface {

    private var colors: ImageTabColors? = null

    override var imageTabColors: ImageTabColors?
        get() = colors
        set(imageTabColors) {
            colors = imageTabColors
        }

    override fun onBind(item: RdsBaseListEntry) {
        (item as? ImageTabItem)?.let { onBind(it) }
    }

    open fun onBind(item: ImageTabItem) {
        itemView.isSelected = item.isSelected
    }
}
