/*
 * Two-input combiner that decides between a filter refresh and Nothing. The decision rests only on
 * the request param, never on the loaded data. The loaded triple supplies just the new entity list
 * and the deal list's view toggles, and its view type is dropped.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Takes the deal triple and outputs RefreshFilterWithoutLoad ONLY if shortcutBars + filterData present.
 * The second result is ignored.
 */
internal class ProductStreamBuildRefreshResult(
    private val param: LoadProductListUseCase.Param
) : BiFunction<
    Triple<CommonViewType, List<CommonListEntity>, DealListVO>,
    LoadProductListUseCase.Result,
    LoadProductListUseCase.Result
> {
    override fun apply(
        triple: Triple<CommonViewType, List<CommonListEntity>, DealListVO>,
        result: LoadProductListUseCase.Result
    ): LoadProductListUseCase.Result {
        val (_, newList, newDealListVO) = triple

        // Check if we should emit RefreshFilterWithoutLoad
        if (param.shortcutBars != null && param.filterData != null) {
            // The shortcutBars and filterData checked above pass through as they are, along with
            // isPartialRefresh. For example, a param with filterData but null shortcutBars skips
            // this branch and yields Nothing even though products loaded.
            return LoadProductListUseCase.Result.RefreshFilterWithoutLoad(
                newDealListVO.viewToggleList,
                param.shortcutBars,
                param.filterData,
                newList,
                param.isPartialRefresh
            )
        }

        // Otherwise return Nothing
        return LoadProductListUseCase.Result.Nothing
    }
}
