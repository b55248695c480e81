/*
 * Builds CheckoutPaymentViewModel together with its dependencies. A remote data source on the
 * given network feeds a repository that also holds the purchase intent, and the repository is
 * wrapped in a use-case provider. The same purchaseIntentDTO goes to both the repository and the
 * view model, so both read one intent. Every create call builds new instances of this chain, a new
 * cart handler and a new LinkParserImpl.
 */
package com.telvilia.mobile.domain.checkout.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.LinkParserImpl
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.checkout.data.datasource.payment.CheckoutPaymentRequestCheckoutRemoteDataSourceImpl
import com.telvilia.mobile.domain.checkout.data.repository.payment.CheckoutPaymentRepositoryImpl
import com.telvilia.mobile.domain.checkout.domain.di.CheckoutPaymentUseCaseProviderImpl
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseIntentDTO
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.CheckoutPaymentViewModel

class CheckoutPaymentViewModelFactory(
    private val purchaseIntentDTO: PurchaseIntentDTO,
    private val network: CoupangNetwork,
    private val resourceWrapper: ResourceWrapper,
    private val cartModelProvider: CartModelProvider,
    private val crashlyticsWrapper: CrashlyticsWrapper
): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets this
        // view model.
        if (modelClass.isAssignableFrom(CheckoutPaymentViewModel::class.java)) {
            return CheckoutPaymentViewModel(
                resourceWrapper,
                cartModelProvider.newCartHandler()!!, // 장바구니 핸들러
                CheckoutPaymentUseCaseProviderImpl(
                    CheckoutPaymentRepositoryImpl(
                        purchaseIntentDTO,
                        CheckoutPaymentRequestCheckoutRemoteDataSourceImpl(network)
                    )
                ),
                purchaseIntentDTO,
                crashlyticsWrapper,
                LinkParserImpl(),
                WebEventManager.getWebEventStore()
            ) as T
        }

        // Any class that is not CheckoutPaymentViewModel or one of its supertypes ends up here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
