/*
 * Declares the coupon-apply contract with two overloads. One takes a CartCouponItemOld, and the
 * other takes a raw coupon code plus an auto flag and a native promotion code. Both return a
 * Single that echoes the caller's requestId in either Success, which carries benefit data, or
 * Fail, so each reply can be matched to its request.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.dto.CartBenefitVO
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface ApplyCouponUseCase : UseCase {
    fun invoke(
        requestId: Long,
        couponItem: CartCouponItemOld?,
        isSelected: Boolean,
        isOnlyCoupon: Boolean,
        cartLoggingInteractor: CartLoggingInteractor,
        categories: List<String>?,
    ): Single<Response>

    fun invoke(
        requestId: Long,
        couponCode: String?,
        isSelected: Boolean,
        isAuto: Boolean,
        cartLoggingInteractor: CartLoggingInteractor,
        categories: List<String>?,
        nativePromotionCode: String?,
    ): Single<Response>

    sealed class Response {
        data class Success(
            val requestId: Long,
            val data: CartBenefitVO,
        ) : Response()

        data class Fail(
            val requestId: Long,
        ) : Response()
    }
}
