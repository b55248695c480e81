/*
 * Passes a category URL straight to the categories repository and returns its Single result
 * unchanged, with no mapping or error handling.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.data.repository.CategoriesRepository
import io.reactivex.rxjava3.core.Single

class GetCategoriesUseCaseImpl(repository : CategoriesRepository) : GetCategoriesUseCase {
    private val categoriesRepository = repository

    override operator fun invoke(url: String): Single<GetCategoriesUseCase.Result> = categoriesRepository.getCategories(url)
}
