/*
 * Drives an option-picker screen for a product page by turning widget lists into LiveData streams
 * that the view observes. Widgets come from the constructor's initialWidgets, from the shared view
 * model's page data, or from GetProductDetailUseCase requests. Those requests are tied to the
 * lifecycle through AutoDispose, and their results are passed to applyProductDetail.
 * refreshOptions is the hub that republishes model state after every change. The shared view
 * model's pageType records which URL was last loaded, so loadData refetches only when pageId
 * differs from it. Helper methods also build short attribute and option strings from the current
 * model for logging.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailFailException
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase
import com.telvilia.mobile.domain.sdp.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.OptionListItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.dto.RdsMessageBoxDTO
import com.telvilia.mobile.domain.sdp.dto.ScrollBehavior
import com.telvilia.mobile.domain.sdp.dto.ViewNormalBannerEntity
import com.telvilia.mobile.domain.sdp.dto.ViewNormalBannerItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.presentation.model.OptionPickerModel
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipcontroller.OverLayerStrategyManager
import com.telvilia.mobile.domain.sdp.presentation.viewstate.FloatingMessageBoxViewState
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.clearValue
import com.telvilia.mobile.domain.sdp.util.setValueFrom
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.functions.Consumer

/**
 * The constructor's initialWidgets, when non-null, take priority over the shared page data in
 * loadData. progressInterceptor is passed only to the loadData request.
 */
class OptionPickerViewModel(
    pageName: String,
    sharedViewModel: ProductDetailSharedViewModel?,
    crashlyticsWrapper: CrashlyticsWrapper,
    private val getProductDetailUseCase: GetProductDetailUseCase,
    private val progressInterceptor: Interceptor,
    private val initialWidgets: List<BaseEntity>?,
    private val exposurePresenter: ExposurePresenter,
) :
    ProductDetailBaseViewModel<OptionPickerModel>(
        pageName,
        sharedViewModel, crashlyticsWrapper
    ) {
    /**
     * Each model is built around the same shared view model that this class reads pageId, pageType
     * and page data from.
     */
    public override fun createModel(): OptionPickerModel {
        return OptionPickerModel(getSharedViewModel())
    }

    /**
     * Set to true when a request fails without a usable fail action, and to false by hideProgress
     * just before it reloads.
     */
    private val _progress: MutableLiveData<Boolean?> = MutableLiveData()
    val progress: LiveData<Boolean?>
        get() = _progress

    private val _optionSelected: MutableLiveData<Boolean?> = MutableLiveData()
    val optionSelected: LiveData<Boolean?>
        get() = _optionSelected

    private val _optionListData: MutableLiveData<OptionListItemDTO?> = MutableLiveData()
    val optionListData: LiveData<OptionListItemDTO?>
        get() = _optionListData

    /**
     * Emitted only from refreshOptions, and only while model.isEnabled is true.
     */
    private val _selectedIndex = SingleLiveEvent<Int?>()
    val selectedIndex: LiveData<Int?>
        get() = _selectedIndex

    private val _navigation: MutableLiveData<Any?> = MutableLiveData()
    val navigation: LiveData<Any?>
        get() = _navigation

    private val _bottomButton = SingleLiveEvent<BottomButtonItemDTO?>()
    val bottomButton: LiveData<BottomButtonItemDTO?>
        get() = _bottomButton

    private val _error = SingleLiveEvent<ActionVO?>()
    val error: LiveData<ActionVO?>
        get() = _error

    /**
     * Set to true at the end of both branches of refreshOptions, whichever one runs.
     */
    private val _dataReady: MutableLiveData<Boolean?> = MutableLiveData()
    val dataReady: LiveData<Boolean?>
        get() = _dataReady

    private val _floatingMessage = SingleLiveEvent<FloatingMessageBoxViewState?>()
    val floatingMessage: LiveData<FloatingMessageBoxViewState?>
        get() = _floatingMessage

    private val _action = SingleLiveEvent<ActionVO?>()
    val action: LiveData<ActionVO?>
        get() = _action

    /**
     * Pairs with setMaxItemIndex, which writes Int.MAX_VALUE into the same shared itemIndex.
     */
    fun clearItemIndex() {
        sharedViewModel?.itemIndex = null
    }

    // The message box is only handed on when its exposure strategy allows it.
    private fun showFloatingMessage() {
        val messageBox = model.messageBox
        val strategyInfo = messageBox?.exposureStrategy
        val strategyVO = strategyInfo?.convertExposureStrategyVO()
        // If the exposure check fails, dto is null, but a view state is still emitted: its content
        // is null and its flags take the defaults (FIXED scroll, false booleans). strategyVO is
        // passed through in both cases.
        val dto =
            if (exposurePresenter.evaluateVoDefault(strategyVO)) model.messageBox else null

        // A new manager is created on every call, so no overlay state carries over between
        // emissions.
        val strategyManager = OverLayerStrategyManager<RdsMessageBoxDTO?>()
        _floatingMessage.setValueFrom<FloatingMessageBoxViewState>(
            FloatingMessageBoxViewState(
                strategyManager,
                dto?.messageBox,
                dto?.strategyInfo,
                dto?.style,
                dto?.endIconPosition,
                strategyVO,
                dto?.scrollBehavior ?: ScrollBehavior.FIXED,
                dto?.closeAfterAction ?: false,
                dto?.needDelayToShow ?: false,
                dto?.needHideWhenNoDelay ?: false,
                dto?.scrollAnimation,
                dto?.flexBoxMsg,
                dto?.sduiFlexBoxMsg,
                dto?.floatingNudgeContentType,
                dto?.floatingNudgeBoundViewId,
                dto
            )
        )
    }

    fun onCommonTabClick(item: CommonTabItemDTO?) {
        if (item == null) {
            return
        }
        // The refresh runs before any URL check, so the current state is republished even when the
        // tab has no action or its URL is blank.
        refreshOptions()
        val action = item.action ?: return
        val url = action.event?.url ?: ""
        if (url.isBlank()) {
            return
        }
        // model.queryParams are appended to the event URL for the request.
        val completeUrl = UrlUtil.appendQueryParameters(url, model.queryParams)
        getProductDetailUseCase.invokeWithDefaults(
            url = completeUrl, productId = productId
        ).to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                Consumer { productDetail: ProductDetail ->
                    applyProductDetail(productDetail)
                    // The raw url is stored rather than completeUrl; loadData compares pageId
                    // against this value.
                    getSharedViewModel()?.pageType = url
                },
                Consumer { e: Throwable ->
                    logRequestFailure(
                        if ((e is ProductDetailFailException)) e.code else null, e.message,
                        if ((e is ProductDetailFailException)) e.url else null
                    )
                    // A ProductDetailFailException that carries an action sends that action to the
                    // view; any other failure sets progress to true.
                    val failEx = if ((e is ProductDetailFailException)) e else null
                    if (failEx?.action != null) {
                        _action.setValueFrom<ActionVO?>(failEx.action)
                    } else {
                        _progress.setValue(true)
                    }
                })
    }

    /**
     * Reads the first tab whose exposedTabItems list is non-empty and numbers its items from 1.
     * For example, items Red and L give "attribute1:Red,attribute2:L". Returns "" when there is no
     * tab selector or no such tab.
     */
    fun tabAttributes(): String {
        val selector = currentModel.tabSelector ?: return ""
        val firstAttr =
            selector.tabList?.firstOrNull { it?.exposedTabItems?.isNotEmpty() == true }
        val attributes = firstAttr?.exposedTabItems ?: return ""
        val sb = StringBuilder()
        var index = 0
        for (attr in attributes) {
            sb.append("attribute").append(index + 1).append(":").append(attr)
            if (index < attributes.size - 1) {
                sb.append(",")
            }
            index++
        }
        return sb.toString()
    }

    /**
     * Records the dismissal with the exposure presenter so later strategy evaluations can take it
     * into account, and sends the click log.
     */
    fun dismissExposure(strategyVO: ExposureStrategyVO?, loggingVO: LoggingVO?) {
        exposurePresenter.recordDismissal(strategyVO)
        ComponentLogFacade.sendClickLogs(loggingVO)
    }

    /**
     * The model is updated and refreshed before any request is made. A click log is sent whenever
     * the item has an action, even if its URL is blank. Unlike the tab and load paths, a request
     * failure here always sets progress to true and ignores any fail action.
     */
    fun selectOption(item: OptionPickerItem?) {
        if (item == null) {
            return
        }
        model.selectOption(item)
        refreshOptions()
        val action = item.action ?: return
        val url = action.event?.url ?: ""
        if (!url.isBlank()) {
            val completeUrl = UrlUtil.appendQueryParameters(url, model.queryParams)
            getProductDetailUseCase.invokeWithDefaults(
                url = completeUrl, productId = productId
            ).to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(Consumer { productDetail: ProductDetail ->

                    applyProductDetail(
                        productDetail
                    )
                    getSharedViewModel()?.pageType = url
                }, Consumer { error: Throwable ->
                    logRequestFailure(
                        if ((error is ProductDetailFailException)) error.code else null,
                        error.message,
                        if ((error is ProductDetailFailException)) error.url else null
                    )
                    _progress.setValue(true)
                })
        }

        ComponentLogFacade.sendClickLogs(action.logging)
    }

    /**
     * Publishes state in one of two modes, depending on whether the model holds an option list. In
     * list mode it emits the list and the selected index, then shows the floating message. In the
     * other mode it emits navigation, the bottom button and the three entity groups into the base
     * LiveData, and no floating message is shown.
     */
    open fun refreshOptions() {
        val list = model.optionList
        if (list != null) {
            _optionListData.setValue(list)
            _optionSelected.setValue(true)
            if (model.isEnabled) {
                _selectedIndex.setValueFrom(findSelectedIndex(list.items))
            }

            // Clearing the flag here means later refreshes leave selectedIndex alone until
            // something sets isEnabled again.
            model.isEnabled = false
            _dataReady.setValue(true)
            showFloatingMessage()
        } else {
            _optionSelected.setValue(false)
            _navigation.setValue(model.navigationItem)
            val currentItem = model.currentItem
            // The emitted value is null unless the current item is a BottomButtonItemDTO.
            _bottomButton.setValueFrom(currentItem as? BottomButtonItemDTO)
            stateLiveData.setValue(model.scrollingEntities)
            loggingLiveData.setValue(model.fixedTopEntities)
            pageLiveData.setValue(model.fixedBottomEntities)
            _dataReady.setValue(true)
        }
    }

    /**
     * Progress must be cleared before loadData runs, because a failed request in loadData may set
     * it back to true.
     */
    fun hideProgress() {
        _progress.setValue(false)
        loadData()
    }

    /**
     * The stored value is appended later by updateOptionList as the collapse query parameter.
     */
    fun updateCollapse(collapse: String) {
        currentModel.selectedValue = collapse
    }

    /**
     * The request URL is taken from the url query parameter of the given scheme URL, with collapse
     * added when a selected value exists. Failures are ignored without logging or progress.
     */
    fun updateOptionList(url: String?) {
        var extractedUrl = SchemeUtil.getQueryParameter2(url, "url")
        val selectedValue = currentModel.selectedValue
        if (!selectedValue.isNullOrBlank()) {
            extractedUrl = UrlUtil.appendQueryParamSafe(
                extractedUrl, "collapse", selectedValue ?: ""
            )
        }

        if (!extractedUrl.isNullOrBlank()) {
            getProductDetailUseCase.invokeWithDefaults(
                url = extractedUrl, productId = productId
            ).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe(
                Consumer { productDetail: ProductDetail ->
                    applyProductDetail(productDetail)
                    // Storing null ensures that the next loadData with a non-null pageId sees a
                    // mismatch and refetches the page.
                    getSharedViewModel()?.pageType = null
                },
                Consumer { e: Throwable -> })
        }
    }

    fun setMaxItemIndex() {
        sharedViewModel?.itemIndex = Int.Companion.MAX_VALUE
    }

    /**
     * Only the flag on the first matching item is cleared. Unlike the table variant, no refresh is
     * triggered, so observers see the change only on the next refreshOptions.
     */
    fun markStockAlertInactive(vendorItemId: Long?) {
        val list = model.optionList
        if (list != null) {
            val items = list.items
            if (items != null) {
                val item = items.firstOrNull { it?.itemBasicInfo?.vendorItemId == vendorItemId }
                val stockInfo = item?.stockInfo
                stockInfo?.restockAlert?.active = false
            }
        }
    }

    /**
     * Returns early on a null id. It refreshes only when a matching item with a restock alert is
     * found.
     */
    fun markTableStockAlertInactive(vendorItemId: Long?) {
        if (vendorItemId == null) {
            return
        }
        val list = model.tableListView
        if (list != null) {
            val optionList = list.optionList
            if (optionList != null) {
                val item =
                    optionList.firstOrNull { it?.itemBasicInfo?.vendorItemId == vendorItemId }
                val stockInfo = item?.stockInfo
                val restockAlert = stockInfo?.restockAlert
                if (restockAlert != null) {
                    restockAlert.active = false
                    refreshOptions()
                }
            }
        }
    }

    /**
     * Returns without a request when the URL is null or blank, or has no url query parameter. The
     * request always carries the unit-price flag. It also carries mostEconomicVendorItemId when
     * the shared PAGE_ATF data contains a ViewNormalBannerEntity whose item has a vendor id.
     */
    fun updateVendorItem(url: String?) {
        if (url == null) {
            return
        }
        val cleanUrl =
            if (url.trim().isEmpty()) null else url
        if (cleanUrl == null) {
            return
        }
        var extractedUrl = SchemeUtil.getQueryParameter2(cleanUrl, "url")
        if (extractedUrl.isNullOrBlank()) {
            return
        }
        val optionParams: MutableList<Map.Entry<String?, String?>?> =
            ArrayList<Map.Entry<String?, String?>?>()
        optionParams.addAll(unitPriceParams())

        val viewModel = sharedViewModel
        if (viewModel != null) {
            val pageLiveData: LiveData<List<BaseEntity?>?>? = viewModel.getPageLiveData("PAGE_ATF")
            if (pageLiveData != null) {
                val entities = pageLiveData.value
                val listVnb = entities?.filterIsInstance<ViewNormalBannerEntity>()
                // Only the first banner entity in the page data is considered.
                val vnb = listVnb?.firstOrNull()
                val vnbItem = vnb?.entity as? ViewNormalBannerItemDTO
                val vendorItemId = vnbItem?.vendorItemId
                if (vendorItemId != null) {
                    optionParams.addAll(
                        mapOf(
                            "mostEconomicVendorItemId" to vendorItemId.toLong().toString()
                        ).entries
                    )
                }
            }
        }

        getProductDetailUseCase.invokeWithDefaults(
            url = extractedUrl, queryParams = optionParams, productId = productId
        ).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe(
            {
                applyProductDetail(it)
                // Each success clears any pending error event. Failures are ignored, and pageType
                // is left unchanged.
                _error.clearValue()
            },
            {
            })
    }

    /**
     * Null lists, empty lists and lists equal to model.allEntities are skipped, so an identical
     * list does not cause a re-render.
     */
    fun updateWidgetsIfChanged(list: List<BaseEntity?>?) {
        if (list == null) {
            return
        }
        if (!(list.isEmpty()) && list != model.allEntities) {
            updateWidgets(list)
        }
    }

    /**
     * Fetches from the network when the shared pageId is set and differs from the last loaded
     * pageType. Otherwise it renders from local data.
     */
    override fun loadData() {
        val viewModel = getSharedViewModel()
        val pageType = viewModel?.pageId
        if (pageType != null && pageType != getSharedViewModel()?.pageType) {
            // This page's shared data is cleared before the request, so stale widgets are not
            // reused while the new page loads.
            getSharedViewModel()?.getPageLiveData(getPageName())?.value = null
            val optionParams = unitPriceParams()
            getProductDetailUseCase.invokeWithDefaults(
                url = pageType,
                queryParams = optionParams,
                productId = productId,
                interceptor = progressInterceptor
            ).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe(
                Consumer { productDetail: ProductDetail ->
                    applyProductDetail(productDetail)
                    // pageType is recorded only on success, so after a failure the next loadData
                    // (for example from hideProgress) retries the same pageId.
                    getSharedViewModel()?.pageType = pageType
                },
                Consumer { e: Throwable ->
                    logRequestFailure(
                        if ((e is ProductDetailFailException)) e.code else null,
                        e.message,
                        if ((e is ProductDetailFailException)) e.url else null
                    )
                    val action = if ((e is ProductDetailFailException)) e.action else null
                    if (action != null) {
                        _action.setValueFrom<ActionVO?>(action)
                    } else {
                        _progress.setValue(true)
                    }
                })
            return
        }

        // Constructor widgets win; shared page data is used only when none were given.
        if (initialWidgets == null) {
            val pageLiveData = getSharedViewModel()?.getPageLiveData(pageName)
            // If the stored value is not a list, the safe cast yields null and nothing is updated.
            val data = pageLiveData?.value as? List<BaseEntity?>?
            if (data != null) {
                updateWidgets(data)
            }
        } else {
            updateWidgets(initialWidgets)
        }
    }

    /**
     * Every widget update replaces the model's entities and immediately republishes all derived
     * state.
     */
    override fun updateWidgets(widgetList: List<BaseEntity?>) {
        model.setEntities(widgetList)
        refreshOptions()
    }

    /**
     * The value is read from the default preferences with a default of true, so an unset
     * preference sends "true". A fresh mutable list is returned because updateVendorItem adds more
     * entries to it.
     */
    private fun unitPriceParams(): MutableList<Map.Entry<String?, String?>?> {
        val params = mapOf(
            "unitPriceWithDeliveryFee" to
                    CoupangSharedPref.getDefaultInstance().getPreferences()
                        .getBoolean("unitPriceWithDeliveryFee", true).toString()
        )
        val list: MutableList<Map.Entry<String?, String?>?> =
            ArrayList<Map.Entry<String?, String?>?>()
        list.addAll(params.entries)
        return list
    }

    /**
     * Uses the flat option list when one exists, otherwise the table list. A non-positive count,
     * or a missing list, gives "". subList throws IndexOutOfBoundsException when the count exceeds
     * the number of items, so callers must keep it within range.
     */
    fun optionQuery(maxCount: Int, maxMultiCount: Int): String {
        if (currentModel.optionList != null) {
            if (maxCount > 0) {
                val options = currentModel.optionList?.items?.subList(0, maxCount)
                if (options != null) {
                    return buildOptionString(options, maxCount)
                }
            }
        } else {
            if (maxMultiCount > 0) {
                val mOptionListTable = currentModel.tableListView
                val optionsTable = mOptionListTable?.optionList?.subList(0, maxMultiCount)
                if (optionsTable != null) {
                    return buildOptionString(optionsTable, maxMultiCount)
                }
            }
        }
        return ""
    }

    /**
     * Joins vendor item ids, numbered from 1. For example, ids 11 and 22 with maxCount 2 give
     * "option1:11,option2:22". A null option or id is written as 0. Commas depend on maxCount,
     * which matches the list size when called from optionQuery.
     */
    private fun buildOptionString(
        options: List<OptionItemInfo?>,
        maxCount: Int,
    ): String {
        val sb = java.lang.StringBuilder()
        var index = 0
        for (option in options) {
            sb.append("option").append(index + 1).append(":")
                .append(option?.itemBasicInfo?.vendorItemId ?: 0L)
            if (index < maxCount - 1) {
                sb.append(",")
            }
            index++
        }
        return sb.toString()
    }

    /**
     * Returns the index of the first item flagged selected, or -1 for a null list or when nothing
     * is selected. For example, [unselected, selected, selected] gives 1.
     */
    private fun findSelectedIndex(list: List<OptionItemInfo?>?): Int {
        if (list == null) {
            return -1
        }

        for (i in list.indices) {
            val info = list.get(i)
            if (info?.selected == true) {
                return i
            }
        }

        return -1
    }
}
