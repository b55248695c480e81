/*
 * Display operations for the collection list main page: search bar and keyword, category tabs,
 * load status, page type and navigation. SellerCollectionListPageMainPresenter drives it. For
 * example, it clears categories on attach and selects a tab when a category item is clicked.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp

import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SclpPageType
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView
import com.telvilia.mobile.foundation.mvp.MvpView

interface SellerCollectionListPageMainView : MvpView {
    fun setSearchVisible(isVisible: Boolean)
    fun showSearchKeyword(keyword: String)
    fun hideSearchBar()
    fun onLoadResult(loadSuccess: Boolean)
    fun hideProgress()
    fun showSearchHint(searchKeyword: String)
    fun updateTitle(title: String?)
    fun selectCategoryTab(position: Int)
    fun updatePageType(pageType: SclpPageType)
    fun showLoadStatus(mode: SellerListEmptyView.LoadStatus)
    fun clearCategories()
    fun showActivityFirst(loadActivityFirst: Boolean)
    /**
     * The list is nullable, so an implementation must accept null as well as an empty list.
     */
    fun showCategories(categories: List<LinkVO>?)
    fun navigateToPage(pageType: SclpPageType, title: String, categoryId: String)
}
