/*
 * Combiner that reduces the product triple plus a filter-load result to a pair of a list and the
 * deal list, for the async product path.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Pairs filtered result with deal list.
 * Uses filtered list only when filter was loaded; otherwise uses the original list.
 */
internal object ProductStreamPairAsyncProducts : BiFunction<
    Triple<CommonViewType, List<CommonListEntity>, DealListVO>,
    LoadProductListUseCase.Result,
    Pair<List<CommonListEntity>, DealListVO>
> {
    override fun apply(
        triple: Triple<CommonViewType, List<CommonListEntity>, DealListVO>,
        loadFilterResult: LoadProductListUseCase.Result
    ): Pair<List<CommonListEntity>, DealListVO> {
        val (_, list, newDealListVO) = triple

        // Nothing, FilterUrlIsEmpty and error results all fall back to the triple's list. The deal
        // list always comes from the triple, and the view type is not carried into the pair.
        return Pair(
            if (loadFilterResult is LoadProductListUseCase.Result.LoadFilterSuccess)
                loadFilterResult.list
            else
                list,
            newDealListVO
        )
    }
}
