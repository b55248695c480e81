/*
 * Builds the URL that the seller store web view opens, and drives the view and presenter when a
 * page is rendered, a search is reset or a category is picked. The model is the shared state:
 * updateFromDealList stores the web view URL, and renderPage reads it back through
 * buildFilteredUrl. updateFromDealList should therefore run before renderPage so the page opens
 * the current URL. The filtered URL is the target URL plus whichever of sourceType,
 * outboundShippingPlaceId and scrollViewType are non-blank.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.webView

import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus
import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode
import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref
import com.telvilia.mobile.domain.seller.kotlin.domain.store.SellerStorePagePresenter
import com.telvilia.mobile.domain.seller.kotlin.domain.store.SellerStorePageView
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageModel
import java.net.URI

class SellerStorePageWebView(
    private val view: SellerStorePageView,
    private val presenter: SellerStorePagePresenter,
    private val model: SellerStorePageModel
) {
    // Strips scheme and host so the remaining path can be put behind another host
    private fun resolveBaseUrl(): String {
        val uri = URI.create(model.webViewUrl)
        // A URL with no host, such as a relative path, is returned unchanged. Otherwise everything
        // after the scheme, "://" and host is kept, so the path and query survive.
        return if (uri.host.isNullOrBlank()) {
            model.webViewUrl
        } else {
            model.webViewUrl.substringAfter(uri.scheme + "://" + uri.host)
        }
    }

    private fun buildPrefixedUrl(): String = EngSharedPref.getWebViewHost() + resolveBaseUrl()

    /**
     * Only when the view reports a next page is the path moved onto the host from EngSharedPref.
     * Otherwise the model URL is opened as it is.
     */
    private fun resolveTargetUrl(): String =
        if (view.hasNextPage()) buildPrefixedUrl() else model.webViewUrl

    private fun buildFilteredUrl(): String {
        // A blank model URL gives an empty string, so no query parameters are built onto it.
        if (model.webViewUrl.isBlank()) return ""

        val targetUrl = resolveTargetUrl()
        val uri = URI.create(targetUrl)

        val urlBuilder = StringBuilder(targetUrl)
        // Uses "&" when the target already carries a query, so existing parameters are kept, and
        // "?" otherwise.
        if (uri.query.isNullOrBlank()) {
            urlBuilder.append("?")
        } else {
            urlBuilder.append("&")
        }

        // Each parameter that is added ends with "&", so the builder always ends with exactly one
        // separator character.
        if (model.sourceType.isNotBlank()) {
            urlBuilder.append("sourceType=" + model.sourceType + "&")
        }
        if (model.outboundShippingPlaceId.isNotBlank()) {
            urlBuilder.append("outboundShippingPlaceId=" + model.outboundShippingPlaceId + "&")
        }
        if (model.scrollViewType.isNotBlank()) {
            urlBuilder.append("scrollViewType=" + model.scrollViewType + "&")
        }

        // Drops that last character. With no parameters this removes the lone "?" or "&". With an
        // existing query "a=1" and sourceType "x", "...?a=1&sourceType=x&" becomes
        // "...?a=1&sourceType=x".
        return urlBuilder.substring(0, urlBuilder.length - 1)
    }

    /**
     * Clears the entity list and takes the response's web view URL. The !! throws if the response
     * has no web view URI.
     */
    fun updateFromDealList(dealListVO: DealListVO, loadNext: Boolean) = with(model) {
        entityList = arrayListOf()
        webViewUrl = dealListVO.requestUris.webView!!
    }

    fun renderPage(loadNext: Boolean) = with(view) {
        updateFilterLoadingStatus(FilterLoadingStatus.DONE)
        showProgress()
        hideEmptyView()
        setSearchViewMode(SearchViewMode.SEARCH)
        animateTopButton(false)
        showSearchKeyword(model.searchKeyword)
        openWebView(buildFilteredUrl())
        // The presenter's view setup runs only on the first render after a landing. The flag is
        // then cleared so later renders skip it.
        if (model.isScpLanding) {
            presenter.setupViews()
            model.isScpLanding = false
        }
    }

    fun onSearchReset() = with(view) {
        model.nextPageKey = ""
        animateTopButton(true)
        updateFilterLoadingStatus(FilterLoadingStatus.DONE)
        updateSelectedFilters(presenter.getCategoryQuery(), presenter.getSelectedFilterNames())
        presenter.setupHeader()
    }

    fun onCategorySelected() {
        // If a filter is selected in the category group, it becomes the model's sub-category and
        // its id becomes the category id. With no group or no selection, an empty name and id are
        // passed on.
        val filters = model.categoryGroup?.filters
        val subCategory = FilterUtil.getSelectedFilter(filters)?.apply {
            model.selectedSubCategoryFilter = this
            model.categoryId = this.id
        }

        // Filter selections, the target filter and the paging key are reset before the category
        // page opens. The presenter is told of the category only when a sub-category was found.
        presenter.clearFilterSelections()
        model.targetFilter = ""
        model.nextPageKey = ""
        view.animateTopButton(false)
        view.updateFilterLoadingStatus(FilterLoadingStatus.DONE)
        view.openCategoryPage(
            if (subCategory == null) "" else subCategory.name,
            if (subCategory == null) "" else subCategory.id,
            presenter.getCategoryQuery()
        )
        presenter.loadExtraFilters()
        subCategory?.let { presenter.onCategorySelected(it) }
    }
}
