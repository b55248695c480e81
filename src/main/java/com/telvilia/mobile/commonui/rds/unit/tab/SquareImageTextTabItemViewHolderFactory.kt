/*
 * Builds list view holders for square image-and-text tabs: the factory creates a
 * SquareImageTextTabItemView for the given tab mode and wraps it, and the holder passes each
 * matching entry and the current colors to that view.
 */
package com.telvilia.mobile.commonui.rds.unit.tab

import android.view.ViewGroup
import com.telvilia.mobile.rds.units.commonlist.RdsBaseListEntry
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolder
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory
import com.telvilia.mobile.rds.units.imagetab.ImageTabColorInterface
import com.telvilia.mobile.rds.units.imagetab.ImageTabColors
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

class SquareImageTextTabItemViewHolderFactory(private val tabMode: Int) : RdsBaseViewHolderFactory<ImageTabItem> {
    override fun createViewHolder(parent: ViewGroup): RdsBaseViewHolder<ImageTabItem> {
        return with(SquareImageTextTabItemView.create(parent.context, tabMode)) {
            ImageTextTabItemViewHolder(this)
        }
    }

    class ImageTextTabItemViewHolder(private val view: SquareImageTextTabItemView) :
            RdsBaseViewHolder<ImageTabItem>(view), ImageTabColorInterface {

        /**
         * Starts null and is read on every onBind, so colors assigned before a bind are used for
         * that bind.
         */
        override var imageTabColors: ImageTabColors? = null

        /**
         * For entries that are not SquareImageTextTabItem the as? cast yields null, so run is
         * skipped and the view is left unchanged.
         */
        override fun onBind(item: RdsBaseListEntry) {
            (item as? SquareImageTextTabItemCustomizer.SquareImageTextTabItem)?.run {
                view.bind(this, imageTabColors)
            }
        }
    }
}
