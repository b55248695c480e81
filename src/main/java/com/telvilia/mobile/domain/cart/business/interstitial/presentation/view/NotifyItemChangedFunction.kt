/*
 * Wraps CartReminderActivity.onDataChangedOnly as a function value that takes the changed list
 * entity.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view

import com.telvilia.mobile.common.dto.CommonListEntity

internal class NotifyItemChangedFunction(private val activity: CartReminderActivity) : (CommonListEntity) -> Unit {
    override fun invoke(p1: CommonListEntity) {
        activity.onDataChangedOnly(p1)
    }

}
