/*
 * Requests a checkout from the repository and turns the reply into a result. A non-null rdata
 * becomes RequestCheckoutSuccess, carrying that data and the milliseconds elapsed since the
 * caller's start time. A null rdata becomes the RequestCheckoutResponseNull singleton. Results are
 * typed as Any, so subscribers must check for the RequestCheckoutResponse subtype.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.payment

import com.telvilia.mobile.domain.checkout.data.repository.payment.CheckoutPaymentRepository
import com.telvilia.mobile.domain.checkout.domain.usecase.payment.RequestCheckoutError.RequestCheckoutHttpError
import com.telvilia.mobile.domain.checkout.domain.usecase.payment.RequestCheckoutError.RequestCheckoutOtherError
import com.telvilia.mobile.domain.checkout.domain.usecase.payment.RequestCheckoutResponse.RequestCheckoutResponseNull
import com.telvilia.mobile.domain.checkout.domain.usecase.payment.RequestCheckoutResponse.RequestCheckoutSuccess
import com.telvilia.mobile.network.core.error.HttpNetworkError

import io.reactivex.rxjava3.core.Single

import java.util.AbstractMap

class CheckoutPaymentRequestCheckoutUseCaseImpl(private val paymentRepository: CheckoutPaymentRepository): CheckoutPaymentRequestCheckoutUseCase {

    /**
     * Pairs a status code with readable text. An HttpNetworkError gives its status code, and
     * anything else or null gives -1. The text is the message, or the class name when the message
     * is null or empty, and "Unknown" for a null throwable. For example, an IOException with no
     * message yields (-1, "java.io.IOException").
     */
    private fun createErrorEntry(e: Throwable?): Map.Entry<Int, CharSequence?> {
        return AbstractMap.SimpleEntry<Int, CharSequence?>(
            when (e) {
                null -> -1
                is HttpNetworkError -> e.getStatusCode()
                else -> -1
            },
            when (e) {
                null -> "Unknown"
                else -> e.message?.ifEmpty { e.javaClass.name } ?: e.javaClass.name
            }
        )
    }

    override fun invoke(params: RequestCheckoutUseCaseParam): Single<Any> {
        // startTime must come from the System.currentTimeMillis clock, since the lead time below
        // subtracts it from that clock.
        return paymentRepository.requestCreateCheckout(params.url, params.queryParameters, params.startTime)
            .flatMap {
                val rdata = it.rdata
                if (rdata != null) {
                    // Lead time is elapsed wall-clock milliseconds as text; a startTime of 1000
                    // with a current time of 1350 gives "350".
                    return@flatMap Single.just<Any>(RequestCheckoutSuccess(rdata, (System.currentTimeMillis() - params.startTime).toString()))
                } else {
                    return@flatMap Single.just<Any>(RequestCheckoutResponseNull)
                }
            }
            // The error singles built here are never subscribed, so the original error passes through unchanged.
            .doOnError {
                when (it) {
                    is HttpNetworkError -> {
                        createErrorEntry(it).run {
                            Single.just<Any>(RequestCheckoutHttpError(
                                params.url,
                                this?.key.toString(),
                                this?.value as String?
                            ))
                        }
                    }
                    else -> {
                        Single.just<Any>(RequestCheckoutOtherError(it))
                    }
                }
            }
    }
}
