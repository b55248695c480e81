/*
 * Exposes the repository's entity list as a stream of responses and ties the background loader's
 * run to the subscription's lifetime.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase

import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.AsyncEntitiesLoader
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.EntitiesRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Flowable

class SubscribeEntityListUseCaseImpl(
    private val repository: EntitiesRepository,
    private val asyncEntitiesLoader: AsyncEntitiesLoader,
) : SubscribeEntityListUseCase {

    override fun invoke(params: VoidRequest): Flowable<SubscribeEntityListUseCase.Response> =
        repository.getEntityList()
            .doOnSubscribe {
                // Each new subscription starts the loader before any items arrive.
                asyncEntitiesLoader.start()
            }
            .doOnCancel {
                // Only downstream cancellation stops the loader; normal completion or an error
                // leaves it running.
                asyncEntitiesLoader.stop()
            }
            .map { SubscribeEntityListUseCase.Response(it) }
}
