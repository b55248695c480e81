/*
 * Combiner that packs the need-filter decision and the loaded product triple into one Pair, so a
 * later step such as ProductStreamLoadFilterByNeed can get both together.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.plp.domain.impl.LoadProductListUseCaseImpl.NeedFilterLoad
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Pairs need-filter result with product triple.
 */
internal object ProductStreamPairFilterWithProducts : BiFunction<
    NeedFilterLoad,
    Triple<CommonViewType, List<CommonListEntity>, DealListVO>,
    Pair<NeedFilterLoad, Triple<CommonViewType, List<CommonListEntity>, DealListVO>>
> {
    override fun apply(
        needFilter: NeedFilterLoad,
        products: Triple<CommonViewType, List<CommonListEntity>, DealListVO>
    ): Pair<NeedFilterLoad, Triple<CommonViewType, List<CommonListEntity>, DealListVO>> {
        // Neither value is inspected or rebuilt. The order is fixed, with the decision first and
        // the products second.
        return Pair(needFilter, products)
    }
}
