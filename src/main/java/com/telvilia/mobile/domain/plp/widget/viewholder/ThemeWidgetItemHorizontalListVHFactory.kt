/*
 * Single-row variant of the theme item section. It is the same full-width
 * ThemeWidgetItemsPageSectionView, with its placeholder text from the factory's textAttributes,
 * and its inner list scrolls on a horizontal LinearLayoutManager. Binding, padding and click
 * handling all come unchanged from ThemeWidgetItemsListVH.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.plp.widget.ThemeWidgetItemsPageSectionView

/**
 *  Theme Item 가로 스크롤 있는 경우
 */
class ThemeWidgetItemHorizontalListVHFactory : ThemeWidgetItemListVHFactory() {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val context = parent.context
        val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

        val view = ThemeWidgetItemsPageSectionView(context).apply {
            setNoItemPlaceHolder(textAttributes)
            layoutParams = params
        }

        return VH(view)
    }

    class VH(horizontalSectionView: ThemeWidgetItemsPageSectionView)
        : ThemeWidgetItemsListVH(horizontalSectionView) {
        /**
         * A new layout manager is built on each call, and the item argument does not change it.
         */
        override fun createLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            val layoutManager = LinearLayoutManager(pageSectionView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            return layoutManager
        }
    }
}
