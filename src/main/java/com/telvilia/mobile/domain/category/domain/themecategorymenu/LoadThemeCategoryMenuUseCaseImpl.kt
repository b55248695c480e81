/*
 * Loads the theme menu for one category id from the repository and reduces the returned deal list
 * to its first category's children, wrapped as the use case's response.
 */
package com.telvilia.mobile.domain.category.domain.themecategorymenu

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.category.data.repository.ThemeCategoryMenuRepository

import io.reactivex.rxjava3.core.Single

class LoadThemeCategoryMenuUseCaseImpl(
    private val repository: ThemeCategoryMenuRepository
) : LoadThemeCategoryMenuUseCase {

    override operator fun invoke(params: LoadThemeCategoryMenuUseCase.Params): Single<LoadThemeCategoryMenuUseCase.Response> {
        // Only the first entry of categoryList counts: if the list is null or empty, or that entry
        // has no children, themeList is null rather than an error.
        return repository.loadThemeCategoryMenu(params.categoryId)
            .map { dealList: DealListVO ->
                LoadThemeCategoryMenuUseCase.Response(
                    themeList = dealList.categoryList?.getOrNull(0)?.children
                )
            }
    }
}
