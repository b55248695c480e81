/*
 * Turns a cart-limit request into three LiveData streams for a screen: loading, failure and
 * content. requestLimit gets the use case from the provider and subscribes to it. AutoDispose ties
 * the subscription to the view model's scope. Each emitted Response is routed to exactly one
 * stream, wrapped in Event or VoidEvent.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.business.limit.di.provider.CartLimitUseCaseProvider
import com.telvilia.mobile.domain.cart.business.limit.domain.RequestLimitUseCase
import com.telvilia.mobile.domain.cart.business.limit.presentation.viewstate.ShowLimitContentViewState
import com.telvilia.mobile.domain.cart.dto.vo.CartLimitExplanationVO
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidEvent

class CartLimitExplanationViewModel(private val useCaseProvider: CartLimitUseCaseProvider) : AutoDisposeViewModel() {

    /**
     * Only read-only views are exposed, so observers cannot push values; the private mutable
     * fields below are the only writers.
     */
    val loading: LiveData<VoidEvent> get() = mutableLoading
    private val mutableLoading = MutableLiveData<VoidEvent>()

    val failure: LiveData<VoidEvent> get() = mutableFailure
    private val mutableFailure = MutableLiveData<VoidEvent>()

    val content: LiveData<Event<ShowLimitContentViewState>> get() = mutableContent
    private val mutableContent = MutableLiveData<Event<ShowLimitContentViewState>>()

    fun requestLimit(list: List<CartLimitExplanationVO.Unavailable>?, title: String?, message: String?) {
        // The nullable list, title and message are passed to the use case unchanged, so null
        // handling is left to it.
        useCaseProvider.requestLimitUseCase(list, title, message)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({
                // One subscription can emit several responses in turn, such as Loading and then
                // Success, and each one updates its own stream.
                when (it) {
                    is RequestLimitUseCase.Response.Success -> {
                        mutableContent.value = Event(
                            ShowLimitContentViewState(
                            it.title,
                            it.titleExpression,
                            it.message,
                            it.list,
                            it.existLogging
                        ))
                        // Exposure logs are sent only after the content value is set, and only for
                        // a Success.
                        ComponentLogFacade.sendExposureLogs(it.logging)
                    }
                    is RequestLimitUseCase.Response.Fail -> mutableFailure.value = VoidEvent()
                    is RequestLimitUseCase.Response.Loading -> mutableLoading.value = VoidEvent()
                }
            }, {
                // A stream error is shown to observers the same way as a Fail response, so they
                // cannot tell the two apart.
                mutableFailure.value = VoidEvent()
            })
    }
}
