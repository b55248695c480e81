/*
 * Loads the full option list from the content held by the repository, which the first-load use
 * case supplies. It returns EmptyList when there are no options. Otherwise it returns every item
 * with a peek height for the full count and no footer.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.commonui.fragment.peekHeightForItemCount
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class LoadMoreOptionTableUseCaseImpl(private val getOptionTableRepository: GetOptionTableRepository) : LoadMoreOptionTableUseCase {
    override operator fun invoke(params: LoadMoreOptionTableUseCase.Request): Single<LoadMoreOptionTableUseCase.Result> {
        // Errors from the repository source or from this mapping reach onErrorResumeNext below.
        // They become a Result.Error value, so subscribers see a success value rather than an
        // error signal.
        return getOptionTableRepository.optionTableContent.map { localContent ->
            val data = localContent.data
            val size = data?.optionList?.size?:0
            if (size == 0) {
                return@map LoadMoreOptionTableUseCase.Result.EmptyList
            }
            val optionList = data?.optionList
            val height = size.peekHeightForItemCount()
            // The footer is always false because nothing is held back.
            return@map LoadMoreOptionTableUseCase.Result.LoadOptionTable(optionList, height, false)
        }.onErrorResumeNext(Function<Throwable, SingleSource<LoadMoreOptionTableUseCase.Result>> { t: Throwable ->
            Single.just(LoadMoreOptionTableUseCase.Result.Error(t))
        })
    }
}
