/*
 * Runs a seller store page: it turns model state into deal-list requests, writes each response
 * into the shared SellerStorePageModel, loads extra filters and routes user actions to
 * SellerStorePageView. The constructor copies the page data into the model and calls the
 * subclass's initialize hook. A load goes from loadData through createRequestData and
 * interactor.fetchDealList. A successful response then goes through applyDealList, which fills the
 * model, share info and filter state and builds a fresh web view, and finally through
 * notifyWebViewLoaded. The filter URL taken from that response drives loadExtraFilters. Impression
 * handlers keep the deepest logged rank per section in the model, and onPause sends those as
 * bypass logs.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store

import android.view.View
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil
import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.domainmodel.search.FilterValueType
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductContentType
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.common.kotlin.SellerStorePageType
import com.telvilia.mobile.domain.seller.common.kotlin.dto.SellerLinkShareVO
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.kotlin.domain.util.SellerStoreFilterUtils
import com.telvilia.mobile.domain.seller.kotlin.log.ByPassLogUtil
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SearchIndexLog
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderFilterEntity
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageData
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageModel
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageSaveData
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.webView.SellerStorePageWebView
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeShareItemClick
import com.telvilia.mobile.domain.seller.util.SellerShareBuilder
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.tti.TtiLogger

/**
 * Every handler reads and writes the one model returned by model(), so state set by one call
 * (nextPageKey, filterUrl, filterList, isCheckedPlace) is what later requests and views see.
 * Subclasses supply the abstract hooks for initialization, view refresh, logging and reloading.
 */
internal abstract class SellerStorePagePresenter(
    sellerStorePageData: SellerStorePageData,
    dataInteractor: SellerStorePageInteractor,
    val logHandler: LogHandlerInterface,
    val resourceWrapper: ResourceWrapper,
    val latencyLogger: SimpleLatencyLogger?,
    private val internalLog: InternalLog
) : MvpBasePresenterModel<SellerStorePageView, SellerStorePageModel>() {

    companion object

    /**
     * Read from the model on every access, so it always reflects the filter list last stored by
     * loadExtraFilters.
     */
    private val filterGroups: List<FilterGroupVO?>?
        get() = model().filterList

    abstract val listViewName: String

    abstract val ttiLogger: TtiLogger?

    val categoryQuery: String
        get() {
            // Example: if the selected filters give "X" and the sub-category id is "123", the
            // result is "X|CATEGORY:123". With no selected filters it is "CATEGORY:123". With a
            // null or blank sub-category id it is just "X", or "" when both are empty.
            val categoryQuery = FilterQueryStringUtil.makeFilterQueryString(FilterUtil.getSelectedFilters(filterGroups, true))
            val isCategoryQueryEmpty = model().selectedSubCategoryFilter?.id.isNullOrBlank()
            val categoryQuerySuffix = if (isCategoryQueryEmpty) {
                ""
            } else if (categoryQuery.isNullOrBlank()) {
                "CATEGORY:${model().selectedSubCategoryFilter?.id}"
            } else {
                "|CATEGORY:${model().selectedSubCategoryFilter?.id}"
            }
            return (categoryQuery ?: "") + categoryQuerySuffix
        }

    val bundleProductText: String
        get() = resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.filter_seller_store_bundle_product)

    /**
     * Replaced with a new instance on every successful deal-list response in applyDealList; it
     * stays null until the first one.
     */
    private var webView: SellerStorePageWebView? = null
    private val interactor: SellerStorePageInteractor

    init {
        // The interactor is assigned before initialize runs. initialize is abstract and is called
        // from this constructor, before any subclass property initializers, so overrides must not
        // rely on subclass state.
        this.interactor = dataInteractor
        updateModelFromPageData(sellerStorePageData)
        initialize()
    }

    /**
     * When requestUris is null, only filterUrl is cleared and the share fields keep their earlier
     * values. An empty filterUrl then feeds loadExtraFilters.
     */
    private fun updateShareInfo(dealListVO: DealListVO) {
        val requestUrisVO = dealListVO.requestUris
        if (requestUrisVO != null) {
            model().apply {
                filterUrl = requestUrisVO.searchFilter ?: ""
                shareImage = requestUrisVO.shareImage ?: ""
                shareScheme = requestUrisVO.shareScheme ?: ""
                shareMobileWeb = requestUrisVO.shareMobileWeb ?: ""
                shareWeb = requestUrisVO.shareWeb ?: ""
            }
        } else {
            model().filterUrl = ""
        }
    }

    /**
     * copy keeps every other field of the current model and replaces only the fields taken from
     * the page data, then installs the result with setModel.
     */
    private fun updateModelFromPageData(sellerStorePageData: SellerStorePageData) {
        setModel(
            model().copy(
                vendorId = sellerStorePageData.vendorId,
                vendorItemId = sellerStorePageData.vendorItemId,
                outboundShippingPlaceId = sellerStorePageData.outboundShippingPlaceId,
                sourceType = sellerStorePageData.sourceType,
                brandKey = sellerStorePageData.brandKey,
                categoryId = sellerStorePageData.categoryId,
                requestUrl = sellerStorePageData.requestUri,
                pageType = sellerStorePageData.pageType,
                webPcid = sellerStorePageData.webPcid
            )
        )
    }

    abstract fun initialize()

    abstract fun restoreState(isRestored: Boolean)

    // A non-OK response is not reported as empty; the caller still fails it on its rCode.
    private fun isEmptyExtraFilterResponse(response: JsonOnlySearchFilter?): Boolean {
        // A null response, or an OK response whose rdata is not an OnlySearchFilterVO or has no
        // extra filters, falls through to true.
        if (response != null) {
            if ("RET0000" != response.getrCode()) {
                return false
            }
            val data = response.rdata.let {
                if (it is OnlySearchFilterVO) it else null
            }
            if (!data?.extraFilters.isNullOrEmpty()) {
                return false
            }
        }

        return true
    }

    protected abstract fun stopLogging()

    abstract fun resumeTracking()

    abstract fun updateView()

    /**
     * Returns the index of the first entity whose view type name equals scrollViewType. Example:
     * with scrollViewType "DOUBLE_GRID" and a list whose second entry has that type, the result is
     * 1. It returns 0 when scrollViewType is blank, the list is empty or nothing matches.
     */
    fun findSelectedViewTypeIndex(): Int {
        if (model().scrollViewType.isBlank() || model().entityList.isEmpty()) {
            return 0
        }

        model().entityList.forEachIndexed { index, entity ->
            if (model().scrollViewType == entity.commonViewType.name) {
                return index
            }
        }

        return 0
    }

    /**
     * Sends the four deepest impressions recorded by logImpression and logRankImpression; it is
     * called from onPause.
     */
    private fun sendBypassLogs() {
        ByPassLogUtil.sendBypassLog(model().recommendProductSearchIndex)
        ByPassLogUtil.sendBypassLog(model().sellerCollectionSearchIndex)
        ByPassLogUtil.sendBypassLog(model().sellerCollectionProductSearchIndex)
        ByPassLogUtil.sendBypassLog(model().productSearchIndex)
    }

    /**
     * Writes the response into the model before building the web view, so the view sees the new
     * paging key, counts, vendor and share data. A missing nextPageKey or viewToggle becomes an
     * empty value, not null.
     */
    private fun applyDealList(dealListVO: DealListVO, nextPage: Boolean) {
        model().nextPageKey = dealListVO.nextPageKey ?: ""
        model().listTypeList = dealListVO.viewToggle ?: ArrayList()
        model().itemTotalCount = dealListVO.totalCount
        model().vendor = dealListVO.vendor
        model().title = dealListVO.vendor?.name ?: ""
        updateShareInfo(dealListVO)
        SellerStoreFilterUtils.applyDealList(model(), dealListVO, nextPage)
        SellerStoreFilterUtils.applySubCategoryFilter(model(), dealListVO)
        // isCheckedPlace is the inverse of isNonFilterByShippingConsolidation: a flag of false
        // gives true. If extras or the flag is null, it defaults to true, and so does
        // isDefaultCustomization.
        model().isCheckedPlace = dealListVO.extras?.isNonFilterByShippingConsolidation?.not() ?: true
        model().isDefaultCustomization = dealListVO.extras?.isApplySellerStoreV2 ?: true
        // A new web view is built from the current view and model for each response;
        // notifyWebViewLoaded renders it afterwards.
        webView = SellerStorePageWebView(view(), this, model())
        webView?.updateFromDealList(dealListVO, nextPage)
    }

    /**
     * A blank vendorId is only reported to the internal log, and the request is still built and
     * sent.
     */
    private fun createRequestData(nextPage: Boolean): SellerStorePageRequestData {
        if (model().vendorId.isBlank()) {
            internalLog.logError(
                SellerStorePagePresenter::class.java,
                Exception("There is no vendorId in ${model().requestUrl} ${model().categoryId}")
            )
        }
        return SellerStorePageRequestData(
            requestUrl = model().requestUrl,
            vendorId = model().vendorId,
            searchKeyword = model().searchKeyword,
            sortKey = model().currentSortKey,
            isScpLanding = model().isScpLanding,
            outboundShippingPlaceId = model().outboundShippingPlaceId,
            filterQuery = categoryQuery,
            nextPageKey = if (nextPage) {
                // Only a next-page load sends the stored key; a first-page load sends "" so the
                // server starts from the beginning.
                model().nextPageKey
            } else {
                ""
            },
            categoryId = model().categoryId,
            isConsolidation = model().isCheckedPlace
        )
    }

    /**
     * Does nothing while there are no filter groups, whatever the index.
     */
    private fun expandFilterGroup(expandGroup: Int) {
        if (!filterGroups.isNullOrEmpty()) {
            view().expandFilterGroup(expandGroup)
        }
    }

    /**
     * Data loading
     * @param nextPage: Flag to decide whether to load the next page
     */
    fun loadData(nextPage: Boolean) {
        // The request is built from the model when the call starts, so changes made to the model
        // afterwards do not affect this fetch.
        val requestData = createRequestData(nextPage)
        val callback =
            object : NetworkModuleCallback<JsonDealList>() {
                override fun onSuccess(response: JsonDealList?) {
                    // A null response, a null rdata and any rCode other than RET0000 all end in
                    // onFail.
                    if (response == null) {
                        this.onFail()
                        return
                    }
                    if ("RET0000" == response.getrCode()) {
                        val data = response.rdata as DealListVO?
                        if (data == null) {
                            this.onFail()
                            return
                        }
                        applyDealList(data, nextPage)
                        notifyWebViewLoaded(nextPage)
                    } else {
                        this.onFail()
                    }
                }

                // Only first-page failures show the retry view; a failed next-page load is dropped
                // silently.
                override fun onFail() {
                    if (!nextPage) {
                        view().onRetry()
                    }
                }
            }

        interactor.fetchDealList(requestData, callback, latencyLogger?.v4())
    }

    abstract fun refreshFilter()

    abstract fun refreshView()

    /**
     * Load extra filter
     */
    fun loadExtraFilters() {
        // filterUrl is set from the deal-list response by updateShareInfo, so this depends on an
        // earlier successful loadData.
        interactor.fetchFilter(
            model().filterUrl, object : NetworkModuleCallback<JsonOnlySearchFilter>() {
                override fun onSuccess(response: JsonOnlySearchFilter?) {
                    // An empty response counts as a failure and marks filter loading as FAIL.
                    if (isEmptyExtraFilterResponse(response)) {
                        this.onFail()
                        return
                    }

                    if (response != null && "RET0000" == response.getrCode()) {
                        val data = response.rdata as OnlySearchFilterVO

                        // set filters
                        model().filterList = data.extraFilters

                        // brandKey is applied once to preselect matching filters and then cleared,
                        // so later filter reloads do not reselect it.
                        if (model().brandKey.isNotBlank()) {
                            FilterUtil.selectFiltersByKey(data.extraFilters, model().brandKey)
                            model().brandKey = ""
                        }

                        SellerStoreFilterUtils.updateHeaderIndex(model(), getSelectedFilterString())
                        model().listHeaderEntity.buttonHide = model().filterList.isEmpty()

                        var sortGroup = FilterUtil.findFilterGroup(
                            model().filterList,
                            FilterValueType.SORT_KEY
                        )

                        // Ensures the sort group always has a selection: if none is selected, its
                        // first option is marked selected before it is stored on the header.
                        if (FilterUtil.getSelectedFilter(sortGroup) == null && sortGroup?.filters?.isNotEmpty() == true) {
                            // if selected filter is null, make 1st filter item selected.
                            sortGroup.filters[0].setSelected(true)
                        }

                        model().listHeaderEntity.sortFilterGroup = sortGroup
                        view().setExtraFilters(data.extraFilters)
                        view().showProgress()
                        updateView()
                        view().updateFilterLoadingStatus(FilterLoadingStatus.DONE)
                    } else {
                        this.onFail()
                    }
                }

                override fun onFail() {
                    view().updateFilterLoadingStatus(FilterLoadingStatus.FAIL)
                }
            })
    }

    /**
     * Returns null instead of throwing when the position is outside entityList.
     */
    fun getItemAt(position: Int): Any? {
        if (CollectionUtil.isOutOfRange(model().entityList, position)) return null

        return model().entityList[position]
    }

    /**
     * A null saveData leaves the model as it is. The sort group is looked up again from the
     * current filterList, not taken from the saved data.
     */
    fun restoreSaveData(saveData: SellerStorePageSaveData?) {
        if (saveData == null) return

        model().searchKeyword = saveData.searchKeyword
        model().listHeaderEntity.sortFilterGroup = FilterUtil.findFilterGroup(
            model().filterList,
            FilterValueType.SORT_KEY
        )
        // valueOf throws IllegalArgumentException unless listType is exactly a CommonViewType
        // name; createSaveData stores name for this round trip.
        model().listType = CommonViewType.valueOf(saveData.listType)
        model().isCheckedPlace = saveData.isCheckedConsolidate
    }

    /**
     * Saves only the keyword, the list type name and the consolidation flag; restoreSaveData reads
     * the same three.
     */
    fun createSaveData(): SellerStorePageSaveData {
        return SellerStorePageSaveData(
            searchKeyword = model().searchKeyword,
            listType = model().listType.name,
            isCheckedConsolidate = model().isCheckedPlace
        )
    }

    fun getSelectedFilterString(): String {
        return FilterUtil.getSelectedFilterString(filterGroups)
    }

    /**
     * Filter string list
     */
    val selectedFilterNames: String
        get() = FilterQueryStringUtil.makeSelectedFilterNameStr(
            FilterUtil.getSelectedFiltersExcept(
                filterGroups,
                FilterValueType.SORT_KEY
            )
        )

    /**
     * Cancels the interactor's work after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()

        interactor.cancel()
    }

    /**
     * Refresh page
     */
    fun refresh() {
        reloadData()
    }

    protected abstract fun reloadData()

    protected open fun notifyWebViewLoaded(nextPage: Boolean) {
        webView?.renderPage(nextPage)
    }

    abstract fun setupListeners()

    abstract fun setupViews()

    abstract fun onPageDataReady()

    fun onPageReady() {
        onPageDataReady()
    }

    fun requestViewUpdate() {
        updateView()
    }

    abstract fun onCategorySelected(selectedCategoryFilter: FilterVO)

    /**
     * Clear filter selection status
     */
    fun clearFilterSelections() {
        FilterUtil.clearSelectedFilters(model().filterList)
    }

    fun openFilter() {
        view().hideLoading()
    }

    /**
     * A blank category id does nothing. Otherwise the current vendor, item, shipping place, source
     * and brand are passed with the new category.
     */
    fun openSubCategory(categoryId: String) {
        if (categoryId.isBlank()) return
        view().navigateToCategory(
            SellerStorePageType.SELLER_STORE_SUB_CATEGORY,
            model().vendorId,
            model().vendorItemId,
            model().outboundShippingPlaceId,
            model().sourceType,
            model().brandKey,
            categoryId
        )
    }

    /**
     * The new flag feeds isConsolidation in the next request. The paging key is cleared and the
     * first page is reloaded.
     */
    fun onCheckBoxChanged(isChecked: Boolean) {
        model().isCheckedPlaceClicked = true
        model().isCheckedPlace = isChecked
        model().nextPageKey = ""
        loadData(false)
        view().animateTopButton(true)
    }

    /**
     * Only a FilterGroupVO can match, by both valueType and name. Any other item, or no match,
     * gives -1.
     */
    fun selectFilterGroup(item: Any?) {
        if (filterGroups.isNullOrEmpty()) {
            expandFilterGroup(-1)
            return
        }

        var index = -1

        if (item is FilterGroupVO) {
            index = filterGroups?.indexOfFirst {
                it?.valueType == item.valueType && it?.name == item.name
            } ?: -1
        }

        expandFilterGroup(index)
    }

    fun logImpressionItem(entity: ListItemEntity?, position: Int) {
        logImpression(entity, position)
    }

    fun showEmptyView() {
        view().hideKeyboard()
    }

    fun onCloseClick() {
        view().close()
    }

    fun destroyWebView() {
        webView?.onSearchReset()
    }

    fun setSearchViewMode(searchViewMode: SearchViewMode) {
        view().setSearchViewMode(searchViewMode)
    }

    fun onSearchResultClick(view: View) {
        // if consolidation is checked, send consolidated place id
        val outBoundShippingPlaceId =
            if (model().listHeaderEntity?.checkBox != null && model().listHeaderEntity?.checkBox?.isChecked == true) {
                model().outboundShippingPlaceId
            } else {
                ""
            }

        this.view().showSortOptions(
            view, SellerStorePageType.SELLER_STORE_SEARCH_RESULT,
            model().vendorId, model().vendorItemId, outBoundShippingPlaceId, model().sourceType, model().brandKey
        )
    }

    fun onWebViewSearchResult(isConsolidated: Boolean) {
        // if consolidation is checked, send consolidated place id
        val outBoundShippingPlaceId = if (isConsolidated) {
            model().outboundShippingPlaceId
        } else {
            ""
        }

        view().navigateToStoreHome(
            SellerStorePageType.SELLER_STORE_SEARCH_RESULT_WEB_VIEW,
            model().vendorId, model().vendorItemId, outBoundShippingPlaceId, model().sourceType, model().brandKey
        )
    }

    fun onItemClick(entity: ListItemEntity?, view: View?) {
        logItemClick(entity, view)
    }

    /**
     * Product entities open detail. Vitamin entities first record the clicked product, vendor item
     * and item ids in the model and then show options. Collection entities are only logged. Any
     * other type, or null, does nothing.
     */
    fun logItemClick(entity: ListItemEntity?, view: View?) {
        if (entity is ProductEntity) {
            this.view().showProductDetail(entity)
            ComponentLogFacade.logClick(entity.loggingVO)
        } else if (entity is ProductVitaminEntity) {
            val product = entity.product
            model().clickedProductId = product.id
            model().clickedVendorItemId = product.vendorItemId
            model().clickedItemId = product.itemId
            this.view().showItemOptions(entity, view, listViewName)
            ComponentLogFacade.logClick(DisplayItemData(entity).loggingVO)
        } else if (entity is SellerCollectionEntity) {
            ComponentLogFacade.logClick(entity.loggingVO)
        }
    }

    fun onHeaderFilterChanged(selectedItemEntity: ListItemEntity, currentVisibleItem: CommonListEntity?) {
        if (selectedItemEntity is SellerListHeaderFilterEntity && currentVisibleItem != null) {
            changeViewType(selectedItemEntity.listViewType, currentVisibleItem)
        }
    }

    /**
     * The filter fetch starts first and runs asynchronously. Clearing runs on the current filter
     * list, which the fetch's callback later replaces.
     */
    fun reload() {
        loadExtraFilters()
        clearFilterSelections()
        destroyWebView()
        refreshFilter()
    }

    /**
     * A blank keyword only hides the filter panel, without reloading. Any other keyword resets
     * paging and reloads the first page.
     */
    fun onSearchKeyword(searchKeyword: String) {
        model().searchKeyword = searchKeyword
        updateSearchKeyword(searchKeyword)

        when {
            searchKeyword.isBlank() -> view().hideFilterPanel()
            else -> {
                model().nextPageKey = ""
                loadData(false)
                view().showKeyword(searchKeyword)
            }
        }
    }

    abstract fun updateSearchKeyword(searchKeyword: String)

    /**
     * Share fields come from the last deal-list response through updateShareInfo; the vendor name
     * falls back to "".
     */
    fun share() {
        val vo = SellerLinkShareVO()
        vo.vendorId = model().vendorId
        vo.vendorName = model().vendor?.name ?: ""
        vo.outboundShippingPlaceId = model().outboundShippingPlaceId
        vo.vendorItemId = model().vendorItemId
        vo.imageUrl = model().shareImage
        vo.schemeLink = model().shareScheme
        vo.mobileWebLink = model().shareMobileWeb
        vo.webLink = model().shareWeb

        val shareVO = SellerShareBuilder.createShareVO(vo)
        view().shareStore(shareVO)
    }

    /**
     * The share type is sent as the item id of the click event.
     */
    fun logShareClick(shareType: String) {
        val click = SspHomeShareItemClick.newBuilder()
            .setVendorId(model().vendorId)
            .setItemId(shareType)
            .build()

        logHandler.log(click)
    }

    fun expandSortFilterGroup() {
        if (filterGroups.isNullOrEmpty()) {
            expandFilterGroup(-1)
            return
        }

        var index = -1

        // A group with a null valueType is compared as "" and so never matches SORT_KEY.
        index = filterGroups?.indexOfFirst { filterGroupVO ->
            (filterGroupVO?.valueType ?: "") == FilterValueType.SORT_KEY.name
        } ?: -1

        expandFilterGroup(index)
    }

    fun showCategoryFilter() {
        // Does nothing when the model has no category group.
        model().categoryGroup?.let {
            view().showFilterGroup(it)
        }
    }

    abstract fun onScrollEnd()

    /**
     * The list is refreshed before the recorded impressions are sent.
     */
    fun onPause() {
        view().refreshList()
        sendBypassLogs()
    }

    fun onResume() {
        resumeTracking()
    }

    fun onStop() {
        stopLogging()
    }

    abstract fun onScrolled(firstVisibleItem: Int)

    /**
     * Each section keeps only its deepest impression, because a stored index is replaced only by a
     * larger rank or index.
     */
    fun logImpression(entity: ListItemEntity?, position: Int) {
        if (entity is ProductVitaminEntity) {
            // Example: with index 3 stored, a BEST product with impressionRank 5 replaces it,
            // while one with rank 2 leaves it. NONE products update the collection-product index
            // instead.
            if (ProductContentType.BEST.name == entity.contentType && model().recommendProductSearchIndex.index < entity.impressionRank) {
                model().recommendProductSearchIndex = SearchIndexLog(entity.impressionRank, entity.loggingVO)
            } else if (ProductContentType.NONE.name == entity.contentType && model().sellerCollectionProductSearchIndex.index < entity.impressionRank) {
                model().sellerCollectionProductSearchIndex =
                    SearchIndexLog(entity.impressionRank, entity.loggingVO)
            }
        } else if (entity is SellerCollectionEntity) {
            if (CommonViewType.SELLER_COLLECTION_CAROUSEL_ITEM == entity.commonViewType && model().sellerCollectionSearchIndex.index < entity.index) {
                model().sellerCollectionSearchIndex = SearchIndexLog(entity.index, entity.loggingVO)
            }
        }
    }

    fun logRankImpression(entity: ListItemEntity?, position: Int) {
        if (entity is ProductVitaminEntity) {
            // A single vitamin product always overwrites productSearchIndex, even with a lower
            // rank than the stored one.
            model().productSearchIndex = SearchIndexLog(entity.rank, DisplayItemData(entity).loggingVO)
        } else if (entity is MixedProductGroupEntity && CommonViewType.DOUBLE_GRID == entity.commonViewType) {
            // For a double-grid group, only the last product is checked, and it replaces the
            // stored index only when its rank is higher.
            entity.productEntities?.takeIf { it.isNotEmpty() }?.let {
                it[it.size - 1]?.let { lastEntity ->
                    if (lastEntity is ProductVitaminEntity && model().productSearchIndex.index < lastEntity.rank) {
                        model().productSearchIndex = SearchIndexLog(
                            lastEntity.rank,
                            DisplayItemData(lastEntity).loggingVO
                        )
                    }
                }
            }
        }
    }

    /**
     * The focus is cleared only after super.attachView has run with the new view.
     */
    override fun attachView(view: SellerStorePageView) {
        super.attachView(view)

        this.view().clearSearchFocus()
    }

    /**
     * View conversion
     */
    fun changeViewType(viewType: CommonViewType, currentVisibleItem: CommonListEntity?) {
        // Nothing changes when there is no visible item or the list is empty.
        if (currentVisibleItem == null) return

        if (model().entityList.isNotEmpty()) {
            // The converted list is copied into the same entityList in place, so any holder of
            // that list sees the new items.
            val changeItemList = ListItemEntityUtil.convertViewType(
                model().entityList,
                viewType,
                currentVisibleItem,
                null,
                viewType
            )
            model().listType = viewType
            model().entityList.clear()
            model().entityList.addAll(changeItemList)

            model().apply {
                listHeaderEntity.listViewType = SellerStoreFilterUtils.getViewTypeOrDefault(listType)

                // The offset that triggers the next page is recomputed from the converted list,
                // because item counts can differ between view types.
                nextPageReqPosition = SellerStoreFilterUtils.getListOffset(this)
                updateView()
                view().scrollToTop()
                view().showErrorView()
            }
        }
    }

    /**
     * The two checks are independent: a named sub-category updates the title, and a web-view
     * search result page also updates the web view header.
     */
    fun updateSubCategoryHeader() {
        if (!model().selectedSubCategoryFilter?.name.isNullOrBlank()) {
            view().updateSubCategoryTitle(
                model().selectedSubCategoryFilter?.name ?: "",
                model().categoryId,
                categoryQuery
            )
        }
        if (model().pageType == SellerStorePageType.SELLER_STORE_SEARCH_RESULT_WEB_VIEW) {
            view().updateWebViewHeader()
        }
    }

    /**
     * Supplies a default model; the constructor then fills it from the page data.
     */
    override fun createModel(): SellerStorePageModel {
        return SellerStorePageModel()
    }

    fun pauseWebView() {
        webView?.onCategorySelected()
    }
}
