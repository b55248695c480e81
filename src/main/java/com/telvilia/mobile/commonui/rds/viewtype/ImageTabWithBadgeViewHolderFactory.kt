/*
 * Creates badge-capable image tab view holders whose item views all get the mode given at
 * construction.
 */
package com.telvilia.mobile.commonui.rds.viewtype

import android.view.ViewGroup

import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolder
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

class ImageTabWithBadgeViewHolderFactory(private val tabMode: Int) : RdsBaseViewHolderFactory<ImageTabItem> {

    override fun createViewHolder(parent: ViewGroup): RdsBaseViewHolder<ImageTabItem> {
        val context = parent.context
        // parent only supplies the context; the new view is not attached to it here.
        return ImageTabWithBadgeViewHolder(ImageTabWithBadgeView.createTabItem(context, tabMode))
    }
}
