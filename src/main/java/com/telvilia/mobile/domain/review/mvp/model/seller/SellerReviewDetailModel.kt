/*
 * Keeps the paged seller review list state: the header, the next page key, the has-more flag and
 * the items gathered so far. Each page's results are fed in through the setters and addItems, and
 * the filter groups and popup info are read back from the header.
 */
package com.telvilia.mobile.domain.review.mvp.model.seller

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.domain.review.model.dto.SellerReviewHeaderVO
import com.telvilia.mobile.domain.review.model.dto.SellerReviewPopupInfoVO

class SellerReviewDetailModel {

    private var header: SellerReviewHeaderVO? = null

    private var nextPageKey: String? = null
    private var hasMore: Boolean = false

    private val items: ArrayList<CommonListEntity> = ArrayList()

    fun getFilterGroups(): List<FilterGroup> {
        val filterGroups = ArrayList<FilterGroup>()
        // Yields an empty list until a header is set, or when its shortcut or option is null, and
        // otherwise holds exactly one group.
        header?.shortcut?.let {
            it.option?.let { option ->
                filterGroups.add(option)
            }
        }
        return filterGroups
    }

    fun getHeader() = header

    fun getPopupInfo(): SellerReviewPopupInfoVO? = header?.popupInfo

    fun hasHeader() = header != null

    // The header is kept from the first page only
    fun setHeader(key: SellerReviewHeaderVO?) {
        // A null argument is ignored, and a header that is already set is never replaced.
        if (key != null && header == null) {
            header = key
        }
    }

    fun isHasMore() = hasMore

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun getNextPageKey() = nextPageKey

    fun setNextPageKey(nextPageKey: String?) {
        this.nextPageKey = nextPageKey
    }

    /**
     * Returns the live list, so any change the caller makes to it changes the model.
     */
    fun getItems(): ArrayList<CommonListEntity> = items

    fun addItems(items: List<CommonListEntity>?) {
        // Appends in call order without removing duplicates, and a null list adds nothing.
        items?.let {
            this.items.addAll(items)
        }
    }
}
