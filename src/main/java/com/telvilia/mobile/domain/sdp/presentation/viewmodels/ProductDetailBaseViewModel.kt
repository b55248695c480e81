/*
 * Base view model for product detail pages that turns a ProductDetail response into shared screen
 * state. A subclass supplies loadData, createModel and updateWidgets. onCreate calls loadData. A
 * response given to processProductDetail goes through applyProductDetail, which fills the shared
 * view model's LiveData and data store. It then hands this page's widget list to updateWidgets
 * when that list differs from the model's entities. Request failures are reported as exceptions
 * through the crash wrapper.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.dto.ProductDetailSharedResponse
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailBaseModel
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.util.StringUtil

abstract class ProductDetailBaseViewModel<M : ProductDetailBaseModel>(
    open val pageName: String, open val sharedViewModel: ProductDetailSharedViewModel?,
    open val crashlyticsWrapper: CrashlyticsWrapper
) : AutoDisposeViewModel() {

    protected val stateLiveData = MutableLiveData<Any?>()
    val stateData: LiveData<Any?>
        get() = stateLiveData
    protected val loggingLiveData = MutableLiveData<Any>()
    val loggingData: LiveData<Any>
        get() = loggingLiveData
    protected val pageLiveData = MutableLiveData<Any?>()
    val pageData: LiveData<Any?>
        get() = pageLiveData
    /**
     * Built by createModel on first read, which may be the allEntities check inside
     * applyProductDetail, so createModel must not depend on state set later.
     */
    val model: ProductDetailBaseModel by lazy { createModel() }
    fun getBaseModel(): ProductDetailBaseModel {
        return model
    }

    /**
     * The landing url comes from the shared data store, and StringUtil.checkEmpty receives null
     * when the shared view model or its store is absent.
     */
    protected fun getProductId(): String {
        return StringUtil.checkEmpty(sharedViewModel?.dataStore?.landingUrl)
    }

    open fun onCreate() {
        loadData()
    }

    protected fun applyProductDetail(productDetailResponse: ProductDetail) {
        val refresh = ProductDetailSharedResponse()
        refresh.fromPage = pageName
        refresh.responseData = productDetailResponse
        // Setting value on a MutableLiveData must happen on the main thread, so responses must be
        // delivered there. With a null sharedViewModel these writes are skipped, but exposure logs
        // and widget updates still run.
        sharedViewModel?.priceLiveData?.value = refresh
        sharedViewModel?.eventLiveData?.value = productDetailResponse.properties?.blockInfo
        val properties = productDetailResponse.properties
        if (properties != null) {
            sharedViewModel?.dataStore?.updateProperty(properties)
            // Each optional field is published only when non-null, so a missing field leaves the
            // previous LiveData value in place.
            if (properties.itemDetail?.logging != null) {
                sharedViewModel?.scrollLiveData?.value = properties.itemDetail?.logging
            }
            if (properties.itemDetail?.optionPickerLogging != null) {
                sharedViewModel?.loginLiveData?.value = properties.itemDetail?.optionPickerLogging
            }
            if (properties.itemDetail?.atfBottomSpacing != null) {
                // Converted to Int before publishing.
                sharedViewModel?.reviewSummaryLiveData?.value =
                    properties.itemDetail?.atfBottomSpacing?.toInt()
            }
            if (properties.scrollSection != null) {
                sharedViewModel?.couponLiveData?.value = properties.scrollSection
            }
            if (properties.bypassLiveLogging?.logging != null) {
                properties.bypassLiveLogging?.logging?.let {
                    ComponentLogFacade.sendExposureLogs(it)
                }
            }
        }

        // When present, metaData replaces the store's landing url, which getProductId reads
        // afterwards.
        productDetailResponse.metaData?.let {
            sharedViewModel?.dataStore?.setLandingUrl(
                it
            )
        }

        // Only the first page whose page equals pageName is used. No match, or a null widget list,
        // leaves the widgets unchanged.
        val targetPageResult =
            productDetailResponse.pageList?.firstOrNull { it?.page == pageName }
        targetPageResult?.widgetList?.let {
            // List equality against the current entities means an identical list skips both
            // updateWidgets and the page LiveData write.
            if (it != getBaseModel().allEntities) {
                updateWidgets(it)
                // Publishes the model's entities after updateWidgets, not the incoming list, so
                // observers see what the subclass stored.
                sharedViewModel?.getPageLiveData(pageName)?.value = getBaseModel().allEntities
            }
        }
    }

    /**
     * Builds one message in which StringUtil.defaultIfEmpty substitutes "0" for an empty code and
     * "Null" for an empty message. For example, code "", url "u" and message "timeout" give
     * "...ErrorCode : 0, Url: u, Error Message : timeout".
     */
    protected fun logRequestFailure(code: String?, incomeMsg: String?, incomeUrl: String?) {
        val err =
            Exception("Request ProductDetail Failed : ErrorCode : " + StringUtil.defaultIfEmpty(
                code,
                "0"
            ) + ", Url: " + StringUtil.checkEmpty(incomeUrl) + ", Error Message : " + StringUtil.defaultIfEmpty(
                incomeMsg,
                "Null"
            ))
        crashlyticsWrapper.logException(err)
    }

    /**
     * Entry point for subclasses; it delegates straight to applyProductDetail.
     */
    protected fun processProductDetail(response: ProductDetail) {
        applyProductDetail(response)
    }

    /**
     * This method should be called when need to reload data
     */
    abstract fun loadData()
    abstract fun createModel(): ProductDetailBaseModel

    /**
     * Update widgets to model
     *
     * @param entities the widget that need to update to the view
     */
    abstract fun updateWidgets(entities: List<CommonListEntity?>)
}
