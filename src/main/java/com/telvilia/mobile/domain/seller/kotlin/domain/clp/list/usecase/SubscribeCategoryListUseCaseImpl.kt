/*
 * Streams the repository's category list, wrapping each emitted value in a Response. Errors and
 * completion pass through from the repository's stream unchanged.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Flowable

class SubscribeCategoryListUseCaseImpl(
    private val repository: CategoryListRepository
) : SubscribeCategoryListUseCase {
    override fun invoke(params: VoidRequest): Flowable<SubscribeCategoryListUseCase.Response> {
        return repository.categoryList.map {
            SubscribeCategoryListUseCase.Response(it)
        }
    }
}
