package com.telvilia.mobile.rds.units.imagetab

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.rds.units.ImageTab
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolder
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory

/**
 * Builds image tab holders whose label wraps up to [TabInfo.maxLine] lines. The limit is read on
 * each bind, so the adapter's changes to the shared [tabInfo] reach existing holders.
 */
class ImageTabMultiLineViewHolderFactory(private val tabInfo: TabInfo) : RdsBaseViewHolderFactory<ImageTabItem> {
    override fun createViewHolder(parent: ViewGroup): RdsBaseViewHolder<ImageTabItem> {
        val width = if (tabInfo.tabMode == ImageTab.MODE_FIXED) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ImageTabMultiLineViewHolder(view, tabInfo)
    }

    class ImageTabMultiLineViewHolder(private val view: TextView, private val tabInfo: TabInfo) : ImageTabItemDefaultViewHolder(view) {
        override fun onBind(item: ImageTabItem) {
            super.onBind(item)
            view.maxLines = tabInfo.maxLine
            view.text = item.name
        }
    }
}
