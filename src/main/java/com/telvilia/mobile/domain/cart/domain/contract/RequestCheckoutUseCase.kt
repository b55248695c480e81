/*
 * Contract for requesting checkout. Callers pass an optional logging interactor, the items,
 * nullable selection and benefit flags, and two verify-ignore switches that default to false, and
 * get back one Response.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO
import com.telvilia.mobile.domain.cart.dto.vo.ProductItemInfo
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface RequestCheckoutUseCase : UseCase {
    operator fun invoke(
        loggingInteractor: CartLoggingInteractor?,
        items: List<ProductItemInfo>?,
        isAllChecked: Boolean?,
        isWowQuickPurchase: Boolean?,
        isWowCoupon: Boolean?,
        ignorePurchaseVerify: Boolean = false,
        ignoreSelectedItemVerify: Boolean = false,
    ): Single<Response>

    /**
     * The outcomes are: nothing selected, a cart reload with code and message, a login request, a
     * verified purchase carrying the validation DTO, a verification error, or the Wow benefit
     * bottom sheet.
     */
    sealed class Response {
        object NoSelectedItems : Response()

        data class ReloadCart(val rCode: String, val rMessage: String?) : Response()

        object RequestLogin : Response()

        data class PurchaseVerified(val response: JsonValidateCartDTO) : Response()

        object PurchaseVerifiedError : Response()

        object ShowWowBenefitBottomSheet : Response()
    }
}
