package com.telvilia.mobile.rds.units.imagetab

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.rds.units.ImageTab
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolder
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory

/**
 * Builds the default image tab holder. In fixed mode each item fills its grid cell; otherwise it
 * wraps its content.
 */
class ImageTabItemDefaultViewHolderFactory(private val tabMode: Int) : RdsBaseViewHolderFactory<ImageTabItem> {
    override fun createViewHolder(parent: ViewGroup): RdsBaseViewHolder<ImageTabItem> {
        val width = if (tabMode == ImageTab.MODE_FIXED) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        val view = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ImageTabItemDefaultViewHolder(view)
    }
}
