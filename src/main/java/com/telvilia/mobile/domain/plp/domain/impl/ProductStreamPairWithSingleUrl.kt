/*
 * Combiner for the single-URL path that turns the product triple plus a filter-load result into a
 * list and deal-list pair, using the same selection as ProductStreamPairAsyncProducts.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Pairs filtered result with deal list.
 */
internal object ProductStreamPairWithSingleUrl : BiFunction<
    Triple<CommonViewType, List<CommonListEntity>, DealListVO>,
    LoadProductListUseCase.Result,
    Pair<List<CommonListEntity>, DealListVO>
> {
    override fun apply(
        triple: Triple<CommonViewType, List<CommonListEntity>, DealListVO>,
        loadFilterResult: LoadProductListUseCase.Result
    ): Pair<List<CommonListEntity>, DealListVO> {
        val (_, list, newDealListVO) = triple

        // Only LoadFilterSuccess replaces the list. Nothing, FilterUrlIsEmpty or an error result
        // keeps the triple's list, and the triple's view type is dropped.
        return Pair(
            if (loadFilterResult is LoadProductListUseCase.Result.LoadFilterSuccess)
                loadFilterResult.list
            else
                list,
            newDealListVO
        )
    }
}
