/*
 * Derives the search state from the camera state. Object detection always means a search is
 * running, and any other camera state, including null, returns the given search state unchanged.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch

import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.CameraViewState
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.ImageSearchState

/**
 * ImageSearchViewModel + State Reduction
 */
internal suspend fun reduceImageSearchState(
    cameraViewState: CameraViewState?,
    imageSearchState: ImageSearchState?
): ImageSearchState? {
    return when (cameraViewState) {
        is CameraViewState.ObjectDetecting -> ImageSearchState.Searching
        else -> imageSearchState
    }
}
