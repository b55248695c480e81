/*
 * Counts wow card nudge-on-card exposures in shared preferences, adding at most one while the
 * in-memory exposeOnceOneActivity flag on CheckoutWowCardRepository stays set.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutWowCardRepository
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardSharedPreference

class SaveWowCardNudgeOnCardExposeCountUseCaseImpl(
    private val checkoutWowCardSharedPreference: CheckoutWowCardSharedPreference,
    private val checkoutWowCardRepository: CheckoutWowCardRepository
) : SaveWowCardNudgeOnCardExposeCountUseCase {

    override operator fun invoke(exposed: Boolean?) {
        if (checkoutWowCardRepository.exposeOnceOneActivity) {
            return
        }

        // A null or false argument leaves both the flag and the count untouched, so a later true
        // can still count. For example, calls with false, true, true raise the count by one.
        if (exposed == true) {
            checkoutWowCardRepository.exposeOnceOneActivity = true
            checkoutWowCardSharedPreference.wowCardNudgeOnCardExposeCount =
                checkoutWowCardSharedPreference.wowCardNudgeOnCardExposeCount + 1
        }
    }
}
