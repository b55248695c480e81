/*
 * Declares the coupon redemption contract: invoke takes a code string and returns a Single
 * carrying one of three Response outcomes.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.dto.CartRedeemCouponDTO
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface RequestCouponCodeUseCase: UseCase {
    operator fun invoke(couponCodeCode: String): Single<Response>

    sealed class Response {
        data class Success(val data: CartRedeemCouponDTO) : Response()
        data class Fail(val url: String, val errorCode: Int, val message: String) : Response()
        // Unlike Fail, both fields here are nullable, so handlers must allow for missing values.
        data class AddCodeFail(val rCode: String?, val rMessage: String?) : Response()
    }
}
