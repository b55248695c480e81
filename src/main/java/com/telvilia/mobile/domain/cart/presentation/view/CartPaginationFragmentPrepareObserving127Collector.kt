/*
 * Implements FlowCollector<Int> by reading the fragment's carrotBannerNudgeView on every emission
 * and handing it the value.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.view.widget.CartCarrotBannerNudgeView
import kotlinx.coroutines.flow.FlowCollector

// Pushes each emitted selected item count to the carrot banner nudge view.
internal class CartPaginationFragmentPrepareObserving127Collector(
    private val fragment: CartPaginationFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val carrotBannerNudgeView: CartCarrotBannerNudgeView? = fragment.carrotBannerNudgeView
        // While the view is null, the value is dropped, not buffered. Because the view is reread
        // each time, later emissions reach it once it is set.
        if (carrotBannerNudgeView != null) {
            carrotBannerNudgeView.setSelectedItemCount(value)
        }
    }
}
