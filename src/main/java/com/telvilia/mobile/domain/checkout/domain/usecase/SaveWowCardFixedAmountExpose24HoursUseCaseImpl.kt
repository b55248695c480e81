/*
 * Records the current time as a wow card fixed-amount widget exposure in shared preferences and
 * prunes the stored timestamps to a rolling 24-hour window.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardFixedAmountSharedPreference
import kotlin.time.Duration.Companion.days

class SaveWowCardFixedAmountExpose24HoursUseCaseImpl(
    private val currentTimeProvider: CurrentTimeProvider,
    private val checkoutWowCardFixedAmountSharedPreference: CheckoutWowCardFixedAmountSharedPreference
) : SaveWowCardFixedAmountExpose24HoursUseCase {

    override fun invoke() {
        // One clock reading is both the new entry and the reference point for the cutoff, so the
        // new entry always survives the filter.
        val currentTime = currentTimeProvider.currentTimeMillis
        val set = checkoutWowCardFixedAmountSharedPreference.wowCardFixedAmountWidgetExposedTimestamps.toMutableSet()
        // The cutoff is now minus 86,400,000 ms, so a timestamp from 25 hours ago is dropped and
        // one from 23 hours ago is kept.
        set.add(currentTime)
        // keep only the exposures of the last 24 hours
        checkoutWowCardFixedAmountSharedPreference.wowCardFixedAmountWidgetExposedTimestamp =
            set.filterTo(LinkedHashSet()) { it >= currentTime - 1.days.inWholeMilliseconds }
    }
}
