/*
 * Passes checkout creation requests to the remote data source and exposes the current purchase
 * intent's title. The title is read from purchaseIntentDTO on each access, so after
 * setPurchaseIntentDTO it reflects the new intent.
 */
package com.telvilia.mobile.domain.checkout.data.repository.payment

import com.telvilia.mobile.domain.checkout.data.datasource.payment.CheckoutPaymentRequestCheckoutRemoteDataSource
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseIntentDTO

class CheckoutPaymentRepositoryImpl(
    private var purchaseIntentDTO: PurchaseIntentDTO,
    private val checkoutPaymentRequestCheckoutDataSource: CheckoutPaymentRequestCheckoutRemoteDataSource
) : CheckoutPaymentRepository {

    override val title: String?
        get() = purchaseIntentDTO.atTitle

    override fun requestCreateCheckout(url: String, queryParameters: List<String?>, timeout: Long) = checkoutPaymentRequestCheckoutDataSource.requestCreateCheckout(url, queryParameters, timeout)

    override fun setPurchaseIntentDTO(purchaseIntentDTO: PurchaseIntentDTO) {
        this.purchaseIntentDTO = purchaseIntentDTO
    }
}
