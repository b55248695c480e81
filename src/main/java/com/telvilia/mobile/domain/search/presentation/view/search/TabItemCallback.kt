/*
 * Tells DiffUtil whether two search tabs match. Tabs of different type never match, and for
 * entity-list and selection-tab data the check compares their lists. areContentsTheSame reuses
 * areItemsTheSame, so DiffUtil gets the same answer to both questions.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

import androidx.recyclerview.widget.DiffUtil
import com.telvilia.mobile.common.dto.product.SearchTabDataVO
import com.telvilia.mobile.common.dto.product.SearchTabVO

internal class TabItemCallback : DiffUtil.ItemCallback<SearchTabVO>() {
    override fun areItemsTheSame(oldItem: SearchTabVO, newItem: SearchTabVO): Boolean {
        if (oldItem.type != newItem.type) return false
        val oldData = oldItem.data
        val newData = newItem.data
        if (oldData is SearchTabDataVO.SearchTabDataEntityList && newData is SearchTabDataVO.SearchTabDataEntityList) {
            // Entity lists of different length make the tabs differ before any element comparison.
            if (oldData.productListData.entityList.size != newData.productListData.entityList.size) return false
            val diff = oldData.productListData.entityList.intersect(newData.productListData.entityList)
            return diff.isEmpty()
        }
        if (oldData is SearchTabDataVO.SearchTabDataWithSelectionTab && newData is SearchTabDataVO.SearchTabDataWithSelectionTab) {
            return oldData.fillTab.tabItems == newData.fillTab.tabItems
        }
        // Any other mix of data kinds counts as the same once the types are equal.
        return true
    }

    override fun areContentsTheSame(oldItem: SearchTabVO, newItem: SearchTabVO): Boolean {
        return areItemsTheSame(oldItem, newItem)
    }
}
