/*
 * Streams the repository's category title, wrapping each emitted title in a Response. The map
 * filters nothing, so every value the repository emits reaches subscribers.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryTitleRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Flowable

class SubscribeCategoryTitleUseCaseImpl(
    private val repository: CategoryTitleRepository
) : SubscribeCategoryTitleUseCase {
    override fun invoke(params: VoidRequest): Flowable<SubscribeCategoryTitleUseCase.Response> {
        return repository.title.map {
            SubscribeCategoryTitleUseCase.Response(it)
        }
    }
}
