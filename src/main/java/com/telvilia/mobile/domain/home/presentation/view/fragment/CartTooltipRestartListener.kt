/*
 * Restarts the home fragment's cart tooltip after the post-purchase message box finishes its
 * countdown.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import com.telvilia.mobile.domain.home.presentation.view.widget.PostPurchaseMessageBoxNudging

class CartTooltipRestartListener internal constructor(
    private val view: PostPurchaseMessageBoxNudging,
    private val fragment: HomeFragment
) : PostPurchaseMessageBoxNudging.MsgBoxSlideListener {

    private fun restartCartTooltip(fragment: HomeFragment) {
        fragment.cartTooltipWrapper.onRestartCartTooltip()
    }

    override fun countDownCompleted() {
        val containerLayout = view.containerLayout
        // Nothing restarts when the box has no container layout; otherwise the restart is posted
        // so it runs later on the UI thread, not inside the countdown callback.
        if (containerLayout != null) {
            containerLayout.post { restartCartTooltip(fragment) }
        }
    }
}
