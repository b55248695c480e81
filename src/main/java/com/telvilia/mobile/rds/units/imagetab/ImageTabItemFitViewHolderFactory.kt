package com.telvilia.mobile.rds.units.imagetab

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolder
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory

/**
 * Builds an image tab holder whose item fills the width it is given, whatever the tab mode.
 */
class ImageTabItemFitViewHolderFactory : RdsBaseViewHolderFactory<ImageTabItem> {
    override fun createViewHolder(parent: ViewGroup): RdsBaseViewHolder<ImageTabItem> {
        val view = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ImageTabItemDefaultViewHolder(view)
    }
}
