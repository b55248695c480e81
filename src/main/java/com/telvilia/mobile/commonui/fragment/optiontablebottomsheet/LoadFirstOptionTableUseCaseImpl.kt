/*
 * Builds the first, possibly trimmed, view of an option list and returns it as an
 * already-completed Single. It first passes the local content to the repository, then returns
 * EmptyList for a missing or empty list. Otherwise it returns up to defaultShowSize items with a
 * peek height and a footer flag.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.commonui.fragment.peekHeightForItemCount
import io.reactivex.rxjava3.core.Single

class LoadFirstOptionTableUseCaseImpl(private val getOptionTableRepository: GetOptionTableRepository): LoadFirstOptionTableUseCase {
    override operator fun invoke(params: LoadFirstOptionTableUseCase.Request): Single<LoadFirstOptionTableUseCase.Result> {
        val localContent = params.localContent
        // Runs before the empty check, so the repository receives the content even when EmptyList
        // is returned; the load-more use case reads it back from there.
        getOptionTableRepository.updateOptionTableContent(localContent)
        val data = localContent.data
        val size = data?.optionList?.size?:0
        if (size == 0) {
            return Single.just(LoadFirstOptionTableUseCase.Result.EmptyList)
        }
        // With 8 options and defaultShowSize 5, showFooter is true and 5 items are kept; with 3
        // options all 3 stay and no footer shows. A missing defaultShowSize never trims.
        val defaultShowSize = data?.defaultShowSize?:Int.MAX_VALUE
        val showFooter = size > defaultShowSize
        val sizeOfList = if (showFooter) defaultShowSize else size
        val optionList = data?.optionList?.subList(0, sizeOfList)
        val height = sizeOfList.peekHeightForItemCount()
        return Single.just(LoadFirstOptionTableUseCase.Result.LoadOptionTable(optionList,height, showFooter))
    }
}
