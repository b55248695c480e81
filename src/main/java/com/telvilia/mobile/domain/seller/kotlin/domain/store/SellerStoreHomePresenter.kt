/*
 * Store-home presenter built on the shared store page presenter. At construction it writes a
 * search-filter URL and the scroll view type into the model. Latency tracking goes through the
 * optional latencyLogger: initialize starts it, reloadData and onLoadComplete mark steps, and
 * stopLogging ends it. After the web view loads, a first page sets the title and view type, and
 * then either extra filters are fetched or the header filter is rebuilt from the model's filter
 * list. Several lifecycle overrides only send tracking events.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store

import android.view.View
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.kotlin.domain.util.SellerStoreFilterUtils
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderFilterEntity
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageData
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.scp.ScpUrlParamsBuilder
import com.telvilia.mobile.domain.seller.store.v2.schema.SspExternalLink
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeBackClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeFilterItemClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeFilterResetClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomePageView
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.tti.TtiLogger
import java.util.Locale

class SellerStoreHomePresenter(sellerStorePageData: SellerStorePageData,
                               sellerStorePageInteractor: SellerStorePageInteractor,
                               logHandler: LogHandlerInterface,
                               resourceWrapper: ResourceWrapper,
                               simpleLatencyLogger: SimpleLatencyLogger?,
                               internalLog: InternalLog) :
    SellerStorePagePresenter(sellerStorePageData, sellerStorePageInteractor, logHandler, resourceWrapper, simpleLatencyLogger, internalLog) {

    init {
        // This runs after the superclass constructor, so model() already exists; filterUrl depends
        // on the vendor and outbound shipping place from the page data.
        model().run {
            this.filterUrl = buildFilterUrl(sellerStorePageData.vendorId, sellerStorePageData.outboundShippingPlaceId)
            scrollViewType = sellerStorePageData.scrollViewType
        }
    }

    private fun buildFilterUrl(vendorId: String, outboundShippingPlaceId: String?) =
            "/v3/search-filter" + ScpUrlParamsBuilder().apply {
                setVendorId(vendorId)
                setOutboundShippingPlaceId(outboundShippingPlaceId)
            }.build()

    /**
     * Returns null when no latency logger was supplied.
     */
    override fun getTtiLogger(): TtiLogger? = latencyLogger?.ttiLogger()

    /**
     * Prefixes the name with sourceType and falls back to "none" through defaultIfEmpty, so an
     * empty sourceType gives "none_sellerstore".
     */
    override fun getListViewName(): String = "${StringUtil.defaultIfEmpty(model().sourceType, "none")}_sellerstore"

    override fun onCategorySelected(selectedCategoryFilter: FilterVO) {
    }

    override fun reloadData() {
        latencyLogger?.markReload()
    }

    override fun onPageDataReady() {
    }

    override fun onScrolled(firstVisibleItem: Int) {
        // The filter bar shows only when the first visible item is not 0 and is at least
        // indexExposeFilter. For example, with indexExposeFilter 3, items 0 to 2 hide it and items
        // from 3 on show it. INVISIBLE keeps the bar's layout space.
        view().setFilterVisibility(if (firstVisibleItem != 0 && firstVisibleItem > model().indexExposeFilter - 1) View.VISIBLE else View.INVISIBLE)

        // Only default customization switches titles: position 0 shows the generic seller store
        // text and position 1 shows the store title. Other positions keep whichever title was set
        // last.
        if (model().isDefaultCustomization) {
            when (firstVisibleItem) {
                0 -> view().setTitle(resourceWrapper.getString(R.string.seller_store))
                1 -> view().setTitle(model().title)
                else -> {}
            }
        }

    }

    override fun updateView() {
        // Rebuilds the header filter from the checkbox, filter button, hide flag and logging in
        // listHeaderEntity, with the header itself hidden and an empty item list.
        view().showHeaderFilter(SellerListHeaderFilterEntity(CommonViewType.SELLER_STORE_FILTER_HEADER, null, model().listHeaderEntity.checkBox, model().listHeaderEntity.filterButton, null, null, ArrayList(), null, isButtonHide = model().listHeaderEntity.isButtonHide, isHeaderHide = true, logging = model().listHeaderEntity.logging))
    }

    override fun updateSearchKeyword(searchKeyword: String) {
    }

    override fun setupViews() {
        view().scrollToPosition3(findSelectedViewTypeIndex())
    }

    override fun initialize() {
        latencyLogger?.startTracking()
        latencyLogger?.ttiLogger()?.apply {
            // The page attribute depends on whether a scroll view type was set (non-blank).
            addAttribute("page", if (model().scrollViewType.isNotBlank()) "SELLER_STORE_HOME_CONSOLIDATE_K" else "SELLER_STORE_HOME_K")
            addAttribute("type", "list")
        }
    }

    override fun notifyWebViewLoaded(loadNext: Boolean) {
        // The parent's handling runs first, and the steps below read the model after it.
        super.notifyWebViewLoaded(loadNext)

        if (!loadNext) {
            // Only a first page gets this; the first entity is passed, or null when the list is
            // empty.
            changeViewType(model().listType, model().entityList.getOrNull(0))

            if (model().isDefaultCustomization) {
                view().setTitle(resourceWrapper.getString(R.string.seller_store))
            } else view().setTitle(model().title)
        }

        // With no filters in the model, extra filters are fetched; otherwise the header index is
        // recomputed and the stored header is shown.
        if (model().filterList.isEmpty()) {
            loadExtraFilters()
        } else {
            SellerStoreFilterUtils.updateHeaderIndex(model(), bundleProductTextValue)
            view().showHeaderFilter(model().listHeaderEntity)
        }

        // This runs after both branches, so its header entity is the last one passed to
        // showHeaderFilter.
        updateView()
    }

    override fun setupListeners() {
        logHandler.log(
                SspHomeBackClick.newBuilder()
                        .setVendorId(model().vendorId)
                        .build()
        )
    }

    override fun setupHeader() {
        logHandler.log(
                SspHomeFilterItemClick.newBuilder()
                        .setVendorId(model().vendorId)
                        .setOutboundShippingPlaceId(model().outboundShippingPlaceId)
                        .setFilterItem(selectedFilterString)
                        .build()
        )
    }

    override fun resumeTracking() {
        logHandler.log(
                SspHomePageView.newBuilder()
                        .setVendorId(model().vendorId)
                        .setOutboundShippingPlaceId(model().outboundShippingPlaceId)
                        .setSourceType(model().sourceType.toLowerCase(Locale.getDefault()))
                        .setWebPcid(StringUtil.checkEmpty(model().webPcid))
                        .build()
        )
    }

    override fun stopLogging() {
        latencyLogger?.stopTracking()
    }

    override fun onLoadComplete() {
        latencyLogger?.markLoadComplete()
    }

    override fun restoreState(isRestored: Boolean) {
        // On restore, the saved filter list goes back to the view before the data reloads;
        // loadData(false) runs in both cases.
        if (isRestored) view().setExtraFilters(model().filterList)
        loadData(false)

        // The external-link event is sent only on a fresh start when sourceType equals
        // "custom_link" ignoring case, so restoring the page does not log it again.
        if (!isRestored && model().sourceType.isNotBlank() && "custom_link".equals(model().sourceType, ignoreCase = true)) {
            logHandler.log(
                    SspExternalLink.newBuilder()
                            .setVendorId(model().vendorId)
                            .setOutboundShippingPlaceId(model().outboundShippingPlaceId)
                            .setWebPcid(StringUtil.checkEmpty(model().webPcid))
                            .build()
            )
        }
    }

    override fun refreshFilter() {
        logHandler.log(
                SspHomeFilterResetClick.newBuilder()
                        .setVendorId(model().vendorId)
                        .build()
        )
    }
}
