/*
 * Drives a payment-selection screen by passing each user action to a use case from
 * PayBoxUseCaseProvider, and pushing results into one view state that all methods share. Each call
 * is bound to lifecycleScopeProvider through AutoDispose, so its subscription ends with the view
 * model's scope. Failures are only logged through CheckoutUtils. Only loadLanding and
 * refreshPageUi write to the state; the other update methods ignore their success value.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import autodispose2.AutoDispose
import autodispose2.SingleSubscribeProxy
import com.telvilia.mobile.domain.checkout.domain.di.PayBoxUseCaseProvider
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.ImmutablePayBoxViewState
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.MutablePayBoxViewStateMutable
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import java.io.Serializable

class CheckoutSimplifiedPaymentViewModel(
    private val landingArg: Serializable?,
    private val useCaseProvider: PayBoxUseCaseProvider
) : AutoDisposeViewModel() {

    /**
     * Single state holder. getViewState hands out this same instance typed as the read-only
     * interface, so callers observe every write made here.
     */
    private val self = MutablePayBoxViewStateMutable()

    fun getViewState(): ImmutablePayBoxViewState {
        return self
    }

    /**
     * Unlike the other methods, this returns the auto-disposing proxy without subscribing. Nothing
     * runs until the caller subscribes, and the caller must handle errors.
     */
    fun loadSelectedPaymentMethodsPostParams(): SingleSubscribeProxy<Map<String, Any>> {
        return useCaseProvider.getSelectedPaymentMethodsPostParamsUseCase.invoke(Unit).to(AutoDispose.autoDisposable(lifecycleScopeProvider))
    }

    fun loadLanding() {
        useCaseProvider.landingUseCase.invoke(landingArg).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe({
            self.bindData.value = it.dataList
            // bindData is always replaced, but initLogo keeps its previous value when pageData or
            // its logo is null.
            it.pageData?.let { pageData ->
                pageData.logo?.let { logo ->
                    self.initLogo.value = logo
                }
            }
        }, {
            CheckoutUtils.logThrowable(it)
        })
    }

    fun refreshPageUi() {
        useCaseProvider.refreshPageUIUseCase.invoke(Unit).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe({
            self.bindData.value = it.dataList
        }, {
            CheckoutUtils.logThrowable(it)
        })
    }

    fun selectPaymentMethod(data: Data) {
        // The success value is unused and the state is not refreshed here, so callers needing new
        // bindData must call refreshPageUi.
        useCaseProvider.selectPaymentMethodUseCase.invoke(data).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe({

        }, {
            CheckoutUtils.logThrowable(it)
        })
    }

    fun updateSelectedDataStatus() {
        useCaseProvider.updateSelectedDataStatusUseCase.invoke(Unit).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe({

        }, {
            CheckoutUtils.logThrowable(it)
        })
        // Started right after subscribing, not inside the success callback, so this refresh does
        // not wait for the status update to emit.
        refreshPageUi()
    }

    fun updateSelectedDataOptionStatus(newOption: Int) {
        useCaseProvider.updateSelectedDataOptionStatusUseCase.invoke(newOption).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe({

        }, {
            CheckoutUtils.logThrowable(it)
        })
    }

    fun updateSelectedDataInstalmentOptionStatus(installmentValue: Int) {
        useCaseProvider.updateSelectedDataInstalmentOptionStatus.invoke(installmentValue).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe({
        }, {
            CheckoutUtils.logThrowable(it)
        })
    }

    fun updateSelectedIndex(index: Int) {
        useCaseProvider.updateSelectedIndexUseCase.invoke(index).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe({

        }, {
            CheckoutUtils.logThrowable(it)
        })
    }


}
