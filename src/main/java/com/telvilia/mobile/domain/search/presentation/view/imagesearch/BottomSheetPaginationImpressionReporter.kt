/*
 * Forwards a pagination impression from the bottom sheet to the fragment's logger; a null
 * impression is dropped and nothing is reported.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchBottomSheetPaginationImpression

internal class BottomSheetPaginationImpressionReporter(
    private val fragment: ImageSearchFragment,
) {
    fun report(impression: VisualSearchBottomSheetPaginationImpression?) {
        impression?.let {
            fragment.imageSearchLogger.reportSchema(it)
        }
    }
}
