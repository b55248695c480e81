/*
 * Runs a direct purchase for a web view request and turns the outcome into one-shot events for the
 * screen. purchase passes the url and post data to the use case, and the subscription is disposed
 * through the ViewModel's lifecycle scope. Checkout, interstitial and one-click results go out on
 * navigationEvent. DoNothing, Error and any stream failure set errorEvent and then closeEvent.
 */
package com.telvilia.mobile.domain.webview.common.presenter

import autodispose2.autoDispose
import com.telvilia.mobile.common.domain.purchase.DirectPurchaseUseCase
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.functions.Consumer

@HiltViewModel
class CompassViewModel(
    private val directPurchaseUseCase: DirectPurchaseUseCase
) : AutoDisposeViewModel() {
    val closeEvent: LiveEvent<Unit>
        get() = mutableCloseEvent

    private val mutableCloseEvent = MutableLiveEvent<Unit>()

    val errorEvent: LiveEvent<Unit>
        get() = mutableErrorEvent

    private val mutableErrorEvent = MutableLiveEvent<Unit>()

    val navigationEvent: LiveEvent<DirectPurchaseUseCase.Result>
        get() = mutableNavigationEvent

    private val mutableNavigationEvent = MutableLiveEvent<DirectPurchaseUseCase.Result>()

    /**
     * Sets the error event before the close event, so each failure path produces both events in
     * the same order.
     */
    private fun notifyFailure() {
        emitErrorEvent()
        emitCloseEvent()
    }

    /**
     * Only the three navigation results reach navigationEvent, and an Error that gets here also
     * ends in notifyFailure. The when has no branch for DoNothing, so a DoNothing passed here
     * would emit nothing; purchase handles it before calling this.
     */
    private fun routeResult(result: DirectPurchaseUseCase.Result) {
        when (result) {
            is DirectPurchaseUseCase.Result.GoToCheckout -> mutableNavigationEvent.setEvent(result)
            is DirectPurchaseUseCase.Result.GoToInterstitial -> mutableNavigationEvent.setEvent(result)
            is DirectPurchaseUseCase.Result.GoToOneClickPurchase -> mutableNavigationEvent.setEvent(result)
            is DirectPurchaseUseCase.Result.Error -> notifyFailure()
        }
    }

    private fun emitErrorEvent() {
        mutableErrorEvent.setEvent(Unit)
    }

    private fun emitCloseEvent() {
        mutableCloseEvent.setEvent(Unit)
    }

    fun purchase(url: String?, postData: Map<String, Any?>?) {
        directPurchaseUseCase.invoke(DirectPurchaseUseCase.Params(url, postData))
                .autoDispose(lifecycleScopeProvider)
                .subscribe(Consumer { data ->
                    when(data) {
                        is DirectPurchaseUseCase.Result.DoNothing -> notifyFailure()
                        is DirectPurchaseUseCase.Result.Error -> notifyFailure()
                        else -> routeResult(data)
                    }
                }, Consumer {
                    // A failed stream is handled the same way as an Error result: an error event,
                    // then a close event.
                    notifyFailure()
                })
    }
}
