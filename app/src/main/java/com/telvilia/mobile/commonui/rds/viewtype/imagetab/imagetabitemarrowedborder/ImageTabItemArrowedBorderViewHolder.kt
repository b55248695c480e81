/*
 * Binds an image tab item through the default holder, then colors the triangle indicator. The
 * selected state maps to imageTabColors' indicatorColor, or 0 when no colors are set. The
 * unselected state maps to android.R.color.transparent.
 */
package com.telvilia.mobile.commonui.rds.viewtype.imagetab.imagetabitemarrowedborder

import android.view.View
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.extension.imagetabitem.TriangleView
import com.telvilia.mobile.rds.parts.util.toColorStateList
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem
import com.telvilia.mobile.rds.units.imagetab.ImageTabItemDefaultViewHolder

class ImageTabItemArrowedBorderViewHolder(
        itemView: View
) : ImageTabItemDefaultViewHolder(itemView) {

    private val triangleView: TriangleView = itemView.findViewById(R.id.triangle_view)

    override fun onBind(item: ImageTabItem) {
        super.onBind(item)
        triangleView.run {
            color = toColorStateList(
                    intArrayOf(android.R.attr.state_selected) to (imageTabColors?.indicatorColor ?: 0),
                    intArrayOf(-android.R.attr.state_selected) to android.R.color.transparent)
            // The item's selection flag picks which of the two color-state entries the triangle
            // shows.
            isSelected = item.isSelected
        }
    }
}
