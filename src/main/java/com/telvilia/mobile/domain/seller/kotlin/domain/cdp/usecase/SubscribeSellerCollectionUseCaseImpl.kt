/*
 * Wraps the repository's seller collection in a response; as a Maybe it yields at most one value,
 * and an empty source completes with no response.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase

import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.SellerCollectionRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Maybe

class SubscribeSellerCollectionUseCaseImpl(
    private val repository: SellerCollectionRepository
) : SubscribeSellerCollectionUseCase {

    override fun invoke(params: VoidRequest): Maybe<SubscribeSellerCollectionUseCase.Response> =
        repository.getSellerCollection()
            .map { SubscribeSellerCollectionUseCase.Response(it) }
}
