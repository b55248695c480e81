/*
 * Holds the state behind a store widget: it loads widget info through the use case, checks that
 * the response is complete enough to show, and exposes that info, a loading flag and add-to-cart
 * results as read-only LiveData. Calls that fail or return unusable data fall back to
 * updateLoading, so the screen either shows loading or redraws the last info.
 */
package com.telvilia.mobile.domain.sdp.business.btc.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.domain.sdp.business.btc.domain.RequestStoreBtcUseCase
import com.telvilia.mobile.domain.sdp.business.btc.view.BtcWidgetType
import com.telvilia.mobile.domain.sdp.dto.AddToCartInfo
import com.telvilia.mobile.domain.sdp.dto.AddToCartRequestInfo
import com.telvilia.mobile.domain.sdp.dto.AddToCartResult
import com.telvilia.mobile.domain.sdp.dto.StoreBtcInfo
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class StoreBtcInfoViewModel @Inject constructor(
    private val useCase: RequestStoreBtcUseCase
) : AutoDisposeViewModel() {
    /**
     * Last accepted info, which republishBtcInfo reads back through btcInfoView to emit it again.
     */
    private val btcInfoData = MutableLiveData<StoreBtcInfo>()
    val btcInfoView: LiveData<StoreBtcInfo> get() = btcInfoData

    /**
     * Only ever set to true in this class, and nothing here clears it.
     */
    private val loadingData = MutableLiveData<Boolean>()
    val loadingView: LiveData<Boolean> get() = loadingData

    private val cartResultData = MutableLiveData<AddToCartResult>()
    val cartResultView: LiveData<AddToCartResult> get() = cartResultData

    /**
     * Uses setValue, so it must run on the main thread, and the subscribe callbacks that call it
     * depend on results arriving there.
     */
    private fun postAddToCartResult(result: AddToCartResult) {
        cartResultData.value = result
    }

    private fun showLoading() {
        loadingData.value = true
    }

    // On the first load the loading state is shown; otherwise the last info is published again
    private fun updateLoading(init: Boolean) {
        if (init) {
            showLoading()
        } else {
            republishBtcInfo()
        }
    }

    private fun postBtcInfo(data: StoreBtcInfo) {
        btcInfoData.value = data
    }

    /**
     * Setting the same object again makes observers fire once more, and if nothing has been posted
     * yet it does nothing.
     */
    private fun republishBtcInfo() {
        btcInfoView.value?.let { postBtcInfo(it) }
    }

    /**
     * A null info or a null or empty url returns without a request, and a missing cartPushRequest
     * is replaced by a default AddToCartRequestInfo. The error callback is empty, so a failed
     * request posts nothing to cartResultView.
     */
    fun addToCart(info: AddToCartInfo?) {
        if (info == null) return
        val url = info.url
        if (url.isNullOrEmpty()) return

        val addToCartRequestInfo = info.cartPushRequest ?: AddToCartRequestInfo()
        // The subscription is bound to scopeProvider(), so it is disposed when that scope ends.
        useCase.requestStoreAddToCart(info.url, addToCartRequestInfo)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { result -> postAddToCartResult(result) },
                {}
            )
    }

    /**
     * Posts caller-supplied info directly, with no completeness check and without touching
     * firstLoad.
     */
    fun setBtcInfo(btcInfo: StoreBtcInfo) {
        postBtcInfo(btcInfo)
    }

    /**
     * init marks the first load. It is sent in the request as initMode, copied onto the posted
     * entity as firstLoad, and decides how rejected results are handled.
     */
    fun loadBtcInfo(
        url: String,
        vendorItemId: String,
        vendorId: String,
        storeId: String,
        sdpVisitKey: String,
        selectedItems: List<*>,
        init: Boolean = true,
        btcId: String = "",
    ) {
        // sdpVisitKey and btcId may be empty, because only these four values are required before a
        // request is made.
        if (url.isEmpty() || vendorItemId.isEmpty() || vendorId.isEmpty() || storeId.isEmpty()) {
            updateLoading(init)
            return
        }
        val params = mapOf(
            "vendorItemId" to vendorItemId,
            "vendorId" to vendorId,
            "storeId" to storeId,
            "selectedItems" to selectedItems,
            "sdpVisitKey" to sdpVisitKey,
            "initMode" to init,
            "btcId" to btcId
        )

        useCase.invoke(url, params)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                {
                    // A null entity makes this comparison false and falls into the else branch,
                    // where the null primaryItem check sends it to updateLoading. Because of this,
                    // the !! below is reached only after the entity was seen as non-null.
                    if (it.entity?.btcWidgetType.equals(BtcWidgetType.MULTI.value)) {
                        if (it.entity?.btcList?.isNotEmpty() == true) {
                            it.entity?.firstLoad = init
                            postBtcInfo(it.entity!!)
                        } else {
                            updateLoading(init)
                        }
                    } else {
                        // Non-multi widgets need both a primary and a bundle item, and with either
                        // missing nothing new is posted. For example, init = false with no
                        // bundleItem republishes the previous info unchanged.
                        if (it.entity?.primaryItem == null || it.entity?.bundleItem == null) {
                            updateLoading(init)
                        } else {
                            it.entity?.firstLoad = init
                            postBtcInfo(it.entity!!)
                        }
                    }
                },
                {
                    // Network or parse failures are handled the same way as an incomplete
                    // response.
                    updateLoading(init)
                }
            )
    }
}
