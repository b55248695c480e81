/*
 * Wraps CartReminderActivity.headerMoveDown as a function value that takes an optional progress
 * listener and passes it straight through.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view

import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.ProgressAnimatorListener

internal class HeaderMoveDownFunction(private val activity: CartReminderActivity) : (ProgressAnimatorListener?) -> Unit {
    override fun invoke(p1: ProgressAnimatorListener?) {
        activity.headerMoveDown(p1)
    }

}
