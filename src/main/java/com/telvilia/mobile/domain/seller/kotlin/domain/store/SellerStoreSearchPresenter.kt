/*
 * A search-page variant of the seller store presenter that fills in the base presenter's hooks,
 * most of them as empty no-ops. The hooks it does use either send analytics events through
 * logHandler or adjust the view. Page views, back clicks and search clicks are each sent as built
 * schema events carrying the model's vendor id, plus the outbound shipping place id for page views
 * and searches. On restore, the web-view search result page type reloads data, while any other
 * page type only puts the saved keyword back into the view.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store

import android.view.View
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.common.kotlin.SellerStorePageType
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageData
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSearchBackClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSearchPageView
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSearchSearchClick
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.tti.TtiLogger

class SellerStoreSearchPresenter(
    sellerStorePageData: SellerStorePageData,
    sellerStorePageInteractor: SellerStorePageInteractor,
    logHandler: LogHandlerInterface,
    resourceWrapper: ResourceWrapper,
    simpleLatencyLogger: SimpleLatencyLogger?,
    internalLog: InternalLog
) : SellerStorePagePresenter(
    sellerStorePageData,
    sellerStorePageInteractor,
    logHandler,
    resourceWrapper,
    simpleLatencyLogger,
    internalLog
){

    /**
     * Returns no TTI logger, unlike the sub-category presenter, which returns the latency logger's
     * one.
     */
    override fun getTtiLogger(): TtiLogger? {
        return null
    }

    override fun reloadData() {
    }

    override fun updateView() {
    }

    override fun initialize() {
    }

    override fun setupViews() {
    }

    /**
     * Here this hook only sends the back-click analytics event with the vendor id; it attaches no
     * view listeners.
     */
    override fun setupListeners() {
        logHandler.send(
            SspSearchBackClick.newBuilder()
                .setVendorId(model.vendorId)
                .build()
        )
    }

    override fun setupHeader() {
    }

    override fun refreshFilter() {
    }

    override fun onCategorySelected(selectedCategoryFilter: FilterVO) {
    }

    override fun onPageDataReady() {
    }

    override fun resumeTracking() {
        logHandler.send(
            SspSearchPageView.newBuilder()
                .setVendorId(model.vendorId)
                .setOutboundShippingPlaceId(model.outboundShippingPlaceId)
                .build()
        )
    }

    override fun restoreState(isRestored: Boolean) {
        // Only the web-view search result page reloads its data; every other page type just shows
        // the stored keyword.
        if (SellerStorePageType.SELLER_STORE_SEARCH_RESULT_WEB_VIEW == model.pageType) {
            loadData(false)
        } else {
            view.showKeyword(model.searchKeyword)
        }
    }

    override fun onLoadComplete() {
    }

    override fun onScrolled(firstVisibleItem: Int) {
        // Any scroll hides the filter bar, whatever the first visible item is; the sub-category
        // presenter makes it visible instead.
        view.setFilterVisibility(View.GONE)
    }

    override fun stopLogging() {
    }

    override fun getListViewName(): String {
        // Example: sourceType "home" yields "home_sellerstore"; when orDefault falls back to its
        // default, the result is "none_sellerstore".
        return StringUtil.orDefault(model.sourceType, "none") + "_sellerstore"
    }

    /**
     * Sends a search-click event built entirely from model fields: vendor id, outbound shipping
     * place id and the model's search keyword.
     */
    override fun updateSearchKeyword(searchKeyword: String) {
        logHandler.send(
            SspSearchSearchClick.newBuilder()
                .setVendorId(model.vendorId)
                .setOutboundShippingPlaceId(model.outboundShippingPlaceId)
                .setKeyword(model.searchKeyword)
                .build()
        )
    }
}
