/*
 * Holds the state of a recommendation product list screen and turns it into parameter objects for
 * the use cases that load, page, dispatch and change the layout of the list. Each builder reads
 * only this instance's fields plus its own arguments. All fields except showSearchBar are val, so
 * a later request sees a new page key, URL or list only after a new instance carrying those values
 * replaces this one.
 */
package com.telvilia.mobile.domain.plp.presentation.model.recommendation

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.PageInfoVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ViewToggleVO
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadNextRecommendationListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RecommendationListDispatchIntentUseCase
import com.telvilia.mobile.domain.plp.util.url.RecommendationListUrlProvider
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.network.core.callback.Interceptor

/**
 * Defaults describe a list that has not loaded yet: no items, no page key, zero counts and an
 * empty response cache, which is declared as a read-only Map although it starts as a HashMap.
 */
data class RecommendationModelState(
    val list: List<CommonListEntity> = emptyList(),
    val nextUrl: String? = null,
    val nextPageKey: String? = null,
    val nextRequestPosition: Int = 0,
    val filterGroupList: List<FilterGroupVO>? = null,
    val selectedViewType: CommonViewType? = null,
    val viewToggleList: List<ViewToggleVO>? = null,
    val isTogglableViewTypeList: Boolean = false,
    val totalCount: Int = 0,
    val cartSessionId: String? = null,
    val title: String? = null,
    val requestUrl: String? = null,
    val feedId: String? = null,
    val logging: LoggingVO? = null,
    val entityCount: Int = 0,
    val labelData: LabelDataVO? = null,
    val currentTabPosition: Int = 0,
    val currentTab: LabelVO? = null,
    val responseCache: Map<String, DealListVO> = HashMap(),
    val extraDataMap: Map<String, Any>? = null,
    val loggingFeedType: String? = null,
    var showSearchBar: Boolean = false,
    val snackbarInfo: SnackbarVO? = null,
    val searchQuery: String? = null,
    val pageInfo: PageInfoVO? = null,
    val disabledAddToCartEntities: Set<ProductVitaminEntity> = emptySet()
) : VO {
    /**
     * The URL and page key come from state, not from arguments, and position becomes itemOffset.
     * The feedType argument, not the loggingFeedType field, is sent as loggingFeedType.
     */
    internal fun loadRecommendationListParam(
        requestType: LoadRecommendationListUseCase.RequestType,
        networkProgressHandler: NetworkProgressHandler<*>,
        plpApiSecondaryValidator: EcommerceAbnormalApiValidationInterceptor,
        position: Int,
        feedType: String?
    ): LoadRecommendationListUseCase.Param {
        // The interceptors are listed with the progress handler first and the validator second.
        return LoadRecommendationListUseCase.Param(
            requestType = requestType,
            url = requestUrl,
            pageKey = nextPageKey,
            responseCache = responseCache,
            interceptors = listOf<Interceptor>(networkProgressHandler, plpApiSecondaryValidator),
            itemOffset = position,
            tabPosition = currentTabPosition,
            labelVOList = labelData?.labelList,
            loggingFeedType = feedType
        )
    }

    /**
     * nextPageKey and eventTrigger each go both into the URL provider params and onto the outer
     * Param, so a null page key or trigger is null in both places.
     */
    internal fun loadNextRecommendationListParam(
        position: Int,
        eventTrigger: Long? = null
    ): LoadNextRecommendationListUseCase.Param {
        return LoadNextRecommendationListUseCase.Param(
            params = RecommendationListUrlProvider.Param(
                baseUrl = requestUrl,
                pageKey = nextPageKey,
                query = searchQuery,
                eventTrigger = eventTrigger,
            ),
            pageKey = nextPageKey,
            listData = list,
            viewType = selectedViewType,
            position = position,
            entityCount = entityCount,
            eventTrigger = eventTrigger,
        )
    }

    /**
     * Reads no state; it only wraps the two arguments.
     */
    internal fun dispatchIntentParam(
        listItemEntity: ListItemEntity,
        extraDTO: ExtraDTO
    ): RecommendationListDispatchIntentUseCase.Param {
        return RecommendationListDispatchIntentUseCase.Param(listItemEntity, extraDTO)
    }

    /**
     * oldViewType can be null when no view type has been selected yet, and the current list is
     * sent along with both types.
     */
    internal fun changeViewTypeParam(
        newViewType: CommonViewType
    ): ChangeViewTypeUseCase.Param {
        return ChangeViewTypeUseCase.Param(
            oldViewType = selectedViewType,
            newViewType = newViewType,
            list = list
        )
    }

    // Returns the mixed product group in the list that contains the given entity.
    fun findTargetProductEntity(entity: CommonListEntity?): CommonListEntity? {
        // A null entity returns null without scanning the list.
        return entity?.let { target ->
            list.find {
                // Only MixedProductGroupEntity items are searched, with contains using equals, and
                // the first matching group wins. An entity that sits directly in list and not
                // inside a group gives null.
                it is MixedProductGroupEntity && it.entityList.contains(target)
            }
        }
    }
}
