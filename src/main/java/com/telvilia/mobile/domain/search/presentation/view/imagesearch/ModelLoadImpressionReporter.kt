/*
 * Passes a model load impression to the fragment's logger as a model load event; a null impression
 * is ignored.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchModelLoadImpression

internal class ModelLoadImpressionReporter(
    private val fragment: ImageSearchFragment,
) {
    fun report(impression: VisualSearchModelLoadImpression?) {
        impression?.let {
            fragment.imageSearchLogger.reportVisualSearchModelLoadEvent(it)
        }
    }
}
