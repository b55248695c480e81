/*
 * A sub-category page variant of the seller store presenter that drives a latency logger through
 * start, reload, load-complete and stop, and tags its TTI logger with page and type attributes.
 * Most hooks send an analytics event keyed by the model's vendor id and category id. The page is
 * assembled in notifyWebViewLoaded. After the base handling, a first-page load switches the list
 * view type using the first entity. It then either fetches extra filters when none exist, or
 * refreshes the header index and shows the header. Finally it sets the title and rebuilds the
 * header through updateView. Several steps cast view and model to SellerStorePageView and
 * SellerStorePageModel, so those concrete types must be supplied.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store

import android.view.View
import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.kotlin.domain.util.SellerStoreFilterUtils
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderFilterEntity
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageData
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageModel
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubBackClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubCategoryItemClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubCategoryItemCloseClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubFilterItemClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubFilterResetClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubPageView
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog
import com.telvilia.mobile.tti.TtiLogger

class SellerStoreSubCategoryPresenter(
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

    override fun setupViews() {
    }

    override fun getTtiLogger(): TtiLogger? {
        // Because of the safe calls, a missing latency logger turns this hook and every other
        // latency hook in this class into a no-op.
        return latencyLogger?.getTtiLogger()
    }

    override fun reloadData() {
        latencyLogger?.markReload()
    }

    override fun onScrolled(firstVisibleItem: Int) {
        view.setFilterVisibility(View.VISIBLE)
    }

    override fun updateView() {
        // Builds a fresh header entity instead of reusing model.listHeaderEntity. The category
        // title and filter button come from the model, button visibility follows isButtonHide, the
        // list argument is empty and the close button is always requested.
        view.showHeaderFilter(
            SellerListHeaderFilterEntity(
                CommonViewType.SELLER_STORE_FILTER_HEADER,
                model.listHeaderEntity.categoryTitle,
                null,
                model.listHeaderEntity.filterButton,
                null,
                null,
                ArrayList(),
                null,
                button = model.listHeaderEntity.isButtonHide,
                needToShowCloseButton = true
            )
        )
    }

    override fun initialize() {
        latencyLogger?.startLogging()
        (latencyLogger?.getTtiLogger())?.let {
            it.putAttribute("page", "SELLER_STORE_SUB_K")
            it.putAttribute("type", "list")
        }
    }

    override fun setupListeners() {
        logHandler.send(
            SspSubBackClick.newBuilder()
                .setVendorId(model.vendorId)
                .setCategoryId(model.categoryId)
                .build()
        )
    }

    override fun setupHeader() {
        // Logs the presenter's current selectedFilterString as the clicked filter item.
        logHandler.send(
            SspSubFilterItemClick.newBuilder()
                .setVendorId(model.vendorId)
                .setCategoryId(model.categoryId)
                .setFilterItem(this.selectedFilterString)
                .build()
        )
    }

    override fun resumeTracking() {
        logHandler.send(
            SspSubPageView.newBuilder()
                .setCategoryId(model.categoryId)
                .setVendorId(model.vendorId)
                .build()
        )
    }

    override fun refreshFilter() {
        logHandler.send(
            SspSubFilterResetClick.newBuilder()
                .setVendorId(model.vendorId)
                .setCategoryId(model.categoryId)
                .build()
        )
    }

    override fun onCategorySelected(selectedCategoryFilter: FilterVO) {
        logHandler.send(
            SspSubCategoryItemClick.newBuilder()
                .setVendorId(model.vendorId)
                .setCategoryId(model.categoryId)
                .setSelectedCategoryId(selectedCategoryFilter.id)
                .setSelectedCategoryName(selectedCategoryFilter.name)
                .build()
        )
    }

    override fun onPageDataReady() {
        // When getSelectedFilter yields null, for example with no category group, empty strings
        // are logged for the selected id and name.
        val categoryFilter = FilterUtil.getSelectedFilter(model.categoryGroup?.filters)
        logHandler.send(
            SspSubCategoryItemCloseClick.newBuilder()
                .setVendorId(model.vendorId)
                .setCategoryId(model.categoryId)
                .setSelectedCategoryId(categoryFilter?.id ?: "")
                .setSelectedCategoryName(categoryFilter?.name ?: "")
                .build()
        )
    }

    override fun restoreState(isRestored: Boolean) {
        // Extra filters held in the model are pushed back to the view only when restoring; data is
        // reloaded in both cases.
        if (isRestored) {
            (view as SellerStorePageView).setExtraFilters((model as SellerStorePageModel).filterList)
        }
        loadData(false)
    }

    override fun onLoadComplete() {
        latencyLogger?.markLoadComplete()
    }

    override fun stopLogging() {
        latencyLogger?.stopLogging()
    }

    override fun notifyWebViewLoaded(loadNext: Boolean) {
        super.notifyWebViewLoaded(loadNext)

        // Only a first-page load changes the view type; getOrNull(0) passes null when the entity
        // list is empty.
        if (!loadNext) {
            changeViewType(model.listType, (model as SellerStorePageModel).entityList.getOrNull(0))
        }

        // With no filters yet, extra filters are fetched and the header is not shown here.
        // Otherwise header indices are updated with bundleProductText and the model's header
        // entity is shown.
        if ((model as SellerStorePageModel).filterList.isEmpty()) {
            loadExtraFilters()
        } else {
            SellerStoreFilterUtils.updateHeaderIndex(model as SellerStorePageModel, this.bundleProductText)
            view.showHeaderFilter(model.listHeaderEntity)
        }
        view.setTitle(model.title)
        // updateView runs last, so its header entity with the close button is the final
        // showHeaderFilter call on every path through this method.
        updateView()
    }

    override fun getListViewName(): String {
        // A fixed name, unlike the search presenter, which derives its name from sourceType.
        return "sellerstore_sub"
    }

    override fun updateSearchKeyword(searchKeyword: String) {
    }
}
