/*
 * Counts OAuth cancels in shared preferences and decides whether auth should fall back once that
 * count reaches a configured threshold. increaseOAuthCancelCount raises the count, records when
 * the cancel happened and opens an expiry window. needOAuthFallback reads that state, resets it
 * once the window has passed, logs its decision with a running checking counter, and clears the
 * reason and timestamp when fallback is chosen. The configuration is fetched from the provider on
 * every call, so threshold and window changes apply at once. The expiry time is stored under
 * KEY_LAST_CANCELED_TIMESTAMP.
 */
package com.telvilia.mobile.platform.member.authbridge.authstrategy

import com.telvilia.mobile.foundation.cache.SharedPref
import com.telvilia.mobile.platform.member.authbridge.weblog.AuthBridgeLogger
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider

class AuthStrategyLocalDataStore(
    private val authStrategyConfigurationProvider: () -> MemberAuthStrategyConfiguration,
    private val sharedPreferences: SharedPref,
    private val authBridgeLogger: AuthBridgeLogger,
    private val timeProvider: TimeProvider = TimeProvider { System.currentTimeMillis() }) : AuthStrategyDataStore {

    companion object {
        const val KEY_FALLBACK_CHECKING_COUNT = "oauth_fallback_checking_count"
        const val KEY_CANCEL_COUNT = "oauth_cancel_count"
        const val KEY_CANCEL_TIMESTAMP = "oauth_cancel_timestamp"
        const val KEY_LAST_CANCELED_TIMESTAMP = "oauth_last_canceled_timestamp"
        const val KEY_LAST_CANCEL_REASON = "oauth_last_cancel_reason"
    }

    override fun increaseOAuthCancelCount(lastCancelReason: String?) {
        val configuration = authStrategyConfigurationProvider()
        val cancel = this.loadOAuthCancel()
        val now = timeProvider.getCurrentTimeInMillis()
        // Example: now = 1,000,000 ms and fallbackExpireTimeSeconds = 60 gives an expiration of
        // 1,060,000, so each new cancel moves the window forward from the latest cancel; a null
        // reason is stored as an empty string.
        val expirationTime = now + configuration.fallbackExpireTimeSeconds * 1000
        val newCancel =
            OAuthCancel(cancel.count + 1, expirationTime, now, lastCancelReason ?: "")
        this.saveOAuthCancel(newCancel)
    }

    override fun needOAuthFallback(): Boolean {
        val configuration = authStrategyConfigurationProvider()
        val fallbackThresholdCount = configuration.fallbackThresholdCount
        val now = timeProvider.getCurrentTimeInMillis()
        val cancel: OAuthCancel = this.loadOAuthCancel()
        val count = cancel.count
        val expirationTime = cancel.expirationTime
        // A count of zero never triggers this reset, so an untouched store with expiration 0 is
        // not rewritten on each check; after a reset the logged checking count of 1 matches the
        // value that resetOAuthCancelCount stores.
        if (count > 0 && now > expirationTime) {
            this.resetOAuthCancelCount()
            val params = mapOf(
                "isFallback" to false.toString(),
                "fallbackCheckingCount" to 1.toString()
            )
            authBridgeLogger.logForDebug("auth_strategy_by_feature_flag", params)
            return false
        }

        // With the default threshold of 0 this is true even when no cancel was recorded; with a
        // threshold of 3, a count of 3 falls back and a count of 2 does not.
        val isFallback = count >= fallbackThresholdCount
        var fallbackCheckingCount = this.loadFallbackCheckingCount()
        // The logged value is never below count + 1: for example, a stored value of 1 with count 3
        // logs 4 and stores 5.
        fallbackCheckingCount = fallbackCheckingCount.coerceAtLeast(count + 1)
        // The stored value is one ahead of the count that gets logged
        this.saveFallbackCheckingCount(fallbackCheckingCount + 1)

        val params = mutableMapOf<String, String>()
        params["isFallback"] = isFallback.toString()
        params["fallbackCheckingCount"] = fallbackCheckingCount.toString()

        // Zero means no cancel time is held, either since the last reset or since fallback cleared
        // it, so the gap is left out of the log.
        if (cancel.cancelTimestamp != 0L) {
            params["lastCancelTimeGap"] = (now - cancel.cancelTimestamp).toString()
        }

        if (cancel.lastCancelReason.isNotEmpty()) {
            params["lastCancelReason"] = cancel.lastCancelReason
        }

        authBridgeLogger.logForDebug("auth_strategy_by_feature_flag", params)

        // Only the reason and timestamp are cleared here, while the count and expiry remain, so
        // later checks keep returning true until the window passes but no longer log the gap or
        // reason.
        if (isFallback) {
            if (cancel.lastCancelReason.isNotEmpty()) {
                sharedPreferences.setString(KEY_LAST_CANCEL_REASON, "")
            }

            if (cancel.cancelTimestamp != 0L) {
                sharedPreferences.setLong(KEY_CANCEL_TIMESTAMP, 0L)
            }
        }

        return isFallback
    }

    // Returns every key to the default that the load methods use, including a checking counter of
    // 1.
    override fun resetOAuthCancelCount() {
        sharedPreferences.setInt(KEY_CANCEL_COUNT, 0)
        sharedPreferences.setLong(KEY_LAST_CANCELED_TIMESTAMP, 0L)
        sharedPreferences.setLong(KEY_CANCEL_TIMESTAMP, 0L)
        sharedPreferences.setString(KEY_LAST_CANCEL_REASON, "")
        sharedPreferences.setInt(KEY_FALLBACK_CHECKING_COUNT, 1)
    }

    private fun loadFallbackCheckingCount(): Int {
        return sharedPreferences.getInt(KEY_FALLBACK_CHECKING_COUNT, 1)
    }

    private fun saveFallbackCheckingCount(count: Int) {
        sharedPreferences.setInt(KEY_FALLBACK_CHECKING_COUNT, count)
    }

    // Missing keys read as a count of 0, an expiry of 0, a timestamp of 0 and an empty reason.
    private fun loadOAuthCancel(): OAuthCancel {
        val count = sharedPreferences.getInt(KEY_CANCEL_COUNT, 0)
        val expirationTime = sharedPreferences.getLong(KEY_LAST_CANCELED_TIMESTAMP, 0L)
        val cancelTimestamp = sharedPreferences.getLong(KEY_CANCEL_TIMESTAMP, 0L)
        // The !! throws if getString yields null.
        val lastCancelReason = sharedPreferences.getString(KEY_LAST_CANCEL_REASON, "")!!
        return OAuthCancel(count, expirationTime, cancelTimestamp, lastCancelReason)
    }

    private fun saveOAuthCancel(cancel: OAuthCancel) {
        sharedPreferences.setInt(KEY_CANCEL_COUNT, cancel.count)
        sharedPreferences.setLong(KEY_LAST_CANCELED_TIMESTAMP, cancel.expirationTime)
        sharedPreferences.setLong(KEY_CANCEL_TIMESTAMP, cancel.cancelTimestamp)
        sharedPreferences.setString(KEY_LAST_CANCEL_REASON, cancel.lastCancelReason)
    }
}
