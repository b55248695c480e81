/*
 * Applies a freshly loaded first page of search results to the shared SearchResultModel. It
 * restarts paging, rebuilds the layout configuration by one of two paths chosen by a feature flag,
 * then sets the thumbnail mode. Unless the repository asks for a redirect, it also copies the deal
 * list and its search fields into the model.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.Fallbackable
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStore
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelOnLoadResultUseCase
import com.telvilia.mobile.domain.search.presentation.view.search.ThumbnailAnimationMode

class UpdateSearchResultModelOnLoadResultUseCaseImpl(
    private val searchInfoRepository: SearchInfoRepository,
    private val searchResultModel: SearchResultModel,
    private val layoutMapConfigurationStore: LayoutMapConfigurationStore,
    private val updateLayoutMapConfigurationStoreUseCase: UpdateLayoutMapConfigurationStoreUseCase,
    private val uLayoutMapConfigurationStore: ULayoutMapConfigurationStore
) : UpdateSearchResultModelOnLoadResultUseCase {
    override operator fun invoke(dealListVO: DealListVO) {
        // A new load restarts pagination, so the page count and list index return to zero before
        // anything else touches the model.
        searchResultModel.searchResultPageCount = 0
        searchResultModel.resetListIndex()

        // Depending on the flag, either the layout use case or the local clear-and-register path
        // rebuilds the configuration. This runs before the redirect check, so it happens even when
        // results are not bound.
        Fallbackable.runOrFallback(isEnabled = CommonFeatureFlag.isSdpeSupportReplacePuActionEnabled,
            default = { updateLayoutMapConfiguration(dealListVO) },
            fallback = { resetAndRegisterLayoutConfigurations(dealListVO) })

        // When extraDataMap is null the previous thumbnailMode is kept; a missing or non-String
        // value reaches fromString as null.
        dealListVO.extraDataMap?.let { extraDataMap ->
            searchResultModel.thumbnailMode =
                ThumbnailAnimationMode.fromString(extraDataMap["thumbnailAnimationMode"] as? String)
        }

        // On redirect, only the paging reset, layout and thumbnail updates take effect, and the
        // model keeps its previous deal list and fields.
        if (!searchInfoRepository.shouldRedirect()) {
            searchResultModel.bindDealList(dealList = dealListVO)
            searchResultModel.currentKeyword = dealListVO.searchId
            searchResultModel.queryHint = dealListVO.searchId
            searchResultModel.extraDataMap = dealListVO.extraDataMap
            searchResultModel.sourceId = dealListVO.categoryBoxTitle
            searchResultModel.badge = dealListVO.resultShortcutBadge
            searchResultModel.updateViewMode(SearchViewMode.SEARCH)
            searchResultModel.isSearchEnabled = dealListVO.isRluxInTop20
            searchResultModel.isAdultFilterDialogShown = dealListVO.isRlux
            searchResultModel.isFilterEnabled = dealListVO.isFarfetch
            // With zero matches, typeahead keeps its previous value.
            if (dealListVO.matchedCount > 0) {
                searchResultModel.typeahead = searchInfoRepository.getKeyword()
            }
        }
    }

    private fun resetAndRegisterLayoutConfigurations(dealListVO: DealListVO) {
        // All three registries are emptied first, so types and configurations from the previous
        // result do not carry over.
        layoutMapConfigurationStore.clearAll()
        uLayoutMapConfigurationStore.clearAll()
        SubViewType.clear()

        dealListVO.layoutMap?.let { layoutMap ->
            layoutMap.entries.forEach { (k, v) ->
                // Unknown keys are registered as new sub view types
                var subViewType = SubViewType.find(k)
                if (subViewType == SubViewType.NONE) {
                    subViewType = SubViewType.intern(k)
                }
                // Each entry is stored twice: by SubViewType in one store and by its raw key
                // string in the other.
                layoutMapConfigurationStore.addConfiguration(subViewType, v)
                uLayoutMapConfigurationStore.addConfiguration(k, v)

                val commonViewType = CommonViewType.findCommonViewType(k)
                // A key that also names a common view type gets the same configuration registered
                // under that type too.
                if (commonViewType != CommonViewType.NONE) {
                    layoutMapConfigurationStore.addConfiguration(commonViewType, v)
                }
            }
        }
    }

    private fun updateLayoutMapConfiguration(dealListVO: DealListVO) {
        // A null layoutMap is passed on as an empty map.
        updateLayoutMapConfigurationStoreUseCase(dealListVO.layoutMap.orEmpty(), true)
    }
}
