/*
 * Maps the need-filter decision to a result source. Only NEED does more work: it waits on
 * filterSingle for the product triple, then flatMaps into ProductStreamLoadFilteredProducts, which
 * calls loadSearchFilter. The other states return fixed results at once and never subscribe to
 * filterSingle.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import com.telvilia.mobile.domain.plp.domain.impl.LoadProductListUseCaseImpl.NeedFilterLoad
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Determines whether to load filter based on need.
 */
internal class ProductStreamLoadFilterByNeed(
    private val filterSingle: Single<Triple<CommonViewType, List<CommonListEntity>, DealListVO>>,
    private val impl: LoadProductListUseCaseImpl,
    private val param: LoadProductListUseCase.Param
) : Function<NeedFilterLoad, SingleSource<LoadProductListUseCase.Result>> {
    override fun apply(needFilterLoad: NeedFilterLoad): SingleSource<LoadProductListUseCase.Result> =
        when (needFilterLoad) {
            // filterSingle is subscribed here only, so each NEED value subscribes to it again.
            NeedFilterLoad.NEED ->
                filterSingle.flatMap(ProductStreamLoadFilteredProducts(impl, param))
            // This stays separate from Nothing so downstream can tell the two apart, although
            // ProductStreamIsNoLoadResult treats both as no update.
            NeedFilterLoad.URL_IS_EMPTY ->
                Single.just(LoadProductListUseCase.Result.FilterUrlIsEmpty)
            // NO_NEED and any other value both end as Nothing.
            NeedFilterLoad.NO_NEED ->
                Single.just(LoadProductListUseCase.Result.Nothing)
            else ->
                Single.just(LoadProductListUseCase.Result.Nothing)
        }
}
