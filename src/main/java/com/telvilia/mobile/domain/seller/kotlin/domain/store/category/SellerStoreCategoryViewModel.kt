/*
 * Drives a seller store category screen: it loads page data through one use case, saves the result
 * in the shared model, then loads filter groups through another. Observers see the outcome through
 * LiveData streams for filters, loading status, web loading, filter strings, sub-category state
 * and one-off events. The model is the single shared state. Filter loads read its current category
 * key and write its items, and the selection, drawer and logging methods all act on those same
 * items. The init block seeds the category key, so filter loading can run before any category page
 * has loaded.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.autoDispose

import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil
import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStorePageRemoteDataSource
import com.telvilia.mobile.domain.seller.kotlin.domain.store.logger.SellerStoreCategoryLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreCategoryUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreFilterUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.FilterStringState
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.SellerStoreEvent
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.SubCategoryState
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.WebLoadingState
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStoreCategoryModel
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.scp.ScpUrlParamsBuilder
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.webView.WebAppSellerStoreDelegate
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Implements the web view delegate so page callbacks come in here. Some of them only log a
 * NotImplementedError and post nothing.
 */
@HiltViewModel
class SellerStoreCategoryViewModel @Inject constructor(
    private val model: SellerStoreCategoryModel,
    private val loadPageUseCase: LoadSellerStoreCategoryUseCase,
    private val loadFilterUseCase: LoadSellerStoreFilterUseCase,
    private val logger: SellerStoreCategoryLogger,
    private val internalLog: InternalLog
) : AutoDisposeViewModel(), WebAppSellerStoreDelegate {

    /**
     * Posted after each successful filter load, holding the same list the model keeps.
     */
    private val _filterGroups = MutableLiveData<List<FilterGroupVO>>()
    val filterGroups: LiveData<List<FilterGroupVO>> = _filterGroups

    /**
     * Set to DONE after a filter load or a selection update, and to FAIL when a filter load
     * errors.
     */
    private val _filterLoadingStatus = MutableLiveData<FilterLoadingStatus>()
    val filterLoadingStatus: LiveData<FilterLoadingStatus> = _filterLoadingStatus

    /**
     * LiveData keeps and re-delivers only the latest value, so postNoEvent lets a handled event be
     * replaced by NoEvent.
     */
    private val _events = MutableLiveData<SellerStoreEvent>()
    val events: LiveData<SellerStoreEvent> = _events

    private val _webLoadingState = MutableLiveData<WebLoadingState>()
    val webLoadingState: LiveData<WebLoadingState> = _webLoadingState

    private val _filterString = MutableLiveData<FilterStringState>()
    val filterString: LiveData<FilterStringState> = _filterString

    private val _subCategory = MutableLiveData<SubCategoryState>()
    val subCategory: LiveData<SubCategoryState> = _subCategory

    /**
     * A blank vendor id is only logged; construction still goes on.
     */
    init {
        if (model.getVendorId().isBlank()) {
            internalLog.log(
                SellerStoreCategoryViewModel::class.java,
                Exception("There is no vendorId in seller store fragment ${model}.sourceType ~!!")
            )
        }
        // Until loadCategory succeeds, the filter key is the search-filter URL built from vendor
        // and shipping place.
        model.setCurrentCategoryKey(buildSearchFilterUrl(model.getVendorId(), model.getOutboundShippingPlaceId()))
    }

    /**
     * Takes a snapshot of the model at call time, so changes made later are not part of a request
     * already sent.
     */
    private fun buildPageRequestData(): SellerStorePageRequestData {
        if (model.getVendorId().isBlank()) {
            internalLog.log(
                SellerStoreCategoryViewModel::class.java,
                Exception("There is no vendorId in ${model.getSharedPrefValue()} ${model.getCategoryId()} ${model.getSourceType()}")
            )
        }

        return SellerStorePageRequestData(
            vendorId = model.getVendorId(),
            enabled = model.getEnabled(),
            isCheckedConsolidate = model.getSaveData().isCheckedConsolidate,
            categoryId = model.getCategoryId(),
            outboundShippingPlaceId = model.getOutboundShippingPlaceId(),
            sharedPrefValue = model.getSharedPrefValue()
        )
    }

    private fun buildSearchFilterUrl(vendorId: String?, outboundShippingPlaceId: String?): String {
        val urlParamBuilder = ScpUrlParamsBuilder()
        urlParamBuilder.setVendorId(vendorId)
        urlParamBuilder.setOutboundShippingPlaceId(outboundShippingPlaceId)
        // The fixed path is simply joined to whatever the builder returns.
        return "/v3/search-filter" + urlParamBuilder.getUrl()
    }

    /**
     * 선택된 필터 이름 문자열
     */
    private fun makeSelectedFilterName(items: List<FilterGroupVO>?): String {
        // Selected values are gathered with SORT_KEY passed to the helper, then turned into one
        // display string.
        return FilterQueryStringUtil.makeSelectedFilterNameStr(
            FilterUtil.collectSelectedExcludingRadioAll(items, FilterValueType.SORT_KEY)
        )
    }

    /**
     * Joins filter query and sub-category. With filters "a" and id "10" the result is
     * "a|CATEGORY:10". A blank or null filter string gives "CATEGORY:10", and a blank id gives
     * just the filter string, or "" when that is null.
     */
    private fun buildCategoryQueryString(items: List<FilterGroupVO>?, subCategory: FilterVO?): String {
        val filterString = FilterQueryStringUtil.buildQueryString(
            FilterUtil.groupSelectedByValueType(items, true)
        )

        val subCategoryId = subCategory?.id
        val category = if (!subCategoryId.isNullOrBlank())
            if (filterString.isNullOrBlank()) "CATEGORY:$subCategoryId" else "|CATEGORY:$subCategoryId"
        else
            ""

        return filterString?.let { "$filterString$category" } ?: "$category"
    }

    fun loadCategory() {
        loadPageUseCase(buildPageRequestData())
            .autoDispose(lifecycleScopeProvider)
            .subscribe({
                val category = it.category
                model.setSaveData(model.getSaveData().copy(isCheckedConsolidate = category.getIsCheckedConsolidate()))
                model.setSortKey(category.getWebViewUrl())
                model.setCurrentCategoryKey(category.getFilterUrl())
                model.setFilterGroup(category.getSubCategoryFilterGroup())

                // Only updated when the response has a sub-category group; otherwise the earlier
                // selection stays.
                category.getSubCategoryFilterGroup()?.let {
                    model.selectedFilter = FilterUtil.findSelectedFilter(it.getFilters())
                }

                // Cleared after the first success, so later request snapshots carry false.
                if (model.getEnabled()) model.setEnabled(false)

                // Web loading success is posted at once, without waiting for this filter load to
                // finish.
                loadFilterGroups()
                _webLoadingState.postValue(WebLoadingState.LoadSuccess(category.getWebViewUrl()))
            }, {
                // Only this error type is logged; every failure still ends in LoadFailed.
                if (it is SellerStorePageRemoteDataSource.WebUrlNotAvailable) {
                    internalLog.log(SellerStoreCategoryViewModel::class.java, it)
                }
                _webLoadingState.postValue(WebLoadingState.LoadFailed)
            })
    }

    fun loadFilterGroups() {
        loadFilterUseCase(
            LoadSellerStoreFilterUseCase.Request(
                model.getCurrentCategoryKey(),
                model.getVendorId(),
                model.getOutboundShippingPlaceId()
            )
        )
            .autoDispose(lifecycleScopeProvider)
            .subscribe({
                // Replaces the whole item list, dropping any selections made on the earlier list.
                model.setItems(it.items)

                /**
                 * 브랜드 선택 유지
                 */
                if (model.getBrandKey().isNotBlank()) {
                    FilterUtil.selectValueInGroups(model.getItems(), model.getBrandKey())
                    // Cleared after being applied once, so later reloads do not select the brand
                    // again.
                    model.setBrandKey("")
                }
                /**
                 * 정렬 RADIO 맨처음것 선택
                 */
                val sortGroup = FilterUtil.findGroupByType(model.getItems(), FilterValueType.SORT_KEY)
                // If the sort group has nothing selected, its first option gets selected. A
                // missing or empty group is left alone.
                if (FilterUtil.getSelectedFilter(sortGroup) == null) {
                    val sortFilterVO = sortGroup?.getFilters()?.firstOrNull()
                    sortFilterVO?.setSelected(true)
                }

                _filterGroups.postValue(model.getItems())
                _filterLoadingStatus.postValue(FilterLoadingStatus.DONE)
            }, {
                // On failure the earlier items stay in the model and filterGroups is not posted.
                _filterLoadingStatus.postValue(FilterLoadingStatus.FAIL)
            })
    }

    fun postNoEvent() {
        _events.postValue(SellerStoreEvent.NoEvent)
    }

    fun clearFilterGroupList() {
        // Changes the selection flags of the model's items in place; nothing is posted.
        FilterUtil.normalizeSelections(model.getItems())
    }

    fun postCloseDrawer() {
        _events.postValue(SellerStoreEvent.CloseDrawer)
    }

    override fun onClickBack() {
        _events.postValue(SellerStoreEvent.BackPressed)
    }

    /**
     * Only logs the stack trace; no event reaches the view.
     */
    override fun onClickCategoryItemFromWebView(categoryId: String) {
        internalLog.log(
            SellerStoreCategoryViewModel::class.java,
            NotImplementedError("An operation is not implemented: ${Thread.currentThread().stackTrace}")
        )
    }

    override fun onClickFilter(filterGroup: Any?) {
        // Finds the group by both value type and name. Any non-FilterGroupVO argument, or no
        // match, gives -1, which is passed to the drawer as is.
        val position = if (filterGroup is FilterGroupVO) {
            model.getItems().indexOfFirst { it.getValueType() == filterGroup.getValueType() && it.getName() == filterGroup.getName() }
        } else {
            -1
        }
        openDrawer(position)
    }

    override fun onClickGotoSearchWebView(requestSuggest: Boolean) {
        internalLog.log(
            SellerStoreCategoryViewModel::class.java,
            NotImplementedError("An operation is not implemented: ${Thread.currentThread().stackTrace}")
        )
    }

    override fun onClickResetFilterInEmptyView() {
        // The load starts a subscription. The normalize, update and log steps that follow act on
        // whatever items the model holds when they run.
        loadFilterGroups()
        clearFilterGroupList()
        updateFilterSelection()
        logFilterResetClick()
    }

    override fun onClickShare() {
        internalLog.log(
            SellerStoreCategoryViewModel::class.java,
            NotImplementedError("An operation is not implemented: ${Thread.currentThread().stackTrace}")
        )
    }

    override fun onClickSortFilter() {
        // Compares against the raw string, so a missing sort group gives -1.
        val index = model.getItems().indexOfFirst { it.getValueType() == "SORT_KEY" }
        openDrawer(index)
    }

    override fun onClickSubCategory() {
        // No event is posted when there is no sub-category group.
        model.getFilterGroup()?.let {
            _events.postValue(SellerStoreEvent.OpenSubCategoryDialog(it))
        }
    }

    fun onResume() {
        logger.logSspSubPageView(model.getVendorId(), model.getCategoryId())
    }

    override fun onWebViewLoaded() {
        // Name falls back to "" when nothing is selected, while the id always comes from the
        // model's category id.
        _subCategory.postValue(
            SubCategoryState(
                subCategoryName = model.selectedFilter?.getName() ?: "",
                subCategoryId = model.getCategoryId(),
                queryString = buildCategoryQueryString(model.getItems(), model.selectedFilter)
            )
        )
    }

    fun logBackClick() {
        logger.logSspSubBackClick(model.getVendorId(), model.getCategoryId())
    }

    fun logFilterResetClick() {
        logger.logSspSubFilterResetClick(model.getVendorId(), model.getCategoryId())
    }

    fun onCategorySelectionChanged(currentPageHasCategory: Boolean) {
        // The external link is logged only for pages without a category whose source type matches
        // case-insensitively. The reload happens in every case.
        if (!currentPageHasCategory && "custom_link".equals(model.getSourceType(), ignoreCase = true)) {
            logger.logExternalLink(
                model.getVendorId(),
                model.getOutboundShippingPlaceId(),
                model.getWebPcid()
            )
        }
        loadCategory()
    }

    fun updateFilterSelection() {
        // The query string goes to the click log below, and the `!!` there requires it to be
        // non-null.
        val filterIds = FilterUtil.buildQueryString(model.getItems())

        _filterString.postValue(
            FilterStringState(
                filterQueryString = buildCategoryQueryString(model.getItems(), model.selectedFilter),
                filterNameString = makeSelectedFilterName(model.getItems())
            )
        )

        logger.logSspSubFilterItemClick(model.getVendorId(), model.getCategoryId(), filterIds!!)
        // DONE is posted even though no network load took place.
        _filterLoadingStatus.postValue(FilterLoadingStatus.DONE)
    }

    fun logSubCategoryClose() {
        // `let` follows a safe call without `?.`, so it runs with null too. The selected filter is
        // then null and the log gets empty id and name.
        model.getFilterGroup()?.getFilters().let {
            val selectedFilter = FilterUtil.findSelectedFilter(it)
            logger.logSspSubCategoryItemCloseClick(
                model.getVendorId(),
                model.getCategoryId(),
                selectedFilter?.getId() ?: "",
                selectedFilter?.getName() ?: ""
            )
        }
    }

    fun selectSubCategory() {
        val selectedFilter = FilterUtil.findSelectedFilter(model.getFilterGroup()?.getFilters())
        // Model selection and category id change only when something is selected. Otherwise the
        // posted state has empty name and id, but its query string uses the earlier selection.
        if (selectedFilter != null) {
            model.selectedFilter = (selectedFilter)
            model.setCategoryId(selectedFilter.getId() ?: "")
        }

        _subCategory.postValue(
            SubCategoryState(
                subCategoryName = selectedFilter?.getName() ?: "",
                subCategoryId = selectedFilter?.getId() ?: "",
                queryString = buildCategoryQueryString(model.getItems(), model.selectedFilter)
            )
        )

        logger.logSspSubCategoryItemClick(
            model.getVendorId(),
            model.getCategoryId(),
            selectedFilter?.getId() ?: "",
            selectedFilter?.getName() ?: ""
        )

        // Reloads filters with the unchanged category key after the new selection.
        loadFilterGroups()
    }

    fun openDrawer(expandGroup: Int) {
        // Before any successful filter load the items are empty, so no drawer event is posted.
        if (model.getItems().isNotEmpty()) {
            _events.postValue(SellerStoreEvent.OpenDrawer(expandGroup))
        }
    }
}
