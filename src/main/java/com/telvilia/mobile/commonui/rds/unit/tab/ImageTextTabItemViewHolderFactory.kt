/*
 * Builds list view holders for image-text tabs. Each holder wraps an ImageTextTabItemView created
 * with the factory's tab mode, so every holder from one factory shares that mode. Binding passes
 * the entry and the holder's imageTabColors to the view, but only for
 * ImageTextTabItemCustomizer.RoundedImageTabItem entries. Any other entry type is ignored and
 * leaves the view as it was.
 */
package com.telvilia.mobile.commonui.rds.unit.tab

import android.view.ViewGroup
import com.telvilia.mobile.rds.units.commonlist.RdsBaseListEntry
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolder
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory
import com.telvilia.mobile.rds.units.imagetab.ImageTabColorInterface
import com.telvilia.mobile.rds.units.imagetab.ImageTabColors
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

class ImageTextTabItemViewHolderFactory(private val tabMode: Int) : RdsBaseViewHolderFactory<ImageTabItem> {
    override fun createViewHolder(parent: ViewGroup): RdsBaseViewHolder<ImageTabItem> {
        val context = parent.context
        return ImageTextTabItemViewHolder(ImageTextTabItemView.create(context, tabMode))
    }

    class ImageTextTabItemViewHolder(private val view: ImageTextTabItemView) : RdsBaseViewHolder<ImageTabItem>(view), ImageTabColorInterface {
        override var imageTabColors: ImageTabColors? = null

        override fun onBind(item: RdsBaseListEntry) {
            when (item) {
                is ImageTextTabItemCustomizer.RoundedImageTabItem -> {
                    // Colors may not have been set yet; the view then uses its own defaults
                    view.bind(item, this.imageTabColors)
                }
            }
        }
    }
}
