/*
 * Runs image searches with a selected bounding box and fetches later result pages, delegating the
 * network work to ImageSearchRepository. Before a search, the filter parameter comes from the
 * shared SearchFilterRepository state, depending on the enhanced-filter A/B flag and the reset
 * type. A CLEAR_ALL reset empties that shared state. Each failed result is rewrapped in
 * ImageSearchException, and the search flow runs on ioDispatcher.
 */
package com.telvilia.mobile.domain.search.domain.usecase

import android.graphics.Bitmap
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtils
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ImageSearchRepository
import com.telvilia.mobile.domain.search.domain.exception.ImageSearchException
import com.telvilia.mobile.domain.search.domain.model.ImageSearchResult
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.model.BoundingBoxSelection
import com.telvilia.mobile.domain.search.util.VisualSearchFilterParamsBuilder
import com.telvilia.mobile.foundation.util.UrlUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ImageSearchUseCaseImpl(
    private val repository: ImageSearchRepository,
    private val searchFilterRepository: SearchFilterRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ImageSearchUseCase {
    /**
     * Uploads the bitmap only, with no search, by delegating to the repository.
     */
    override suspend fun preUploadImage(bitmap: Bitmap) = repository.uploadImageOnly(bitmap)

    /**
     * The flow is cold, so the flag, the filter state and the upload are all read or run again on
     * each collection. flowOn moves that work to ioDispatcher.
     */
    override fun searchWithBoundingBox(
        bitmap: Bitmap,
        boundingBoxSelection: BoundingBoxSelection,
        clientSessionId: String,
        imageSourceType: String,
        visualSearchId: String,
        filterResetType: FilterResetType?,
    ) = flow {
        val isEnhancedFilterEnabled = CommonABTestMap.isEnhancedFilterEnabled()
        val (filter, channelType) =
            if (isEnhancedFilterEnabled) {
                // Clearing all three repository fields means a later search without a reset finds
                // filterData null. It then groups filters from a null list.
                if (filterResetType == FilterResetType.CLEAR_ALL) {
                    // 전체 초기화 시 저장된 필터 상태를 비움
                    searchFilterRepository.filterData = null
                    searchFilterRepository.shortcutBars = null
                    searchFilterRepository.requestUris = null
                    VisualSearchFilterParamsBuilder.createUserChannelParams() to "user"
                } else {
                    val filterData = searchFilterRepository.filterData
                    // Selected filters are grouped from the saved filter groups. These come from
                    // the state ImageSearchFilterUseCaseImpl reads after loading static filters.
                    val selectedFilters =
                        FilterUtils.groupSelectedFilters(
                            filterData?.filterGroupList,
                            true,
                        )
                    // Only one trailing "|" is stripped before decoding. For example, "a|b|"
                    // becomes "a|b", but "a||" becomes "a|".
                    val filterQueryString =
                        UrlUtil.decodeURL(
                            FilterQueryStringUtils.getEnhancedFilterQueryString(selectedFilters)
                                .removeSuffix("|"),
                        )

                    VisualSearchFilterParamsBuilder()
                        .setFilters(filterQueryString)
                        .setChannel("filter")
                        .build() to "filter"
                }
            } else {
                // With the flag off, no filter is built, so the upload receives a null filter
                // argument.
                null to "user"
            }

        val imageSearchFilterResult = filter
        // A non-null filter gets "@VISUAL_SEARCH" appended. A null filter stays null, because plus
        // is reached through a safe call.
        repository
            .searchWithImageUpload(
                bitmap,
                boundingBoxSelection.normalizedRect,
                clientSessionId,
                imageSourceType,
                visualSearchId,
                imageSearchFilterResult?.plus("@VISUAL_SEARCH"),
            )
            .collect { result ->
                val exception = result.exceptionOrNull()
                // A failure is rewrapped with the filter string used for this search, which may be
                // null. A success is re-emitted unchanged.
                if (exception != null) {
                    emit(
                        Result.failure(
                            ImageSearchException(filter, exception),
                        ),
                    )
                } else {
                    emit(result)
                }
            }
    }.flowOn(ioDispatcher)

    /**
     * Paging is passed straight to the repository, which tracks the current search; the filter
     * state is not rebuilt here.
     */
    override suspend fun fetchNextPageForCurrentSearch(pageToken: String): Result<ImageSearchResult> =
        repository.fetchNextPageForCurrentSearch(pageToken)
}
