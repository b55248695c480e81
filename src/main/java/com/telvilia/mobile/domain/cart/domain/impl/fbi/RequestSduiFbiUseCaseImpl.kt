/*
 * Decides whether to fetch the widget. It answers at once when the repository reports no first
 * landing or has no request URL. Otherwise it fetches from that URL and wraps the result as a
 * success.
 */
package com.telvilia.mobile.domain.cart.domain.impl.fbi

import com.telvilia.mobile.domain.cart.data.repository.CartFbiRepository
import com.telvilia.mobile.domain.cart.domain.contract.fbi.RequestSduiFbiUseCase
import io.reactivex.rxjava3.core.Single

class RequestSduiFbiUseCaseImpl(
        private val repository: CartFbiRepository,
) : RequestSduiFbiUseCase {
    override operator fun invoke(): Single<RequestSduiFbiUseCase.Response> {
        if (!repository.isFirstLanding) {
            return Single.just(RequestSduiFbiUseCase.Response.NotFirstLanding)
        } else {
            val requestUrl = repository.getRequestUrl()
            // A null URL and an empty URL both end here, so the fetch never runs with an empty
            // string.
            return if (requestUrl.isNullOrEmpty()) Single.just(RequestSduiFbiUseCase.Response.EmptyUrl)
            else repository.getSduiFbiWidget(requestUrl).flatMap {
                Single.just(RequestSduiFbiUseCase.Response.Success(it))
            }
        }
    }
}
