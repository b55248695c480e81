/*
 * Holds the cart screen's tab state, wish count, error events and loading flag as LiveData.
 * refreshCart starts both use-case requests, and each result replaces only its own view state.
 * Each subscription is bound to scopeProvider, so its callbacks stop once that scope ends. Only an
 * HttpNetworkError failure emits an error event with its message; other throwables emit nothing.
 * The loading flag changes only through explicit showLoading and hideLoading calls, never from the
 * requests.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.domain.cart.common.SimpleViewState
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore
import com.telvilia.mobile.domain.cart.common.service.RequestCartTabsUseCase
import com.telvilia.mobile.domain.cart.common.service.RequestWishCountUseCase
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.network.core.error.HttpNetworkError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CartActivityViewModel @Inject constructor(
    private val requestCartTabsUseCase: RequestCartTabsUseCase,
    private val requestWishCountUseCase: RequestWishCountUseCase,
    private val mWebRedirectionStore: MobileWebRedirectionStore,
) : AutoDisposeViewModel() {

    private val tabsViewState = MutableLiveData<SimpleViewState>()
    val tabsViewStateLiveData: LiveData<SimpleViewState> = tabsViewState

    private val wishCountViewState = MutableLiveData<SimpleViewState>()
    val wishCountViewStateLiveData: LiveData<SimpleViewState> = wishCountViewState

    private val errorEvent = MutableLiveData<Event<String?>>()
    val errorEventLiveData: LiveData<Event<String?>> = errorEvent

    private val loadingState = MutableLiveData<Boolean>()
    val loadingStateLiveData: LiveData<Boolean> = loadingState

    /**
     * The two requests are independent, so their results can arrive in either order.
     */
    fun refreshCart() {
        requestCartTabs()
        requestWishCount()
    }

    fun invalidateRedirectionStore() {
        mWebRedirectionStore.invalidateStoreOnLanding()
    }

    /**
     * LiveData's value setter must be called on the main thread.
     */
    fun showLoading() {
        loadingState.value = true
    }

    fun hideLoading() {
        loadingState.value = false
    }

    fun requestCartTabs() {
        // Each call opens a new subscription, so calling again while a request is pending runs
        // both requests to completion.
        requestCartTabsUseCase().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({ viewState ->
                tabsViewState.value = viewState
            }, {
                (it as? HttpNetworkError)?.run {
                    // value is set from the Rx callback, so the use case must deliver its result
                    // on the main thread.
                    errorEvent.value = Event(message)
                }
            })
    }

    fun requestWishCount() {
        requestWishCountUseCase().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({ viewState ->
                wishCountViewState.value = viewState
            }, {
                (it as? HttpNetworkError)?.run {
                    errorEvent.value = Event(message)
                }
            })
    }
}
