/*
 * Hands an object detection impression to the fragment's logger; when the impression is null,
 * nothing is logged.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchObjectDetectionImpression

internal class ObjectDetectionImpressionReporter(
    private val fragment: ImageSearchFragment,
) {
    fun report(impression: VisualSearchObjectDetectionImpression?) {
        impression?.let {
            fragment.imageSearchLogger.reportSearchObjectDetectionImpression(it)
        }
    }
}
