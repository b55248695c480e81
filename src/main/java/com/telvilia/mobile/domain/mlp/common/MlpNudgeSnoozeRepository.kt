/*
 * Tracks, per key, the time until which a nudge is snoozed. The time is stored as a string in
 * shared preferences and mirrored in a memory cache, with -1 meaning no snooze. Preferences are
 * read only when a key is not yet cached, and a missing or unparsable value becomes -1.
 */
package com.telvilia.mobile.domain.mlp.common

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Singleton
class MlpNudgeSnoozeRepository(
    private val currentTimeProvider: CurrentTimeProvider
) {

    private val sharedPref: CoupangSharedPref
        get() = CoupangSharedPref.getInstance()

    private val snoozeTillCache = ConcurrentHashMap<String, Long>()

    fun reset(key: String) {
        // Writing -1 instead of removing the cache entry stops the next isSnoozed from reloading
        // the preference.
        snoozeTillCache[key] = -1L
        sharedPref.remove(prefKey(key))
    }

    fun isSnoozed(key: String): Boolean {
        val snoozeTill = snoozeTillCache.getOrPut(key) {
            sharedPref.getString(prefKey(key), null)?.toLongOrNull() ?: -1L
        }
        // The end time is inclusive: with snoozeTill 1000, a current time of 1000 is still snoozed
        // and 1001 is not.
        return snoozeTill != -1L && currentTimeProvider.getCurrentTimeMillis() <= snoozeTill
    }

    fun snooze(key: String, days: Int) {
        val snoozeTill = currentTimeProvider.getCurrentTimeMillis() + TimeUnit.DAYS.toMillis(days.toLong())
        snoozeTillCache[key] = snoozeTill
        sharedPref.set(prefKey(key), snoozeTill.toString())
    }

    private fun prefKey(key: String) = "nudge_snooze_till_$key"

    companion object
}
