/*
 * Builds CheckoutSimplifiedPaymentViewModel from the payment arguments plus a use-case provider
 * over a new landing repository. Any other requested class throws IllegalArgumentException.
 */
package com.telvilia.mobile.domain.checkout.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.domain.checkout.data.repository.paybox.PayBoxLandingRepositoryImpl
import com.telvilia.mobile.domain.checkout.domain.di.PayBoxUseCaseProviderImpl
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.CheckoutSimplifiedPaymentViewModel
import java.io.Serializable

class CheckoutSimplifiedPaymentViewModelFactory(
    private val paymentArgs: Serializable?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CheckoutSimplifiedPaymentViewModel::class.java)) {
            // paymentArgs is passed on as is, null included, and each call creates a new
            // repository and provider.
            return CheckoutSimplifiedPaymentViewModel(
                paymentArgs,
                PayBoxUseCaseProviderImpl(PayBoxLandingRepositoryImpl())
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
