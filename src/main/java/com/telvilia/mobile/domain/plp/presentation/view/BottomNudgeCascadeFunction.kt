/*
 * Adapts the view model's onBottomFloatingNudgeCascade into a three-argument function, passing the
 * Boolean and both Ints through in the same order.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListViewModel

internal class BottomNudgeCascadeFunction(
    private val receiver: ProductListViewModel
) : Function3<Boolean, Int, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int, p3: Int) {
        receiver.onBottomFloatingNudgeCascade(p1, p2, p3)
    }
}
