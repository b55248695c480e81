/*
 * Wraps the repository's page stream so each `CollectionListPage` it emits reaches callers as a
 * `SubscribeCollectionListUseCase.Response`. The request carries no data, and no page is fetched
 * here; pages appear only when other code loads them into the repository.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Flowable

internal class SubscribeCollectionListUseCaseImpl(
        private val repository: CollectionPageRepository
) : SubscribeCollectionListUseCase {
    override fun invoke(params: VoidRequest): Flowable<SubscribeCollectionListUseCase.Response> =
            repository.subscribePage().map { SubscribeCollectionListUseCase.Response(it) }
}
