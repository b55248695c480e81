/*
 * Stamps the wow card fixed-amount last-expose time in shared preferences at most once per 24
 * hours, and only when the caller says the widget should be exposed.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardFixedAmountSharedPreference

class SaveWowCardFixedAmountExposeUseCaseImpl(
    private val checkoutWowCardFixedAmountSharedPreference: CheckoutWowCardFixedAmountSharedPreference
) : SaveWowCardFixedAmountExposeUseCase {

    override fun invoke(shouldExpose: Boolean) {
        val lastExposeTime = checkoutWowCardFixedAmountSharedPreference.wowCardFixedAmountLastExposeTime
        // 86_400_000 ms = 24 hours
        val isExpose24HoursAgo =
            lastExposeTime == 0L || System.currentTimeMillis() - lastExposeTime >= 86_400_000L
        // A stored 0 counts as never exposed. If the last expose was at T, a call at T + 23h
        // leaves the value unchanged, and a call at T + 24h or later with shouldExpose true
        // overwrites it with now.
        if (isExpose24HoursAgo && shouldExpose) {
            checkoutWowCardFixedAmountSharedPreference.wowCardFixedAmountLastExposeTime = System.currentTimeMillis()
        }
    }

    companion object
}
