/*
 * Wraps the repository's detection-allowed check as a suspend callable that takes a detector state
 * and returns the check's Boolean unchanged.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch

import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ObjectDetectorRepositoryImplV2.DetectorState

internal class ObjectDetectorRepositoryImplV2GetDetectionsFromImageLambda(
    private val repository: ObjectDetectorRepositoryImplV2
) {
    public suspend operator fun invoke(it: DetectorState): Boolean = repository.isDetectionAllowed(it)
}
