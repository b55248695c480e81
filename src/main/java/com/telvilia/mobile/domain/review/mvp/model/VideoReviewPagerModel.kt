/*
 * Collects video review items across pages for a pager. `applyFocusedPage` loads a page and also
 * sets the autoplay limit and title, and expands the focused item. `appendReviews` adds later
 * pages and returns only the new items. Both overwrite `nextPageUri`, so passing null data clears
 * it.
 */
package com.telvilia.mobile.domain.review.mvp.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.review.common.model.dto.ProductVideoReviewItemVO
import com.telvilia.mobile.domain.review.common.model.dto.ProductVideoReviewListVO

class VideoReviewPagerModel {
    val reviewItems = ArrayList<ProductVideoReviewItemVO>()
    var isLoaded = false
    var maxAutoPlayCount = 0
    var titleAttributes: List<TextAttributeVO>? = null
    val reviewCount: Int
        get() = reviewItems.size
    var nextPageUri: String? = null
    fun appendReviews(data: ProductVideoReviewListVO?) : List<ProductVideoReviewItemVO>? {
        nextPageUri = data?.nextPageRequestUri
        // Returns only this page's items, or null when there is no list, so the caller can insert
        // just the new ones.
        return data?.reviewList?.let {
            reviewItems.addAll(it)
            it
        }
    }
    fun applyFocusedPage(data: ProductVideoReviewListVO?){
        nextPageUri = data?.nextPageRequestUri
        data?.reviewList?.let {
            // A negative index means no item is focused, and an index past the end gives null, so
            // in both cases nothing is expanded.
            if (data.focusedItemIndex >= 0) {
                it.elementAtOrNull(data.focusedItemIndex)?.apply {
                    isExpanded = true
                }
            }
            reviewItems.addAll(it)
        }
        // Null data resets the autoplay limit to 0 and the title to null.
        maxAutoPlayCount = data?.maxAutoPlayVideoCount ?: 0
        titleAttributes = data?.title
    }
}
