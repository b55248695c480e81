/*
 * Creates tab cells whose views are built with the factory's tabMode. Each holder binds only
 * entries of the arrowed customizer's RoundedImageTabItem class and ignores other entries. Colors
 * set through imageTabColors are stored in the holder and passed to the view on every bind, so a
 * change shows on the next onBind.
 */
package com.telvilia.mobile.commonui.rds.unit.tab

import android.view.ViewGroup
import com.telvilia.mobile.commonui.rds.unit.tab.ImageTextArrowedAsyncTabItemCustomizer.RoundedImageTabItem
import com.telvilia.mobile.rds.units.commonlist.RdsBaseListEntry
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolder
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory
import com.telvilia.mobile.rds.units.imagetab.ImageTabColorInterface
import com.telvilia.mobile.rds.units.imagetab.ImageTabColors
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

class ImageTextArrowedAsyncTabItemViewHolderFactory(private val tabMode: Int) : RdsBaseViewHolderFactory<ImageTabItem> {
    override fun createViewHolder(parent: ViewGroup): RdsBaseViewHolder<ImageTabItem> {
        return ImageTextArrowedAsyncTabItemView.createView(parent.context, tabMode).let { ImageTextArrowedAsyncTabItemViewHolder(it) }
    }

    class ImageTextArrowedAsyncTabItemViewHolder(private val view: ImageTextArrowedAsyncTabItemView) : RdsBaseViewHolder<ImageTabItem>(view), ImageTabColorInterface {
        /**
         * Null until assigned; while null the view uses its own default colors.
         */
        private var tabColors: ImageTabColors? = null

        override fun onBind(item: RdsBaseListEntry) {
            (item as? RoundedImageTabItem)?.let {
                view.bindItem(it, tabColors)
            }
        }

        override var imageTabColors: ImageTabColors?
            get() = tabColors
            set(imageTabColors) {
                this.tabColors = imageTabColors
            }
    }

}
