/*
 * Loads the intended-to-buy widget only on first landing and returns NotFirstLanding otherwise. It
 * returns EmptyUrl when the repository has no usable request URL. After a successful load, the
 * layout map is passed to the optional layout-map use case before the data is wrapped in Success.
 */
package com.telvilia.mobile.domain.cart.domain.impl.intendedtobuy

import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.cart.data.repository.CartIntendedToBuyAsyncRepository
import com.telvilia.mobile.domain.cart.domain.contract.intendedtobuy.RequestIntendedToBuyUseCase
import io.reactivex.rxjava3.core.Single

class RequestIntendedToBuyUseCaseImpl(
    private val repository: CartIntendedToBuyAsyncRepository,
    private val layoutMapUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase?,
) : RequestIntendedToBuyUseCase {

    override fun invoke(): Single<RequestIntendedToBuyUseCase.Response> {
        if (repository.isFirstLanding.not()) {
            return Single.just(RequestIntendedToBuyUseCase.Response.NotFirstLanding)
        }

        // A null requestUrl and an empty one both fall through to EmptyUrl.
        return repository.requestUrl?.takeIf { it.isNotEmpty() }
            ?.let { requestUrl ->
                repository.getIntendedToBuyWidget(requestUrl)
                    .doOnSuccess { dealListVO ->
                        layoutMapUseCase?.invoke(dealListVO.layoutMap, false)
                    }
                    .flatMap<RequestIntendedToBuyUseCase.Response> {
                        // Only successful loads reach this wrap; an error from the repository
                        // Single goes downstream as an error, not as a Response.
                        Single.just(RequestIntendedToBuyUseCase.Response.Success(it))
                    }
            } ?: Single.just(RequestIntendedToBuyUseCase.Response.EmptyUrl)
    }
}
