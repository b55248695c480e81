/*
 * Backs a seller store home screen by loading the page descriptor, then its filter groups, and
 * exposing the results and one-shot navigation events through LiveData. loadHome copies the
 * vendor, the consolidate flag, the web URL and the filter URL from the response into the injected
 * SellerStoreHomeModel, then calls loadFilters, which reads that filter URL back from
 * model.currentCategoryKey. The model is the state that every method reads and writes, and
 * model.items holds the filter groups that the drawer, filter-string and reset methods change in
 * place. Subscriptions are tied to lifecycleScopeProvider through autoDispose, and web-view
 * callbacks from WebAppSellerStoreDelegate are turned into SellerStoreEvent values.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.autoDispose

import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil
import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.domain.seller.common.kotlin.SellerStorePageType
import com.telvilia.mobile.domain.seller.common.kotlin.dto.SellerLinkShareVO
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStorePageRemoteDataSource
import com.telvilia.mobile.domain.seller.kotlin.domain.store.category.SellerStoreCategoryViewModel
import com.telvilia.mobile.domain.seller.kotlin.domain.store.logger.SellerStoreHomeLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreFilterUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreHomeUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.FilterStringState
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.SellerStoreEvent
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.WebLoadingState
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStoreHomeModel
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.scp.ScpUrlParamsBuilder
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.webView.WebAppSellerStoreDelegate
import com.telvilia.mobile.domain.seller.util.SellerShareBuilder
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SellerStoreHomeViewModel @Inject constructor(
    private val model: SellerStoreHomeModel,
    private val sellerShareBuilder: SellerShareBuilder,
    private val loadPageUseCase: LoadSellerStoreHomeUseCase,
    private val loadFilterUseCase: LoadSellerStoreFilterUseCase,
    private val logger: SellerStoreHomeLogger,
    private val internalLog: InternalLog,
) : AutoDisposeViewModel(), WebAppSellerStoreDelegate {

    /**
     * Each state lives in a private MutableLiveData and is exposed as a read-only LiveData view of
     * the same object, so only this class can post values.
     */
    private val mutableFilterGroupList = MutableLiveData<List<FilterGroupVO>>()
    val filterGroupList: LiveData<List<FilterGroupVO>> = mutableFilterGroupList

    private val mutableLoadingStatus = MutableLiveData<FilterLoadingStatus>()
    val loadingStatus: LiveData<FilterLoadingStatus> = mutableLoadingStatus

    /**
     * LiveData hands its latest value to every new observer, so a handled event stays there until
     * postNoEvent overwrites it.
     */
    private val mutableEvent = MutableLiveData<SellerStoreEvent>()
    val event: LiveData<SellerStoreEvent> = mutableEvent

    private val mutableWebLoadingState = MutableLiveData<WebLoadingState>()
    val webLoadingState: LiveData<WebLoadingState> = mutableWebLoadingState

    private val mutableFilterString = MutableLiveData<FilterStringState>()
    val filterString: LiveData<FilterStringState> = mutableFilterString

    /**
     * A blank vendorId is only logged and construction goes on, so every later request may carry
     * an empty vendorId.
     */
    init {
        if (model.vendorId.isBlank()) {
            internalLog.log(
                SellerStoreHomeViewModel::class.java,
                Exception("There is no vendorId in seller store fragment ${model.toString()}.sourceType ~!!")
            )
        }

        // Seeds the filter key from the constructor data so loadFilters has a URL before loadHome
        // replaces it with the server's filterUrl.
        model.currentCategoryKey = buildFilterUrl(model.vendorId, model.outboundShippingPlaceId)
    }

    /**
     * Runs the page use case and, on success, fills the model, starts loadFilters and reports the
     * web URL; the subscription is disposed with the view model's lifecycle.
     */
    fun loadHome() {
        loadPageUseCase(buildPageRequestData())
            .autoDispose(lifecycleScopeProvider)
            .subscribe({ response ->
                val home = response.home
                model.vendor = home.vendor
                // copy keeps the other saveData fields and replaces only the consolidate flag.
                model.saveData = model.saveData.copy(isCheckedConsolidate = home.isCheckedConsolidate)
                model.searchKeyword = home.webViewUrl
                model.currentCategoryKey = home.filterUrl

                // The flag is cleared after the first successful load, so every later
                // buildPageRequestData sends enabled = false.
                if (model.enabled) {
                    model.enabled = false
                }

                // The filter request is started before the web state is posted, and the two
                // results arrive independently.
                loadFilters()
                // postValue may be called off the main thread, and observers receive the value on
                // the main thread.
                mutableWebLoadingState.postValue(WebLoadingState.LoadSuccess(home.webViewUrl))

            }) { throwable ->
                if (throwable is SellerStorePageRemoteDataSource.WebUrlNotAvailable) {
                    internalLog.log(SellerStoreCategoryViewModel::class.java, throwable)
                }

                // Any error posts LoadFailed, and only WebUrlNotAvailable is also written to the
                // internal log.
                mutableWebLoadingState.postValue(WebLoadingState.LoadFailed)
            }
    }

    /**
     * Requests filter groups for the current key and vendor, replaces model.items on success,
     * normalizes the selection, then posts the list and DONE.
     */
    fun loadFilters() {
        loadFilterUseCase(LoadSellerStoreFilterUseCase.Request(model.currentCategoryKey, model.vendorId, model.outboundShippingPlaceId))
            .autoDispose(lifecycleScopeProvider)
            .subscribe({ response ->
                model.items = response.items

                // Apply the pending brand selection once, then clear it
                if (model.brandKey.isNotBlank()) {
                    FilterUtil.selectValueInGroups(model.items, model.brandKey)
                    model.brandKey = ""
                }

                // Fall back to the first sort option when none is selected
                val sortGroup = FilterUtil.findGroupByType(model.items, FilterValueType.SORT_KEY)
                // When there is no SORT_KEY group, sortGroup is null, the ?. chain below selects
                // nothing, and the list is posted as it is.
                if (FilterUtil.getSelectedFilter(sortGroup) == null) {
                    val first = sortGroup?.filters?.firstOrNull()
                    first?.setSelected(true)
                }

                // The same list object held in model.items is posted, so later in-place changes to
                // it also show up in what observers hold.
                mutableFilterGroupList.postValue(model.items)
                mutableLoadingStatus.postValue(FilterLoadingStatus.DONE)

            }) { throwable ->
                mutableLoadingStatus.postValue(FilterLoadingStatus.FAIL)
            }
    }

    /**
     * Builds the home request from the model, logging but not rejecting a blank vendorId;
     * sourceType is taken from model.sharedPrefValue rather than model.sourceType.
     */
    private fun buildPageRequestData(): SellerStorePageRequestData {
        if (model.vendorId.isBlank()) {
            internalLog.log(
                SellerStoreHomeViewModel::class.java,
                Exception("There is no vendorId in ${model.sharedPrefValue} ${model.sourceType}")
            )
        }

        return SellerStorePageRequestData(
            vendorId = model.vendorId,
            outboundShippingPlaceId = model.outboundShippingPlaceId,
            enabled = model.enabled,
            isCheckedConsolidate = model.saveData.isCheckedConsolidate,
            sourceType = model.sharedPrefValue,
        )
    }

    /**
     * Prefixes the fixed search-filter path to whatever query the ScpUrlParamsBuilder produces
     * from the vendor and shipping-place ids.
     */
    private fun buildFilterUrl(vendorId: String, outboundShippingPlaceId: String): String {
        return "/v3/search-filter" + ScpUrlParamsBuilder().apply {
            this.vendorId = vendorId
            this.outboundShippingPlaceId = outboundShippingPlaceId
        }.url
    }

    /**
     * Joins the names of the SORT_KEY filters that collectSelectedExcludingRadioAll returns as
     * selected.
     */
    private fun getSortKeyQueryString(list: List<FilterGroupVO>): String {
        return FilterQueryStringUtil.makeSelectedFilterNameStr(
            FilterUtil.collectSelectedExcludingRadioAll(list, FilterValueType.SORT_KEY),
        )
    }

    // The category part is only used when no other filter query string exists
    private fun buildCategoryFilterString(list: List<FilterGroupVO>, categoryFilter: FilterVO?): String {
        // May be null, and the return below depends on that rather than on blankness.
        val otherQueryString = FilterQueryStringUtil.buildQueryString(
            FilterUtil.groupSelectedByValueType(list, true),
        )

        val id = categoryFilter?.id
        val categoryQueryString = if (id.isNullOrBlank()) {
            ""
        } else {
            if (otherQueryString.isNullOrBlank()) "CATEGORY:$id" else "|CATEGORY:$id"
        }

        // With id "12": a null otherQueryString gives "CATEGORY:12", while "A" gives "A"; with a
        // null categoryFilter the result is otherQueryString or "".
        return if (otherQueryString == null) "$categoryQueryString" else otherQueryString
    }

    fun postNoEvent() {
        mutableEvent.postValue(SellerStoreEvent.NoEvent)
    }

    /**
     * Resets selections inside model.items in place and posts nothing, so observers see the change
     * only through a later post.
     */
    fun clearFilterGroupList() {
        FilterUtil.normalizeSelections(model.items)
    }

    fun postCloseDrawer() {
        mutableEvent.postValue(SellerStoreEvent.CloseDrawer)
    }

    override fun onClickSubCategory() {
        internalLog.log(
            SellerStoreHomeViewModel::class.java,
            NotImplementedError("An operation is not implemented: ${Thread.currentThread().stackTrace}")
        )
    }

    override fun onClickBack() {
        mutableEvent.postValue(SellerStoreEvent.BackPressed)
    }

    /**
     * Passes -1 when no group has valueType "SORT_KEY"; openFilterDrawer still opens the drawer if
     * items is non-empty.
     */
    override fun onClickSortFilter() {
        val index = model.items.indexOfFirst { it.valueType == "SORT_KEY" }
        openFilterDrawer(index)
    }

    /**
     * Finds the first group matching both valueType and name; a param that is not a FilterGroupVO,
     * or has no match, leaves index at -1.
     */
    override fun onClickFilter(param: Any?) {
        var index = -1
        if (param is FilterGroupVO) {
            for ((idx, filterGroupVO) in model.items.withIndex()) {
                if (filterGroupVO.valueType == param.valueType &&
                    filterGroupVO.name == param.name
                ) {
                    index = idx
                    break
                }
            }
        }
        openFilterDrawer(index)
    }

    override fun onClickShare() {
        val shareSource = SellerLinkShareVO().apply {
            vendorId = model.vendorId
            // Before loadHome succeeds, vendor is null and the share uses an empty name.
            vendorName = model.vendor?.name ?: ""
            outboundShippingPlaceId = model.outboundShippingPlaceId
            vendorItemId = model.vendorItemId
            imageUrl = model.currentSortKey
            schemeLink = model.sortKey
            mobileWebLink = model.selectedFilters
            webLink = model.nextPageKey
        }

        val shareVO = sellerShareBuilder.build(shareSource)
        mutableEvent.postValue(SellerStoreEvent.OpenShareDialog(shareVO))
    }

    override fun onClickGotoSearchWebView(locationAvailable: Boolean) {
        // Without location access the search result is opened with an empty shipping-place id
        // instead of the stored one.
        val outboundShippingPlaceId: String = if (locationAvailable) {
            model.outboundShippingPlaceId
        } else {
            ""
        }

        mutableEvent.postValue(
            SellerStoreEvent.MoveToSearchResult(
                SellerStorePageType.SELLER_STORE_SEARCH_RESULT_WEB_VIEW,
                model.vendorId,
                model.vendorItemId,
                outboundShippingPlaceId,
                model.sourceType,
                model.brandKey,
            ),
        )
    }

    override fun onClickCategoryItemFromWebView(categoryId: String) {
        // A blank category id posts no event, so the tap is ignored.
        if (categoryId.isBlank()) {
            return
        }
        mutableEvent.postValue(
            SellerStoreEvent.MoveToSubCategory(
                SellerStorePageType.SELLER_STORE_SUB_CATEGORY,
                model.vendorId,
                model.vendorItemId,
                model.outboundShippingPlaceId,
                model.sourceType,
                model.brandKey,
                categoryId,
            ),
        )
    }

    /**
     * Logs a page view on every resume, not only the first.
     */
    fun onResume() {
        logger.logSspHomePageView(model.vendorId, model.outboundShippingPlaceId, model.webPcid, model.sourceType)
    }

    fun logBackClick() {
        logger.logSspHomeBackClick(model.vendorId)
    }

    fun logFilterResetClick() {
        logger.logSspHomeFilterResetClick(model.vendorId)
    }

    /**
     * Logs the external link only for a non-empty page whose sourceType equals "custom_link"
     * ignoring case, then reloads the home page in every case.
     */
    fun onWebPageClosed(isEmpty: Boolean) {
        if (!isEmpty) {
            if ("custom_link".equals(model.sourceType, true)) {
                logger.logExternalLink(model.vendorId, model.outboundShippingPlaceId, model.webPcid)
            }
        }
        loadHome()
    }

    /**
     * Rebuilds the category and sort strings from the current model.items, logs the filter query,
     * and posts DONE without a network call.
     */
    fun applyFilterState() {
        val searchKeyword = FilterUtil.buildQueryString(model.items)

        mutableFilterString.postValue(
            FilterStringState(
                categoryFilterString = buildCategoryFilterString(model.items, null),
                sortKeyFilterString = getSortKeyQueryString(model.items),
            ),
        )

        logger.logSspHomeFilterItemClick(model.vendorId, model.outboundShippingPlaceId, searchKeyword!!)
        mutableLoadingStatus.postValue(FilterLoadingStatus.DONE)
    }

    override fun onWebViewLoaded() {

    }

    fun logShareClick(shareType: String) {
        logger.logSspHomeShareItemClick(model.vendorId, shareType)
    }

    /**
     * Posts nothing while model.items is empty, for example before the first loadFilters succeeds.
     */
    fun openFilterDrawer(index: Int) {
        if (model.items.isNotEmpty()) {
            mutableEvent.postValue(
                SellerStoreEvent.OpenDrawer(index),
            )
        }
    }

    /**
     * loadFilters is asynchronous, so the reset and apply steps below run on the current items
     * first, and its later success replaces model.items and posts the list again.
     */
    override fun onClickResetFilterInEmptyView() {
        loadFilters()
        clearFilterGroupList()
        applyFilterState()
        logFilterResetClick()
    }
}
