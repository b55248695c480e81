/*
 * Maps a loaded DealListVO into the stream's triple of view type, entity list and deal list, and
 * changes impl along the way. Request URIs are rearranged, fashion navigation is stored behind a
 * flag, and the view type goes to the TTI logger. The list is grouped for the chosen view type,
 * then run through brand shortcuts, and is remapped with extra data when there is a new-arrival
 * notice.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import io.reactivex.rxjava3.functions.Function

/**
 * Builds triple from DealListVO.
 */
internal class ProductsBuildTriple(
    private val impl: LoadProductListUseCaseImpl,
    private val param: LoadProductListUseCase.Param
) : Function<DealListVO, Triple<CommonViewType, List<CommonListEntity>, DealListVO>> {

    /**
     * The view type falls through four sources in turn. Take a user-selected case where
     * selectedViewType is null and there are no toggles: the server type is skipped and DEFAULT_V2
     * results.
     */
    override fun apply(dealListVO: DealListVO): Triple<CommonViewType, List<CommonListEntity>, DealListVO> {
        impl.requestUriAdapter.rearrange(dealListVO.requestUris)
        if (CommonABTestMap.isFashionCategoryNavigationEnabled()) {
            dealListVO.fashionCategoryNavigation?.let {
                impl.setFashionCategoryNavigation(it)
            }
        }

        // The server view type is used only when the user has not picked one
        val newViewType = CommonViewType.findCommonViewType(dealListVO.listViewType).takeIf { !param.isUserSelectedViewType }
            ?: param.selectedViewType
            ?: dealListVO.viewToggleList?.firstOrNull()?.type?.let { CommonViewType.findCommonViewType(it) }
            ?: CommonViewType.DEFAULT_V2

        // Grouping uses the view type chosen above, and brand shortcuts use the current filter's
        // groups, which may be null.
        var newList = impl.applyBrandShortcuts(
            param.filterData?.filterGroupList,
            impl.groupEntities(newViewType, dealListVO),
            dealListVO
        )

        dealListVO.let { newDealListVO ->
            if (impl.hasBrandNewArrivalNotice(dealListVO.extraDataMap))
                // Every entry is remapped, but only when hasBrandNewArrivalNotice is true for the
                // extra-data map.
                newList = newList.map {
                    impl.updateExtraData(it, dealListVO.extraDataMap)
                }
        }

        if (CommonABTestMap.isTtiLoggingEnabled()) {
            // The raw listViewType from the server is recorded here, not the resolved newViewType.
            impl.logger.ttiLogger.putValue("listViewType", dealListVO.listViewType)
        }

        return Triple(newViewType, newList, dealListVO)
    }
}
