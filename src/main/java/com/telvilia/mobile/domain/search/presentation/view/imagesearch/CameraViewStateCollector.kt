/*
 * Routes each collected camera view state (idle, camera ready or object detecting) to the fragment
 * method that shows it, keeping no state and changing no view itself.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.CameraViewState
import kotlinx.coroutines.flow.FlowCollector

internal class CameraViewStateCollector(
    private val fragment: ImageSearchFragment,
) : FlowCollector<CameraViewState> {
    override suspend fun emit(value: CameraViewState) {
        when (value) {
            is CameraViewState.Idle -> fragment.showIdleState()
            is CameraViewState.CameraReady -> fragment.showCameraReadyState()
            is CameraViewState.ObjectDetecting -> fragment.showObjectDetectingState()
        }
    }
}
