/*
 * Fetches page data from the repository and sorts it into an empty, filled or error result.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet

import io.reactivex.rxjava3.core.Single

internal class LoadBottomSheetPageUseCaseImpl(
    private val repository: BottomSheetPageRepository
) : LoadBottomSheetPageUseCase {

    override fun invoke(params: LoadBottomSheetPageUseCase.Param): Single<LoadBottomSheetPageUseCase.Result> {
        return repository.getPageData(params.url)
            .flatMap {
                // The explicit Result type argument lets both branches return the same Single
                // type.
                if (it.entityList.isEmpty()) {
                    Single.just<LoadBottomSheetPageUseCase.Result>(LoadBottomSheetPageUseCase.Result.EmptyList(it.loggingVO))
                } else {
                    Single.just<LoadBottomSheetPageUseCase.Result>(LoadBottomSheetPageUseCase.Result.PageData(it))
                }
            }
            .onErrorReturn {
                LoadBottomSheetPageUseCase.Result.Error
            }
    }
}
