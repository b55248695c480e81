/*
 * Starts collection paging by handing the request's filter, keyword and interceptors to the
 * repository. The repository stores them for later next-page calls and publishes the first page.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRepository
import io.reactivex.rxjava3.core.Completable

class LoadFirstCollectionListPageUseCaseImpl(
    private val repository: CollectionPageRepository
) : LoadFirstCollectionListPageUseCase {
    override fun invoke(params: LoadFirstCollectionListPageUseCase.Request): Completable {
        return repository.loadFirstPage(params.isOnlyRocket, params.keyword, params.networkInterceptors)
    }
}
