/*
 * Wraps CartReminderActivity.setViewableLogger as a function value, so a nullable impression log
 * config can be handed to the activity.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view

import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.dto.InterstitialViewableImpressionLogConfig

internal class SetupImpressionLoggingFunction(private val activity: CartReminderActivity) : Function1<InterstitialViewableImpressionLogConfig?, Unit> {
    override fun invoke(p1: InterstitialViewableImpressionLogConfig?) {
        activity.setViewableLogger(p1)
    }

}
