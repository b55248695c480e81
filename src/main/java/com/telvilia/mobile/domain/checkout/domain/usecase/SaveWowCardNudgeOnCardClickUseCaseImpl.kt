/*
 * Saves the caller-supplied click time as the wow card nudge-on-card click time in shared
 * preferences, overwriting the earlier value.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardSharedPreference

class SaveWowCardNudgeOnCardClickUseCaseImpl(
    private val checkoutWowCardSharedPreference: CheckoutWowCardSharedPreference
) : SaveWowCardNudgeOnCardClickUseCase {

    override operator fun invoke(clickTime: Long) {
        checkoutWowCardSharedPreference.wowCardNudgeOnCardClickTime = clickTime
    }
}
