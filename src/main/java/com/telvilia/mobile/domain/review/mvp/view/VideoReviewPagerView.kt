/*
 * Declares what a presenter can drive on a paged video review screen: replace or append pages, set
 * the title and auto-play limit, toggle loading, empty, error and has-more states, and scroll to a
 * given item.
 */
package com.telvilia.mobile.domain.review.mvp.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.review.common.model.dto.ProductVideoReviewItemVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface VideoReviewPagerView : MvpView {
    fun setErrorVisible(hasError: Boolean)

    fun setTitle(title: List<TextAttributeVO>?)

    fun setPageData(pageDataList: List<ProductVideoReviewItemVO>?)

    fun addPageData(pageDataList: List<ProductVideoReviewItemVO>?)

    fun setMaxAutoPlayCount(maxAutoPlayCount: Int)

    fun showLoading()

    fun hideLoading()

    fun setHasMore(hasMore: Boolean)

    fun showEmpty()

    fun hideEmpty()

    fun scrollToPosition(itemPosition: Int)
}
