/*
 * Asks the repository for the next collection page, using the filters and key it kept from earlier
 * loads; VoidRequest carries no input.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Completable

class LoadNextCollectionListPageUseCaseImpl(
    private val repository: CollectionPageRepository
) : LoadNextCollectionListPageUseCase {
    override fun invoke(params: VoidRequest): Completable {
        return repository.loadNextPage()
    }
}
