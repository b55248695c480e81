/*
 * For each emitted bitmap and its detected objects, wipes what the fragment shows from the
 * previous detection before it draws the new pair.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

internal class DetectedObjectsCollector(
    private val fragment: ImageSearchFragment,
) : FlowCollector<Pair<Bitmap, List<VisualSearchObject>>> {
    override suspend fun emit(value: Pair<Bitmap, List<VisualSearchObject>>) {
        fragment.clearDetectedObjects()
        fragment.showDetectedObjects(value)
    }
}
