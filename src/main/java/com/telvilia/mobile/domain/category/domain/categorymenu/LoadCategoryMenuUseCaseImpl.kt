/*
 * Loads the category menu through the repository and copies its title and category list into the
 * use case response. Params supply only the retry count, and errors from the repository Single
 * pass through unhandled.
 */
package com.telvilia.mobile.domain.category.domain.categorymenu

import com.telvilia.mobile.domain.category.data.repository.CategoryMenuRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class LoadCategoryMenuUseCaseImpl @Inject constructor(
    private val repository: CategoryMenuRepository
) : LoadCategoryMenuUseCase {
    override fun invoke(params: LoadCategoryMenuUseCase.Params): Single<LoadCategoryMenuUseCase.Response> {
        return repository.loadCategoryMenu(params.retryCount)
            .map { vo ->
                LoadCategoryMenuUseCase.Response(
                    title = vo.title,
                    categoryList = vo.categoryList
                )
            }
    }
}
