/*
 * Drives the insurance recommendation page: it applies a widget list to InsuranceRecommendModel,
 * publishes state, page and logging data, and also emits the bottom button widget the model finds.
 * openInsuranceOption fetches product details for an option's URL under AutoDispose, and the two
 * logging methods send the insurance bar logs held in the shared view model's data store.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import androidx.lifecycle.LiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailFailException
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.dto.InsuranceRecommendOption
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.presentation.model.InsuranceRecommendModel
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.setValueFrom
import io.reactivex.rxjava3.functions.Consumer

class InsuranceRecommendViewModel(
    pageName: String,
    sharedViewModel: ProductDetailSharedViewModel?,
    private val widgets: List<*>?,
    crashlyticsWrapper: CrashlyticsWrapper,
    private val productDetailUseCase: GetProductDetailUseCase
) : ProductDetailBaseViewModel<InsuranceRecommendModel>(pageName, sharedViewModel, crashlyticsWrapper) {

    /**
     * Private mutable event exposed read-only as bottomButtonData; it is given the model's bottom
     * button item, or null when that item is missing or is not a BottomButtonItemDTO.
     */
    private val bottomButtonEvent = SingleLiveEvent<BottomButtonItemDTO?>()
    val bottomButtonData: LiveData<BottomButtonItemDTO?> = bottomButtonEvent

    /**
     * Constructor widgets are used first; the shared page LiveData value is reached only when
     * widgets is null.
     */
    override fun loadData() {
        baseModel.clear()
        widgets?.let {
            updateWidgets(it)
        } ?: sharedViewModel?.getPageLiveData(pageName)?.value?.let {
            updateWidgets(it)
        }
    }

    override fun updateWidgets(widgetList: List<*>) {
        baseModel.applyWidgets(widgetList)
        updateBottomState()
    }

    override fun createModel(): InsuranceRecommendModel {
        return InsuranceRecommendModel(sharedViewModel)
    }

    /**
     * Publishes state, page and logging data first, then the bottom button, so bottomButtonData is
     * set after the other LiveData.
     */
    fun updateBottomState() {
        stateLiveData.value = baseModel.buildState()
        pageLiveData.value = baseModel.buildPageData()
        loggingLiveData.value = baseModel.buildLoggingData()

        setValueFrom(bottomButtonEvent, baseModel.findBottomButtonItem() as? BottomButtonItemDTO)
    }

    /**
     * Skips null, empty, or unchanged widget lists, compared element by element with the model's
     * current widgets.
     */
    fun refreshWidgets(widgetList: List<*>?) {
        widgetList?.let {
            if (it.isNotEmpty() && it != baseModel.currentWidgets()) {
                updateWidgets(it)
            }
        }
    }

    /**
     * A null option or null action does nothing. A blank or missing URL skips the request, but the
     * action's click log is still sent.
     */
    fun openInsuranceOption(option: InsuranceRecommendOption?) {
        option ?: return

        option.action?.let { action ->
            val openUrl = action.event?.url
            if (!openUrl.isNullOrBlank()) {
                // AutoDispose disposes the subscription through lifecycleScopeProvider; results go
                // to processProductDetail, and among errors only a ProductDetailFailException is
                // logged, with its code, message and the URL.
                productDetailUseCase.invokeWithDefaults(productId = productId, sharedUrl = openUrl)
                    .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                    .subscribe(Consumer<ProductDetail>(::processProductDetail), Consumer<Throwable> { throwable ->
                        (throwable as? ProductDetailFailException)?.let {
                            logRequestFailure(it.code, it.message, openUrl)
                        }
                    })
            }
            ComponentLogFacade.sendClickLogs(action.logging)
        }
    }

    fun logInsuranceRecommendBar() {
        // Sent on every call, without checking whether the log was already sent.
        sharedViewModel?.dataStore?.property?.itemDetail?.insuranceRecommendBarLogging?.let {
            ComponentLogFacade.sendExposureLogs(it)
        }
    }

    /**
     * Writes clickArea into the first click schema's mandatory map under clickArea and its extra
     * map under warrantyClose, then sends click logs. The maps are changed in place on the data
     * store's logging object, so the values stay for later sends; a missing schema or map is
     * skipped.
     */
    fun logClickArea(clickArea: String?) {
        sharedViewModel?.dataStore?.property?.itemDetail?.insuranceRecommendBarLogging?.let {
            it.clickSchemas?.getOrNull(0)?.mandatory?.put("clickArea", clickArea)
            it.clickSchemas?.getOrNull(0)?.extra?.put("warrantyClose", clickArea)
            ComponentLogFacade.sendClickLogs(it)
        }
    }

}
