/*
 * Turns each emitted search outcome into a results view state, but only while the search state's
 * latest replayed value is Searching. On success it fetches new filters and seeds the bounding-box
 * selection if there is none. It then publishes Success or Empty, depending on whether any
 * products came back, and emits a pagination impression. On failure it unwraps
 * ImageSearchException to get the underlying cause and the filter parameters, logs the cause,
 * seeds the selection the same way and publishes Error. The selection, start time and decoded
 * image result come from the constructor and are fixed for one search.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch

import com.telvilia.mobile.domain.search.domain.exception.ImageSearchException
import com.telvilia.mobile.domain.search.domain.model.ImageSearchResult
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.model.BoundingBoxSelection
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.ImageSearchResultsViewState
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.ImageSearchState
import kotlinx.coroutines.flow.FlowCollector

/**
 * ImageSearchViewModel 결과 수집기
 * 이미지 검색 결과를 처리하고 ViewState를 업데이트
 */
internal class ImageSearchResultCollector(
    private val model: ImageSearchViewModel,
    private val selection: BoundingBoxSelection,
    private val startTimeMillis: Long,
    private val result: DecodeImageBitmapResult
) : FlowCollector<Result<ImageSearchResult>> {
    /**
     * replayCache.lastOrNull() is null when nothing has been emitted yet, so no result is applied
     * until Searching has actually been emitted.
     */
    override suspend fun emit(value: Result<ImageSearchResult>) {
        // Ignore the result once the state is no longer Searching
        if (model.mutableImageSearchState.replayCache.lastOrNull() != ImageSearchState.Searching) return

        value.onSuccess { imageSearchResult ->
            val productList = imageSearchResult.productList
            val searchFilterUrl = imageSearchResult.searchFilterUrl

            // New search results loaded - fetch new filters
            searchFilterUrl?.let { model.fetchFiltersFor(it) }
            // Generate list with [Analyzed results] + [Detected objects]
            val selections = model.detectedObjects.map { model.createBoundingBoxSelectionFor(it, result.bitmap, result.previewSize, result.previewScaleType) }
            // Set the initial selection if none exists yet
            if (model.mutableSelection.value == null) model.mutableSelection.value = 0 to selections
            // The index comes from the selection this collector was built with, so it reflects the
            // box the search started from.
            val selectedIndex = model.findSelectedIndex(selection)

            model.mutableSearchResultsViewState.value = when {
                // A non-empty list is also published to mutableProducts, which the Success state
                // then reads back as its column provider.
                productList.isNotEmpty() -> {
                    model.mutableProducts.value = productList
                    // Duration is measured on the same relative clock as the start time; for
                    // example, a start of 1000 and a current time of 1450 gives 450.
                    ImageSearchResultsViewState.Success(
                        numberColumnProvider = model.mutableProducts,
                        feedId = imageSearchResult.feedId,
                        duration = model.relativeTimeProvider.getTime() - startTimeMillis,
                        imageSourceType = result.imageSourceType,
                        layoutMap = imageSearchResult.layoutMap,
                        selectedIndex = selectedIndex,
                        showVisualSearchHeader = imageSearchResult.showVisualSearchHeader,
                        searchResultTypeData = model.parseExtras(imageSearchResult.requestFilterParam),
                        channelId = model.extractChannelId(imageSearchResult.requestFilterParam)
                    )
                }

                else -> ImageSearchResultsViewState.Empty(
                    feedId = imageSearchResult.feedId,
                    imageSourceType = result.imageSourceType,
                    selectedIndex = selectedIndex,
                    isVisualSearchEmpty = imageSearchResult.visualSearchEmpty,
                    searchResultTypeData = model.parseExtras(imageSearchResult.requestFilterParam),
                    channelId = model.extractChannelId(imageSearchResult.requestFilterParam)
                )
            }

            // Emit the pagination impression for this result
            model.emitPaginationImpressionFor(
                pageId = imageSearchResult.feedId,
                feedId = imageSearchResult.feedId,
                productSize = productList.size
            )
        }.onFailure { throwable ->
            val cause = (throwable as? ImageSearchException)?.cause ?: throwable
            // Only ImageSearchException carries filter parameters. For any other throwable, the
            // cause is the throwable itself and null is passed on to parseExtras and
            // extractChannelId.
            val requestFilterParam = (throwable as? ImageSearchException)?.filterRequestParam
            model.crashlyticsWrapper.logException(cause)
            model.logFailure("Image search failed", cause)

            // Set the initial selection if none exists yet
            if (model.mutableSelection.value == null) {
                // Here the selection list is built only when no selection exists, because nothing
                // else in this branch uses it.
                val selections = model.detectedObjects.map { model.createBoundingBoxSelectionFor(it, result.bitmap, result.previewSize, result.previewScaleType) }
                model.mutableSelection.value = 0 to selections
            }
            // Error has no feed id or selected index, only the cause and whatever filter data the
            // exception supplied.
            model.mutableSearchResultsViewState.value = ImageSearchResultsViewState.Error(
                exception = cause,
                imageSourceType = result.imageSourceType,
                searchResultTypeData = model.parseExtras(requestFilterParam),
                channelId = model.extractChannelId(requestFilterParam)
            )
        }
    }
}
