/*
 * Raises the RecyclerView's minimum height to its measured height on each scroll callback, so the
 * list can grow while scrolling but never shrinks back.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget

import androidx.recyclerview.widget.RecyclerView

/**
 * 스크롤 시 RecyclerView의 minHeight를 측정된 높이로 고정시켜주는 리스너
 */
class MinimumHeightScrollListener(
    private val widget: SimilarItemsWidgetView,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView, dx: Int, dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        runCatching {
            // A zero measured height is skipped, and so is a minimum that already equals or
            // exceeds the measured height.
            if (recyclerView.measuredHeight > 0 && recyclerView.minimumHeight < recyclerView.measuredHeight) {
                widget.post {
                    recyclerView.setMinimumHeightToMeasured()
                }
            }
        }
    }


    private fun RecyclerView.setMinimumHeightToMeasured() = setMinimumHeight(measuredHeight)

}
