/*
 * Fetches the FBI widget only on first landing. It returns NotFirstLanding otherwise, or EmptyUrl
 * when the repository URL is null or empty. Only when both checks pass is getFbiWidget called,
 * with its result wrapped in Success.
 */
package com.telvilia.mobile.domain.cart.domain.impl.fbi

import com.telvilia.mobile.domain.cart.data.repository.CartFbiRepository
import com.telvilia.mobile.domain.cart.domain.contract.fbi.RequestFbiUseCase
import io.reactivex.rxjava3.core.Single

class RequestFbiUseCaseImpl(
        private val repository: CartFbiRepository): RequestFbiUseCase {

    override fun invoke(): Single<Response> {
        if (!repository.isFirstLanding()) {
            return Single.just(Response.NotFirstLanding)
        }
        val requestUrl = repository.getRequestUrl()
        if (requestUrl.isNullOrEmpty()) {
            return Single.just(Response.EmptyUrl)
        }
        return repository.getFbiWidget(requestUrl)
                .flatMap { Single.just(Response.Success(it)) }
    }
}
