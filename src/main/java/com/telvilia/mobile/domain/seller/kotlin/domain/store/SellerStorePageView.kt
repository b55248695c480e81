/*
 * Lists what the seller store presenter can do to its screen as an MvpView. This covers loading,
 * error and empty states, list refresh and scrolling, the filter drawer and header filters, and
 * the search keyword and keyboard. It also covers navigation to a category, the store home,
 * product detail or a web view, and sharing. hasNextPage is the one query; every other member is a
 * command with no return value.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store

import android.view.View

import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.seller.common.kotlin.SellerStorePageType
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderFilterEntity
import com.telvilia.mobile.foundation.mvp.MvpView

interface SellerStorePageView : MvpView {
    fun clearSearchFocus()
    /**
     * Returns the paging state held by the view implementation, which lets the presenter ask
     * whether another page can be loaded.
     */
    fun hasNextPage(): Boolean
    fun hideLoading()
    fun expandFilterGroup(expandGroup: Int)
    fun hideEmptyView()
    fun showErrorView()
    fun showSearchKeyword(searchKeyword: String)
    fun setExtraFilters(extraFilters: List<FilterGroupVO>)
    /**
     * Takes a FilterLoadingStatus value to report filter loading progress, despite the parameter
     * name.
     */
    fun updateFilterLoadingStatus(done: FilterLoadingStatus)
    fun refreshList()
    fun showProgress()
    fun closeDrawer()
    /**
     * Takes the same store identity fields as navigateToStoreHome and showSortOptions, with a
     * categoryId added.
     */
    fun navigateToCategory(pageType: SellerStorePageType, vendorId: String, vendorItemId: String, outboundShippingPlaceId: String, sourceType: String, brandKey: String, categoryId: String)
    fun setTitle(title: String)
    fun showItemOptions(listItemEntity: ListItemEntity, view: View?, sourceType: String)
    fun scrollToPosition(index: Int)
    fun showFilterGroup(filterGroup: FilterGroupVO)
    fun setSearchViewMode(searchViewMode: SearchViewMode)


    fun showHeaderFilter(headerEntity: SellerListHeaderFilterEntity)
    fun setFilterVisibility(visibility: Int)
    fun showKeyword(keyword: String)
    fun openCategoryPage(title: String, categoryId: String, selectedFilter: String)
    fun hideKeyboard()
    fun showContent()
    fun shareStore(shareVO: ShareVO)
    fun onRetry()
    fun navigateToStoreHome(pageType: SellerStorePageType, vendorId: String, vendorItemId: String, outboundShippingPlaceId: String, sourceType: String, brandKey: String)
    fun openWebView(webViewUrl: String)
    fun animateTopButton(fadeIn: Boolean)
    fun hideFilterPanel()
    fun showProductDetail(listItemEntity: ProductEntity)
    /**
     * The clicked view is passed along with the store identity fields.
     */
    fun showSortOptions(view: View, pageType: SellerStorePageType, vendorId: String, vendorItemId: String, outboundShippingPlaceId: String, sourceType: String, brandKey: String)
    fun scrollToTop()
    fun updateSelectedFilters(selectedFilter: String, selectedFilterNames: String)
}
