/*
 * Holds a StartDetection event until the repository's detector state flow emits a state that
 * canStartDetection accepts, then dispatches it.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch

import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ObjectDetectorRepositoryImplV2.ObjectDetectorStateMachineEvent

import kotlinx.coroutines.flow.first

internal class DetectionStartHandler(
    private val repository: ObjectDetectorRepositoryImplV2,
) {
    suspend operator fun invoke(detection: ObjectDetectorStateMachineEvent.StartDetection) {
        // 감지를 시작할 수 있는 상태가 될 때까지 대기
        repository.detectorStateFlow()
            .first { repository.canStartDetection(it) }
        repository.dispatchEvent(detection)
    }
}
