/*
 * Tells DiffUtil how old and new recent-keyword lists line up. areItemsTheSame matches keyword
 * items on keyword, categoryId, subTitle and deeplink, and matches attribute rows on the keyword
 * they wrap. areContentsTheSame compares more fields, so a change limited to those extra fields
 * gives a change event on the same row rather than a removal and insertion.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter

import androidx.recyclerview.widget.DiffUtil
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeRecentKeywordVO

class SearchRecentKeywordDiffUtil(
    private val oldItems: List<AutoCompleteVO>,
    private val newItems: List<AutoCompleteVO>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when {
            oldItem is RecentKeywordWithCategoryVO && newItem is RecentKeywordWithCategoryVO -> areRecentKeywordIdentitiesEqual(oldItem, newItem)
            // Items of different classes, and every class not listed, fall back to equals.
            oldItem is AutoCompleteAttributeRecentKeywordVO && newItem is AutoCompleteAttributeRecentKeywordVO -> areRecentKeywordIdentitiesEqual(oldItem.recentKeyword, newItem.recentKeyword)
            else -> oldItem == newItem
        }
    }

    /**
     * This runs only for pairs that areItemsTheSame matched, so it decides whether the row is
     * redrawn in place.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when {
            oldItem is RecentKeywordWithCategoryVO && newItem is RecentKeywordWithCategoryVO -> areRecentKeywordContentsEqual(oldItem, newItem)
            oldItem is AutoCompleteAttributeRecentKeywordVO && newItem is AutoCompleteAttributeRecentKeywordVO -> {
                // Attribute rows also compare showBottomDivider, so toggling the divider alone
                // still counts as a content change.
                areRecentKeywordContentsEqual(oldItem.recentKeyword, newItem.recentKeyword) &&
                        oldItem.showBottomDivider == newItem.showBottomDivider
            }
            else -> oldItem == newItem
        }
    }

    private fun areRecentKeywordIdentitiesEqual(
        oldItem: RecentKeywordWithCategoryVO,
        newItem: RecentKeywordWithCategoryVO
    ): Boolean {
        // Example: the same keyword with categoryId changing from 1 to 2 is not the same item, so
        // DiffUtil reports a removal and an insertion instead of a change.
        return oldItem.keyword == newItem.keyword &&
                oldItem.categoryId == newItem.categoryId &&
                oldItem.subTitle == newItem.subTitle &&
                oldItem.deeplink == newItem.deeplink
    }

    private fun areRecentKeywordContentsEqual(
        oldItem: RecentKeywordWithCategoryVO,
        newItem: RecentKeywordWithCategoryVO
    ): Boolean {
        // Example: a keyword whose campaignId changes while keyword, categoryId, subTitle and
        // deeplink stay the same is the same item with changed contents, so only that row is
        // rebound.
        return oldItem.keyword == newItem.keyword &&
                oldItem.categoryId == newItem.categoryId &&
                oldItem.campaignId == newItem.campaignId &&
                oldItem.filterValue == newItem.filterValue &&
                oldItem.isValidFreshCategoryFilter == newItem.isValidFreshCategoryFilter &&
                oldItem.isEnableRocketFreshSearch == newItem.isEnableRocketFreshSearch &&
                oldItem.subTitle == newItem.subTitle &&
                oldItem.subSourceType == newItem.subSourceType &&
                oldItem.deeplink == newItem.deeplink
    }
}
