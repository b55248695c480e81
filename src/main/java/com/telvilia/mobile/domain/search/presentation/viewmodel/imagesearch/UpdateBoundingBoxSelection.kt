/*
 * Publishes the bounding box at the pair's index as the current box selection.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch

import com.telvilia.mobile.domain.search.presentation.view.imagesearch.model.BoundingBoxSelection

/**
 * ImageSearchViewModel + BoundingBoxSelection Updates
 */
internal suspend fun ImageSearchViewModel.updateBoundingBoxSelection(
    pair: Pair<Int, List<BoundingBoxSelection>>?
) {
    // A null pair leaves the current box unchanged. An out-of-range index, such as 3 in a list of
    // two boxes, sets it to null.
    pair?.let { (_, boundingBoxes) ->
        val selection = boundingBoxes.getOrNull(pair.first)
        mutableBoundingBoxSelection.value = selection
    }
}
