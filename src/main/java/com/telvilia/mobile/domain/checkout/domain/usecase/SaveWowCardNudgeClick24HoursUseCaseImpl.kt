/*
 * Records the current time as the last click time of a wow card nudge, choosing the preference
 * field by nudge type. The usage-promotion nudge writes
 * wowCardUsagePromotionWidgetLastClickedTime, and the issuance nudge writes
 * wowCardFixedAmountWidgetLastClickedTime.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardFixedAmountSharedPreference
import com.telvilia.mobile.domain.checkout.dto.WowCardNudgeType

class SaveWowCardNudgeClick24HoursUseCaseImpl(
    private val currentTimeProvider: CurrentTimeProvider,
    private val checkoutWowCardFixedAmountSharedPreference: CheckoutWowCardFixedAmountSharedPreference
) : SaveWowCardNudgeClick24HoursUseCase {

    override operator fun invoke(wowCardNudgeType: WowCardNudgeType) {
        // The time is read once, from the injected CurrentTimeProvider rather than the system
        // clock, so each call stamps exactly one field with one value.
        val currentTime = currentTimeProvider.currentTimeMillis
        when (wowCardNudgeType) {
            WowCardNudgeType.WOW_CARD_USAGE_PROMOTION_NUDGE -> {
                checkoutWowCardFixedAmountSharedPreference.wowCardUsagePromotionWidgetLastClickedTime = currentTime
            }
            WowCardNudgeType.WOW_CARD_ISSUANCE_NUDGE -> {
                checkoutWowCardFixedAmountSharedPreference.wowCardFixedAmountWidgetLastClickedTime = currentTime
            }
        }
    }
}
