/*
 * Redeems a coupon code and turns the outcome into a typed response. It reads the redeem URL and
 * payload from the cart repository, posts them through the coupon repository, and wraps any result
 * in Success. Network errors and data-not-available errors become Fail and AddCodeFail values, so
 * the Single emits them as successes; any other error, or a missing URL, still reaches the
 * subscriber as an error.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.domain.cart.data.repository.CouponCodeRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.RequestCouponCodeUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class RequestCouponCodeUseCaseImpl(
    private val couponCodeRepository: CouponCodeRepository,
    private val repository: ICartUseCaseRepository
) : RequestCouponCodeUseCase {
    override fun invoke(couponCode: String): Single<Any> {
        val url = repository.redeemCouponUrl
        val payload = repository.requestParams.getCouponCodePayload(couponCode)

        // A null or empty URL skips the request and emits a bare Throwable rather than a Response.
        return if (!url.isNullOrEmpty()) {
            couponCodeRepository.addCouponCode(url, payload)
                .flatMap<Any> {
                    Single.just(RequestCouponCodeUseCase.Response.Success(it))
                }.onErrorResumeNext {
                    when (it) {
                        is CartApiError.NetworkError -> {
                            // emitFail casts its error to NetworkError, so it is only valid from
                            // this branch.
                            Single.create<Any> { e -> emitFail(it, url, e) }
                        }
                        is CartApiError.DataNotAvailable -> {
                            Single.just(RequestCouponCodeUseCase.Response.AddCodeFail(it.rCode, it.rMessage))
                        }
                        else -> Single.error(it)
                    }
                }
        } else Single.error(Throwable())
    }

    private fun emitFail(e: Throwable, url: String?, emitter: SingleEmitter<Any>) {
        val errorInfo = (e as CartApiError.NetworkError).errorInfo
        // If errorInfo is null, the Fail carries code -1 and an empty message; a null url becomes
        // an empty string.
        emitter.onSuccess(RequestCouponCodeUseCase.Response.Fail(url.orEmpty(), errorInfo?.key ?: -1, errorInfo?.value.orEmpty()))
    }

}
