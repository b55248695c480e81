/*
 * Loads product lists for one alternative-products page, folds each response into a single
 * AlternativePageModel and republishes that model as LiveData and single-shot events for the view.
 * initModel must run first; without a model most methods do nothing. A load goes loadPageList →
 * use case → onListLoad → applyFirstPage → publishModelState. Later pages use onListLoadNext, and
 * filter toggles reload from the first page. Scroll positions sent to updateScrollIndex feed both
 * sendImpression and updateExposure.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import autodispose2.AutoDispose

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domain.ProductListLoadUseCase
import com.telvilia.mobile.common.domainmodel.product.ProductListModelUtil
import com.telvilia.mobile.common.domainmodel.product.ProductListToggleViewUtil
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO
import com.telvilia.mobile.common.dto.widget.ExtraDataType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.model.AlternativePageModel
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.view.AlternativePageContract
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.view.AlternativePageFragment
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewstate.AlternativeHeaderInfoState
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewstate.AlternativeSdpInfoState
import com.telvilia.mobile.domain.sdp.domain.AddToCartOnSimilarProductsUseCase
import com.telvilia.mobile.domain.sdp.dto.PageConfigurationVO
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.clearValue
import com.telvilia.mobile.domain.sdp.util.setValueFrom
import com.telvilia.mobile.domain.sdp.util.url.AlternativePageUrlProviderImpl
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds one in-flight list load and one add-to-cart request; onCleared disposes both.
 */
class AlternativePageViewModel(
    private val intentData: AlternativePageFragment.IntentData,
    private val deviceUser: DeviceUser,
    private val listLoadUseCase: ProductListLoadUseCase,
    private val addToCartOnSimilarProductsUseCase: AddToCartOnSimilarProductsUseCase,
    private val logger: AlternativePageLogger,
    private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase,
) : AutoDisposeViewModel(), AlternativePageContract.Presenter {

    /**
     * Highest index reported while scrolling. It only grows until a first page resets it, so
     * reports of 3, 7 and then 5 leave 7.
     */
    private var scrolledIndex: Int = 0

    /**
     * Last index reported while not scrolling, overwritten on each such report.
     */
    private var visibleItemCount: Int = 0
    private var pageModel: AlternativePageModel? = null
    private var loadDisposable: Disposable? = null
    private var addToCartDisposable: Disposable? = null
    private val pageRefresh = SingleLiveEvent<Unit>()
    val pageRefreshState: LiveData<Unit> = pageRefresh

    private val productListData = MutableLiveData<List<Any>>()
    val productList: LiveData<List<Any>> = productListData

    private val pageUrlData = MutableLiveData<String>()
    val pageUrl: LiveData<String> = pageUrlData

    private val listError = SingleLiveEvent<Unit>()
    val listErrorState: LiveData<Unit> = listError

    private val emptyPageEvent = SingleLiveEvent<Unit>()
    val emptyPage: LiveData<Unit> = emptyPageEvent

    private val emptyDisplayEvent = SingleLiveEvent<EmptyDisplayVO>()
    val emptyDisplay: LiveData<EmptyDisplayVO> = emptyDisplayEvent

    private val emptyPageVoEvent = SingleLiveEvent<Any>()
    val emptyPageVo: LiveData<Any> = emptyPageVoEvent

    private val headerInfoData = MutableLiveData<AlternativeHeaderInfoState>()
    val headerInfo: LiveData<AlternativeHeaderInfoState> = headerInfoData

    /**
     * Null state or header maps to false, and distinctUntilChanged passes on only actual changes.
     */
    private val shadowEnabledLive: LiveData<Boolean> = Transformations.distinctUntilChanged(
        Transformations.map(headerInfoData) { state ->
            state?.header?.enableShadowWhenScrolling ?: false
        },
    )

    private val sdpInfoEvent = SingleLiveEvent<AlternativeSdpInfoState>()
    val sdpInfo: LiveData<AlternativeSdpInfoState> = sdpInfoEvent

    /**
     * Assigned only in the one-shot branch of publishModelState.
     */
    private val pageConfigData = MutableLiveData<PageConfigurationVO?>()

    /**
     * A missing configuration falls back to DEFAULT_SPAN_COUNT, which is 2.
     */
    private val columnCountLive: LiveData<Int> = Transformations.distinctUntilChanged(
        Transformations.map(pageConfigData) { vo ->
            vo?.columnCount ?: DEFAULT_SPAN_COUNT
        },
    )
    /**
     * A null or empty mode becomes DEFAULT_COLLAPSE_MODE, so "" yields "EXPAND_ON_SNAP".
     */
    private val collapseModeLive: LiveData<String> = Transformations.distinctUntilChanged(
        Transformations.map(pageConfigData) { vo ->
            vo?.collapseMode?.takeIf { it.isNotEmpty() } ?: DEFAULT_COLLAPSE_MODE
        },
    )

    /**
     * Carries both add-to-cart results and their errors as Any, so observers must check the type.
     */
    private val events = MutableLiveEvent<Any>()
    private val scrollEvent = SingleLiveEvent<Unit>()
    private val scrollLive: LiveData<Unit> = scrollEvent

    override fun onListCancel() {
    }

    override fun onListError() {
        // Only signals listErrorState through the helper; the model and published list stay as
        // they were.
        clearValue(listError)
    }

    override fun onListStart() {
    }

    override fun onListLoad(dealListVO: DealListVO) {
        // Publishing must follow applyFirstPage so observers see the new response and not the
        // previous one.
        applyFirstPage(dealListVO)
        publishModelState()
    }

    private fun applyFirstPage(vo: DealListVO) {
        // A first page replaces the list, so the old scroll counters no longer apply.
        scrolledIndex = 0
        visibleItemCount = 0
        // With no model, the response is dropped, but the counters above are still reset and the
        // layout map below is still applied.
        pageModel?.let { model ->
            ProductListModelUtil.applyFirstPageResponse(model, vo, deviceUser)
            model.emptyPage = vo.emptyPage
            model.pageUrl = vo.title
            model.params = vo.extraDataMap
            model.header = vo.alternativePageHeader
            model.logging = vo.loggingVO
            model.updateSelectionState()
            model.buildShortcutLogging()
            updatePageInfo(vo)
        }
        // The layout map is stored only when this test flag is on, and it is stored even when
        // there is no model.
        if (CommonABTest.isLayoutMapEnabled()) {
            applyLayoutMap(vo.layoutMap)
        }
    }

    private fun publishModelState() {
        val model = pageModel ?: return
        productListData.value = model.productList
        pageUrlData.value = model.pageUrl
        // isEnabled works as a one-shot switch. Header and page configuration are published only
        // while it is true, and it is then cleared, so later reloads such as filter changes leave
        // them untouched.
        if (model.isEnabled) {
            headerInfoData.value = AlternativeHeaderInfoState(
                header = model.header,
                selectedIds = model.selectedIds,
            )
            // A missing key or a value of another type gives null, which the column and collapse
            // mappings turn into their defaults.
            pageConfigData.value = model.params?.get(ExtraDataType.PAGE_CONFIGURATION.value) as? PageConfigurationVO
            model.isEnabled = false
        }
        // For an empty list, the order of precedence is: the response's own emptyPage, then
        // emptyPageEvent when there is no EMPTY_DISPLAY parameter, otherwise that parameter.
        if (model.productList.isEmpty()) {
            if (model.emptyPage != null) {
                emptyPageVoEvent.value = model.emptyPage
            } else if (emptyDisplayVo() == null) {
                clearValue(emptyPageEvent)
            } else {
                emptyDisplayEvent.value = model.params?.get(ExtraDataType.EMPTY_DISPLAY.value) as? EmptyDisplayVO
            }
        }
        // When the schema expects scroll counts, exposure is logged later with those counts filled in
        if (hasExposureKeys(model.logging)) {
            // The view watches this through scrollState, and updateExposure is the path that fills
            // the counts and logs.
            clearValue(scrollEvent)
        } else {
            ComponentLogFacade.sendExposureLogs(model.logging)
        }
    }

    private fun applyLayoutMap(map: Map<String, Any?>?) {
        // The map may be null and is passed through unchanged.
        novaUpdateLayoutMapConfigurationStoreUseCase.invoke(map, true)
    }

    override fun onInvalidCategoryError(categoryId: String?, message: String?) {
    }

    /**
     * Unlike onListLoad, this does not reassign productListData; observers are told through
     * pageRefresh instead.
     */
    override fun onListLoadNext(dealListVO: DealListVO) {
        pageModel?.let { model ->
            ProductListModelUtil.appendPageResponse(model, dealListVO)
            ProductListToggleViewUtil.rearrangeItems(model)
            updatePageInfo(dealListVO)
            clearValue(pageRefresh)
        }
    }

    private fun updatePageInfo(vo: DealListVO) {
        pageModel?.let { model ->
            model.categoryCode = vo.nextPageKey
            // Derived from the current list size, so 20 items give 15.
            model.pageNumber = model.productList.size - 5
        }
    }

    private fun emptyDisplayVo(): EmptyDisplayVO? =
        pageModel?.params?.get(ExtraDataType.EMPTY_DISPLAY.value) as? EmptyDisplayVO

    /**
     * Null when there is no model; the result goes straight into the load parameters.
     */
    private fun buildUrlParam(): AlternativePageUrlProviderImpl.AlternativePageUrlParam? {
        val model = pageModel ?: return null
        val selections = model.selections
        return AlternativePageUrlProviderImpl.AlternativePageUrlParam(selections, model.currentSort)
    }

    fun initModel() {
        pageModel = AlternativePageModel().apply {
            currentSort = intentData.currentSort
        }
    }

    /**
     * Scroll reports only raise the high-water mark, while other reports replace the visible
     * count.
     */
    fun updateScrollIndex(index: Int, isScrolled: Boolean) {
        if (isScrolled) {
            scrolledIndex = scrolledIndex.coerceAtLeast(index)
        } else {
            visibleItemCount = index
        }
    }

    fun addToCart(productVitaminEntity: ProductVitaminEntity) {
        // Extra taps are ignored while the previous subscription is not yet disposed.
        if (addToCartDisposable?.isDisposed == false) {
            return
        }
        val itemData = DisplayItemData(productVitaminEntity)
        addToCartDisposable = addToCartOnSimilarProductsUseCase.invoke(
            AddToCartOnSimilarProductsUseCase.Param(
                itemData.id,
                itemData.itemId,
                itemData.vendorItemId,
                productVitaminEntity,
                productVitaminEntity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?,
                itemData.addToCartInfoButtonType,
                1,
            ),
        ).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe(
            { result ->
                events.setEvent(result)
            },
            { error ->
                events.setEvent(error)
            },
        )
    }

    /**
     * Logs the counters clamped to the model's item count. With 10 items and scrolledIndex 14, it
     * reports 10 scrolled items. With no model or no items, all counts are 0, and itemId stays
     * null without a header or original product info.
     */
    fun sendImpression() {
        var itemId: Long? = null
        var numScrolledToItems = 0
        var numVisibleItems = 0
        var numTotalItems = 0

        val model = pageModel
        val header = model?.header

        if (header != null) {
            itemId = header.originalProductInfo?.vendorItemId
        }

        if (model != null) {
            numTotalItems = model.itemCount
        }

        if (numTotalItems > 0) {
            numVisibleItems = visibleItemCount.coerceAtMost(numTotalItems)
            numScrolledToItems = scrolledIndex.coerceAtMost(numTotalItems)
        }

        logger.sendImpressionTracking(numScrolledToItems, numVisibleItems, numTotalItems.toLong(), itemId)
    }

    /**
     * Writes the current counters into the mandatory map and then logs it; lastVisibleItemIndex
     * and numScrolledToItems both receive scrolledIndex. Nothing happens when the schema has none
     * of the three keys.
     */
    fun updateExposure() {
        val model = pageModel ?: return
        val logging = model.logging
        if (logging != null && hasExposureKeys(logging)) {
            logging.getExposureSchema()?.getMandatory()?.apply {
                put("lastVisibleItemIndex", scrolledIndex)
                put("numScrolledToItems", scrolledIndex)
                put("numVisibleItems", visibleItemCount)
            }
            ComponentLogFacade.logExposureSchemas(logging)
        }
    }

    /**
     * True if any one of the three keys is present; a null anywhere along the chain gives false.
     */
    fun hasExposureKeys(vo: LoggingVO?): Boolean {
        val mandatory = vo?.loggingBypass?.exposureSchema?.mandatory
        return mandatory?.containsKey("lastVisibleItemIndex") == true ||
            mandatory?.containsKey("numScrolledToItems") == true ||
            mandatory?.containsKey("numVisibleItems") == true
    }

    override fun handleSdpLanding(entity: ProductVitaminEntity, extraDTO: ExtraDTO) {
        // Mutates the caller's extraDTO before posting the landing event, and sets sourceType to
        // null when there is no model.
        extraDTO.sourceType = pageModel?.sourceType
        setValueFrom(sdpInfoEvent, AlternativeSdpInfoState(entity, extraDTO))
    }

    fun sendClickLog(id: String) {
        // An id with no shortcut logging sends nothing.
        val logging = pageModel?.shortcutLogging?.get(id)
        if (logging != null) {
            ComponentLogFacade.sendClickLogs(logging)
        }
    }

    override fun loadPageList() {
        // Disposes a running load so that only the latest request's response reaches onListLoad.
        if (loadDisposable?.isDisposed == false) {
            disposeQuietly(loadDisposable)
        }
        // Unlike addToCart, this load has no AutoDispose binding and relies on onCleared for
        // disposal. Other response types fall to else and are ignored, and stream errors are
        // handled like Fail.
        loadDisposable = listLoadUseCase.invoke(
            ProductListLoadUseCase.Params(buildUrlParam()),
        ).subscribe(
            { response ->
                when (response) {
                    is ProductListLoadUseCase.Response.Success -> onListLoad(response.dealListVO)
                    is ProductListLoadUseCase.Response.Fail -> onListError()
                    else -> {}
                }
            },
            { _ -> onListError() },
        )
    }

    override fun loadProductListWithFilterId(filterId: String?, isSelected: Boolean) {
        // A null filter is ignored. Otherwise the selection changes and the list reloads through
        // the full first-page path.
        if (filterId == null) {
            return
        }
        pageModel?.let { model ->
            model.putSelection(filterId, isSelected)
            loadPageList()
        }
    }

    /**
     * Each reference is nulled after disposal, so the isDisposed guards see no pending work.
     */
    override fun onCleared() {
        super.onCleared()
        disposeQuietly(loadDisposable)
        loadDisposable = null
        disposeQuietly(addToCartDisposable)
        addToCartDisposable = null
    }

    val eventStream: LiveEvent<Any>
        get() = events

    val collapseMode: LiveData<String>
        get() = collapseModeLive

    val shadowEnabled: LiveData<Boolean>
        get() = shadowEnabledLive

    val columnCount: LiveData<Int>
        get() = columnCountLive

    val scrollState: LiveData<Unit>
        get() = scrollLive

    companion object {
        /**
         * Same value as COLLAPSE_MODE_SNAP.
         */
        const val DEFAULT_COLLAPSE_MODE = "EXPAND_ON_SNAP"
        const val COLLAPSE_MODE_SNAP = "EXPAND_ON_SNAP"
        const val COLLAPSE_MODE_ALWAYS = "EXPAND_ON_SCROLL_UP"
        const val DEFAULT_SPAN_COUNT = 2
    }
}
