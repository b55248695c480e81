/*
 * Loads bundle detail by POSTing to a URL and lets the user refine the bundle, re-requesting each
 * time. Results go to applyProductDetail, and updateWidgets stores the widget list in the model
 * before applyViewState pushes loading flags, scrolling and bottom entities and any pending
 * snackbar. Selection changes and action clicks send new requests with the model's current bundle
 * info. A failed selection change rolls the item back. Clicks that lead to a see-more page go
 * ahead only while at least one option is selected.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.presentation.viewmodels

import androidx.lifecycle.LiveData
import autodispose2.AutoDispose
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.business.bundle.monitoring.logger.BundleSetLogInteractor
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase
import com.telvilia.mobile.domain.sdp.dto.BundleSetListItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.ProductBundleSeeMoreModel
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ProductDetailBaseViewModel
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.network.HttpMethod

class ProductBundleSeeMoreViewModel(
    private val url: String?,
    private val bundleInfo: BundleInfoVO?,
    private val requestProductDetailUseCase: GetProductDetailUseCase,
    private val bundleSetLogInteractor: BundleSetLogInteractor,
    private val linkParser: LinkParser,
    pageName: String,
    model: ProductDetailSharedViewModel,
    crashlyticsWrapper: CrashlyticsWrapper
) : ProductDetailBaseViewModel<ProductBundleSeeMoreModel>(pageName, model, crashlyticsWrapper) {

    /**
     * Each private SingleLiveEvent is exposed as read-only LiveData, so only this class emits
     * values.
     */
    private val loadingEvent = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = loadingEvent
    private val loadedEvent = SingleLiveEvent<Boolean>()
    val loaded: LiveData<Boolean> = loadedEvent
    private val eventInfoEvent = SingleLiveEvent<EventInfo>()
    val eventInfo: LiveData<EventInfo> = eventInfoEvent
    private val noSelectionMessageEvent = SingleLiveEvent<String>()
    val noSelectionMessage: LiveData<String> = noSelectionMessageEvent
    private val snackbarEvent = SingleLiveEvent<SnackbarVO>()
    val snackbar: LiveData<SnackbarVO> = snackbarEvent
    private val actionInfoEvent = SingleLiveEvent<ActionInfo>()
    val actionInfo: LiveData<ActionInfo> = actionInfoEvent
    override fun createModel(): ProductBundleSeeMoreModel = ProductBundleSeeMoreModel(sharedProductViewModel)


    override fun updateWidgets(widgetList: List<Any?>) {
        model.setEntities(widgetList)
        applyViewState()
    }

    /**
     * Marks loading finished, publishes both entity lists and then emits any snackbar the model
     * holds.
     */
    fun applyViewState() {
        loadingEvent.value = false
        loadedEvent.value = true
        stateLiveData.value = model.scrollingEntities
        pageLiveData.value = model.fixedBottomEntities
        emitSnackbar()
    }

    /**
     * The snackbar info is cleared after it is emitted, so a later applyViewState does not show
     * the same snackbar again.
     */
    private fun emitSnackbar() {
        requireModel().snackBarInfo?.let { snackbarVO ->
            snackbarEvent.value = snackbarVO
        }
        requireModel().snackBarInfo = null
    }

    fun retry() {
        loadingEvent.value = false
        loadData()
    }

    override fun loadData() {
        requestBundleDetail(url, bundleInfo, null)
    }

    /**
     * A null url returns without any request or loading change. On success the detail goes to
     * applyProductDetail, whose output is expected to come back through updateWidgets.
     */
    private fun requestBundleDetail(
        url: String?,
        bundleInfo: BundleInfoVO?,
        errorAction: ((Throwable) -> Unit)?
    ) {
        if (url == null){
            return
        }

        requestProductDetailUseCase.invokeWithDefaults(
            url,
            httpMethod = HttpMethod.POST,
            bundleInfo = bundleInfo,
            productId = productId
        )
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({ detail ->
                applyProductDetail(detail)
            }) {
                // On failure, true is emitted on loading, and then the caller's errorAction runs,
                // if one was given.
                loadingEvent.value = true
                errorAction?.invoke(it)
            }
    }

    /**
     * hasSelection runs first, so a missing selection emits the no-selection message even when
     * actionInfo is null. Without a selection or an action, only click logs are sent.
     */
    fun onActionClick(actionInfo: ActionInfo?) {
        if (hasSelection() && actionInfo != null) {
            if (isSeeMorePage(actionInfo.event?.url)) {
                ComponentLogFacade.sendClickLogs(actionInfo.logging)
                eventInfoEvent.value = actionInfo.event
            } else {
                actionInfoEvent.setValue(actionInfo)
            }
        } else {
            ComponentLogFacade.sendClickLogs(actionInfo?.logging)
        }
    }

    /**
     * Reads the "page" value from the URL scheme and accepts it only when it is non-blank and
     * matches one of three page names.
     */
    private fun isSeeMorePage(url: String?): Boolean {
        val page = linkParser.getValueFromScheme(url, "page")
        return page.isNullOrBlank().not()
                && (page == "PAGE_PRODUCT_BUNDLE_SEE_MORE_OPTION_LIST" || page == "PAGE_BUNDLE_PRODUCT_SEE_MORE_HANDLE_BAR" || page == "PAGE_BUNDLE_SEEMORE_HANDLEBAR")
    }

    /**
     * With no bundle info this returns false without a message. An empty selection list emits the
     * bundle's noSelectionMessage and returns false.
     */
    private fun hasSelection(): Boolean {
        val bundleInfo = model.bundleInfo ?: return false
        val selectedItems = bundleInfo.selectedSeemoreOptionItemIds

        return if (selectedItems.isEmpty()) {
            noSelectionMessageEvent.value = bundleInfo.noSelectionMessage
            false
        } else {
            true
        }
    }

    /**
     * Returns before any request when the next page URL is null or empty. Otherwise it requests
     * with the model's current bundle info.
     */
    fun reloadBundle() {
        val bundleInfoUrl = model.nextBundlePageUrl
        requestBundleDetail(
            bundleInfoUrl?.takeIf { it.isNotEmpty() } ?: return,
            model.bundleInfo,
            null
        )
    }


    fun onSelectChange(item: BundleSetListItemDTO.BundleSetItemDTO?) {
        item ?: return
        handleActionInfo(item.selectChangeAction) {
            // Revert the selection when the request fails
            item.selected = !item.selected
            // Re-renders after the flip, so the widgets show the restored selection.
            applyViewState()
        }
    }

    fun onActionInfoClick(actionInfo: ActionInfo?) {
        handleActionInfo(actionInfo, null)
    }

    /**
     * A request is sent only when the event URL is non-empty. Logging is sent whether or not a
     * request was made.
     */
    private fun handleActionInfo(actionInfo: ActionInfo?, errorAction: ((Throwable) -> Unit)?) {
        if (actionInfo == null) {
            return
        }

        if (actionInfo.event?.url.isNullOrEmpty().not()) {
            requestBundleDetail(actionInfo.event?.url, model.bundleInfo, errorAction)
        }

        actionInfo.logging?.let {
            bundleSetLogInteractor.clickLoggingBypass(it)
        }
    }

    /**
     * Reads the constructor's bundleInfo, not model.bundleInfo. The snackbar falls back to an
     * empty message, and missing ids are logged as -1 with an empty visit key.
     */
    fun logMaxImpression() {

        val maxItemMessage = bundleInfo?.maxSelectableItemMessage ?: ""
        snackbarEvent.value = SnackbarVO(maxItemMessage)

        val productId = bundleInfo?.primaryItem?.productId ?: -1L
        val itemId = bundleInfo?.primaryItem?.itemId ?: -1L
        val vendorItemId = bundleInfo?.primaryItem?.vendorItemId ?: -1L
        val visitKey = bundleInfo?.visitKey ?: ""

        bundleSetLogInteractor.bundleMaxImpression(
            productId,
            itemId,
            vendorItemId,
            visitKey
        )
    }
}
