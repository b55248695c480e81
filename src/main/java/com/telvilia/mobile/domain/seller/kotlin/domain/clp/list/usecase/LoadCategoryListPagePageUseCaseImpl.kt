/*
 * Loads a category list page by passing the request's category id to the repository's updatePage.
 * The returned Completable only signals completion or failure.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListPageRepository
import io.reactivex.rxjava3.core.Completable

class LoadCategoryListPagePageUseCaseImpl(
    private val repository: CategoryListPageRepository
) : LoadCategoryListPageUseCase {
    override fun invoke(params: LoadCategoryListPageUseCase.Request): Completable {
        return repository.updatePage(params.categoryId)
    }
}
