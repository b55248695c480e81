/*
 * Decides whether to load the next recommendation page and, if it does, appends the converted new
 * items to the list already shown. The invoke method checks that a next page exists and that the
 * user is near the end of the list. It then fetches deals from the repository with a URL built
 * from the params, and picks double or single grid conversion by the response's view type. Any
 * error in the chain becomes Result.Nothing.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository
import com.telvilia.mobile.domain.plp.domain.contract.LoadNextRecommendationListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadNextRecommendationListUseCase.Param
import com.telvilia.mobile.domain.plp.domain.contract.LoadNextRecommendationListUseCase.Result
import com.telvilia.mobile.domain.plp.util.url.IRecommendationListUrlProvider
import io.reactivex.rxjava3.core.Single

class LoadNextRecommendationListUseCaseImpl(
    private val productListUrlProvider: IRecommendationListUrlProvider,
    private val productRepository: ProductRepository
) : LoadNextRecommendationListUseCase {
    override fun invoke(params: Param): Single<Result> {
        // A next page exists when either a non-empty key or a page value is present.
        val isListAvailable = !params.nextPageKey.isNullOrEmpty() || params.page != null
        // Loads only when the last visible index falls within the final four items; with 20 items,
        // index 16 triggers a load and index 15 does not.
        return if (isListAvailable && params.lastItemIndex > params.list.size - 5) {

            return productRepository.fetchDealList(productListUrlProvider.provide(params.urlParams))
                .map {
                    val list = when (CommonViewType.findCommonViewType(it.listViewType)) {
                        CommonViewType.DOUBLE_GRID -> convertDoubleGridDealList(params, it.dealList)
                        else -> convertSingleGridDealList(params, it.dealList)
                    }

                    // The running entity count grows by the size of the response's entityList.
                    Result.LoadNextListSuccess(
                        list = list,
                        nextPageKey = it.nextPageKey,
                        entityCount = params.entityCount + it.entityList.size,
                        pageInfo = it.pageInfo
                    )
                }.onErrorReturn { Result.Nothing }

        } else {
            Single.just(Result.Nothing)
        }
    }

    private fun convertSingleGridDealList(params: Param, list: List<CommonListEntity>): List<CommonListEntity> {
        // Builds a new list: the previous items followed by every fetched item converted with the
        // selected view type.
        return params.list + ListItemEntityUtil.getConvertedProductEntityList(
            list,
            params.selectedViewType,
            null,
            null,
            params.selectedViewType
        )
    }

    private fun convertDoubleGridDealList(
        params: Param,
        list: List<CommonListEntity>
    ): List<CommonListEntity> {
        var startIndex = 0
        // A half-filled double grid row takes the first new item
        if ((params.list.last() is MixedProductGroupEntity)) {
            val groupEntity = (params.list.last() as MixedProductGroupEntity)
            // The last group counts as half-filled only when it holds exactly one entry whose
            // DOUBLE_GRID_POSITION state is true.
            if (groupEntity.productEntities.size == 1
                && groupEntity.productEntities[0] is EntityState
                && (groupEntity.productEntities[0] as EntityState).getState<Boolean>(StateKey.DOUBLE_GRID_POSITION) == true
            ) {
                startIndex = 1
                // This adds to the existing group object in place; an empty fetched list makes
                // first() throw, which onErrorReturn turns into Result.Nothing.
                groupEntity.productEntities.add(list.first())
            }
        }

        // Converts items from startIndex to the end; with 5 fetched items and startIndex 1, items
        // 1 to 4 are converted.
        return params.list +
            ListItemEntityUtil.getConvertedProductEntityList(
                list.subList(startIndex, list.lastIndex + 1),
                params.selectedViewType,
                null,
                null,
                params.selectedViewType
            )
    }
}
