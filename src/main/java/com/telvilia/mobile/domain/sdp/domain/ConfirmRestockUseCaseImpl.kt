/*
 * Reads a restock target from a scheme URL's query parameters, sends it through the repository and
 * logs failures to Crashlytics. With a missing or empty url parameter, nothing is requested and an
 * empty Observable is returned.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.business.handlebar.util.nonEmptyOr
import com.telvilia.mobile.domain.sdp.data.model.RestockException
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository
import com.telvilia.mobile.network.HttpMethod
import io.reactivex.rxjava3.core.Observable

class ConfirmRestockUseCaseImpl(
    private val repository: ProductDetailRepository,
    private val crashlyticsWrapper: CrashlyticsWrapper,
) : ConfirmRestockUseCase {

    override fun invoke(schemeUrl: String?) =
        schemeUrl.getQueryParam("url")
            ?.takeIf { it.isNotEmpty() }
            ?.let { url: String ->
                val httpMethod: HttpMethod =
                    if (schemeUrl.getQueryParam("method").nonEmptyOr("GET") == "POST") {
                        HttpMethod.POST
                    } else {
                        HttpMethod.GET
                    }
                repository.confirmRestock(url, httpMethod)
                    .doOnError { e: Throwable ->
                        val restockException: RestockException? = e as? RestockException
                        // doOnError only logs, so the error still reaches subscribers. The code
                        // defaults to 0 when the error is not a RestockException or has no code,
                        // and the message defaults to Null.
                        crashlyticsWrapper.logException(
                            Exception(
                                "Request Restock Failed : " +
                                    "ErrorCode : " +
                                    "${restockException?.code?.trim().nonEmptyOr("0")}, " +
                                    "Error Message : ${e.message?.trim().nonEmptyOr("Null")}",
                            ),
                        )
                    }
            }
            ?: Observable.empty()
}
