/*
 * Each call builds a new view through ImageTabItemArrowedBorderView.create, using the parent's
 * context and this factory's fixed tabMode. Every item from one factory therefore gets the same
 * sizing. The view is then wrapped in an ImageTabItemArrowedBorderViewHolder.
 */
package com.telvilia.mobile.commonui.rds.viewtype.imagetab.imagetabitemarrowedborder

import android.view.ViewGroup
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolder
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

class ImageTabItemArrowedBorderViewHolderFactory(private val tabMode: Int) : RdsBaseViewHolderFactory<ImageTabItem> {
    override fun createViewHolder(parent: ViewGroup): RdsBaseViewHolder<ImageTabItem> {
        return with(ImageTabItemArrowedBorderView.create(parent.context, tabMode)) {
            ImageTabItemArrowedBorderViewHolder(this)
        }
    }
}
