/*
 * Tracks per-key impression and dismission counters and an expiration time in the PLP preferences,
 * and writes plain strings to the injected shared preferences. Counter keys get an "_impression"
 * or "_dismission" suffix, so the two counts of one key never collide. Writes run inside
 * Completable.fromAction, so nothing is stored until the Completable is subscribed.
 */
package com.telvilia.mobile.domain.plp.data.datasource

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.util.file.currentEpochSeconds
import com.telvilia.mobile.domain.plp.data.sharedpref.PlpSharedPref
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SharedPreferenceDataSourceImpl(
    private val sharedPref: CoupangSharedPref
) : SharedPreferenceDataSource {

    override fun countDismission(key: String): Completable {
        return Completable.fromAction { PlpSharedPref.increaseCount("${key}_dismission") }
    }

    override fun countImpression(key: String): Completable {
        return Completable.fromAction { PlpSharedPref.increaseCount("${key}_impression") }
    }

    /**
     * Single.just reads the count when this method is called, not when the Single is subscribed.
     */
    override fun getDismissionCount(key: String): Single<Int> {
        return Single.just(PlpSharedPref.getCount("${key}_dismission"))
    }

    override fun getExpiration(key: String): Single<Long> {
        return Single.just(PlpSharedPref.getExpiration(key))
    }

    override fun getImpressionCount(key: String): Single<Int> {
        return Single.just(PlpSharedPref.getCount("${key}_impression"))
    }

    override fun setExpiration(key: String, duration: Long): Completable {
        return Completable.fromAction {
            // This stores an absolute epoch-second deadline: with now at 1000 and a duration of
            // 60, it stores 1060. It also restarts both counters for the key.
            PlpSharedPref.setExpiration(key, currentEpochSeconds() + duration)
            PlpSharedPref.resetCount("${key}_impression")
            PlpSharedPref.resetCount("${key}_dismission")
        }
    }

    override fun setSharedPref(key: String?, value: String?): Completable {
        return Completable.fromAction { sharedPref.putString(key, value) }
    }
}
