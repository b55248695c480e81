/*
 * Adapter that unpacks the product triple and hands the filter request to
 * LoadProductListUseCaseImpl.loadSearchFilter, whose source becomes the result.
 * ProductStreamLoadFilterByNeed flatMaps into it, and only when a filter load is needed.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Loads filtered products from a product result.
 */
internal class ProductStreamLoadFilteredProducts(
    private val impl: LoadProductListUseCaseImpl,
    private val param: LoadProductListUseCase.Param
) : Function<Triple<CommonViewType, List<CommonListEntity>, DealListVO>, SingleSource<LoadProductListUseCase.Result>> {
    override fun apply(triple: Triple<CommonViewType, List<CommonListEntity>, DealListVO>): SingleSource<LoadProductListUseCase.Result> {
        // The view type is dropped, and only the grouped list and the deal list reach
        // loadSearchFilter.
        val (_, list, newDealListVO) = triple
        return impl.loadSearchFilter(param, list, newDealListVO)
    }
}
