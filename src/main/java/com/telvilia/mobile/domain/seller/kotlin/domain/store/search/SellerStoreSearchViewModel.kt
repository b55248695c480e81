/*
 * Drives a seller-store search screen that is rendered in a web view. Each load builds a request
 * from the injected SellerStoreSearchModel, runs the search use case, and publishes either the
 * returned web view URL or a failure through webLoadingState. The model is shared mutable state:
 * buildRequestData reads it, and a successful response writes the consolidate flag and query back
 * and clears isActive, so each reload depends on the one before. Web view callbacks arrive through
 * the delegate overrides and become one-shot events on events, with the subscription tied to the
 * view model's AutoDispose scope.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStorePageRemoteDataSource
import com.telvilia.mobile.domain.seller.kotlin.domain.store.category.SellerStoreCategoryViewModel
import com.telvilia.mobile.domain.seller.kotlin.domain.store.logger.SellerStoreSearchLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreSearchUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.SellerStoreEvent
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.WebLoadingState
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStoreSearchModel
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.search.SellerStoreSearchFragment
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.webView.WebAppSellerStoreDelegate
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.NotImplementedError

/**
 * The class implements WebAppSellerStoreDelegate, so the web view's callbacks land directly in
 * this view model.
 */
@HiltViewModel
class SellerStoreSearchViewModel @Inject constructor(
    private val model: SellerStoreSearchModel,
    private val loadPageUseCase: LoadSellerStoreSearchUseCase,
    private val logger: SellerStoreSearchLogger,
    private val internalLog: InternalLog
) : AutoDisposeViewModel(), WebAppSellerStoreDelegate {

    /**
     * LiveData hands its latest value to any new observer, so an event stays here until
     * postNoEvent replaces it.
     */
    private val mutableEvents = MutableLiveData<SellerStoreEvent>()
    val events: LiveData<SellerStoreEvent> = mutableEvents

    /**
     * Carries LoadSuccess with the URL to open, or LoadFailed.
     */
    private val mutableWebLoadingState = MutableLiveData<WebLoadingState>()
    val webLoadingState: LiveData<WebLoadingState> = mutableWebLoadingState

    /**
     * A blank vendorId is only logged; construction goes on and requests are still sent with that
     * blank id.
     */
    init {
        if (model.vendorId.isBlank()) {
            internalLog.log(SellerStoreSearchFragment::class.java,
                Exception("There is no vendorId in seller store fragment $model.sourceType ~!!"))
        }
    }

    /**
     * Rebuilt on every load so that values written back by the previous response are sent, for
     * example isActive going from true to false.
     */
    private fun buildRequestData(): SellerStorePageRequestData {
        if (model.vendorId.isBlank()) {
            internalLog.log(SellerStoreSearchViewModel::class.java,
                Exception("There is no vendorId in ${model.sellerPref} ${model.sourceType}"))
        }
        return SellerStorePageRequestData(
            sellerPreferencePageType = model.sellerPref,
            vendorId = model.vendorId,
            shippingPlaceId = model.outboundShippingPlaceId,
            isActive = model.isActive,
            isConsolidateShipping = model.saveData.isCheckedConsolidate)
    }

    fun logBackClick() {
        logger.logSspSearchBackClick(model.vendorId)
    }

    /**
     * The external-link log fires only when the screen was not resumed and sourceType matches
     * "custom_link" ignoring case, so "CUSTOM_LINK" also counts; the page reloads in every case.
     */
    fun onBackNavigated(isResumed: Boolean) {
        if (!isResumed && "custom_link".equals(model.sourceType, true)) {
            logger.logExternalLink(model.vendorId, model.outboundShippingPlaceId, model.pcid)
        }
        loadSearchPage()
    }

    /**
     * Each call starts a separate subscription, and none is disposed before the view model's scope
     * ends. postValue lets the Single emit on any thread and still reach observers on the main
     * thread.
     */
    fun loadSearchPage() {
        loadPageUseCase.invoke(buildRequestData())
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({ response ->
                val search = response.data
                // Keeps the server's consolidate choice so the next request's
                // isConsolidateShipping matches it.
                model.saveData = model.saveData.copy(isCheckedConsolidate = search.isCheckedConsolidate)
                model.query = search.webViewUrl
                // isActive is only sent as true until the first successful load. After that,
                // reloads such as the one in onBackNavigated send false.
                if (model.isActive) {
                    model.isActive = false
                }
                mutableWebLoadingState.postValue(WebLoadingState.LoadSuccess(search.webViewUrl))
            }, { throwable ->
                if (throwable is SellerStorePageRemoteDataSource.WebUrlNotAvailable) {
                    internalLog.log(SellerStoreCategoryViewModel::class.java, throwable)
                }
                mutableWebLoadingState.postValue(WebLoadingState.LoadFailed)
            })
    }

    fun postNoEvent() {
        mutableEvents.postValue(SellerStoreEvent.NoEvent)
    }

    override fun onClickBack() {
        mutableEvents.postValue(SellerStoreEvent.BackPressed)
    }

    override fun onClickCategoryItemFromWebView(categoryId: String) {
        internalLog.log(SellerStoreSearchViewModel::class.java,
            NotImplementedError("An operation is not implemented: ${Thread.currentThread().stackTrace}"))
    }

    override fun onClickFilter(product: Any?) {
        internalLog.log(SellerStoreSearchViewModel::class.java,
            NotImplementedError("An operation is not implemented: ${Thread.currentThread().stackTrace}"))
    }

    override fun onClickGotoSearchWebView(isActive: Boolean) {
        internalLog.log(SellerStoreSearchViewModel::class.java,
            NotImplementedError("An operation is not implemented: ${Thread.currentThread().stackTrace}"))
    }

    override fun onClickResetFilterInEmptyView() {
        internalLog.log(SellerStoreSearchViewModel::class.java,
            NotImplementedError("An operation is not implemented: ${Thread.currentThread().stackTrace}"))
    }

    override fun onClickShare() {
        internalLog.log(SellerStoreSearchViewModel::class.java,
            NotImplementedError("An operation is not implemented: ${Thread.currentThread().stackTrace}"))
    }

    override fun onClickSortFilter() {
        internalLog.log(SellerStoreSearchViewModel::class.java,
            NotImplementedError("An operation is not implemented: ${Thread.currentThread().stackTrace}"))
    }

    override fun onClickSubCategory() {
        internalLog.log(SellerStoreSearchViewModel::class.java,
            NotImplementedError("An operation is not implemented: ${Thread.currentThread().stackTrace}"))
    }

    /**
     * Logs a page view on every resume, not just the first.
     */
    fun onResume() {
        logger.logSspSearchPageView(model.vendorId, model.outboundShippingPlaceId)
    }

    /**
     * Once the web page reports it has loaded, the observer is asked to open the soft keyboard.
     */
    override fun onWebViewLoaded() {
        mutableEvents.postValue(SellerStoreEvent.OpenSoftKeyboard)
    }
}
