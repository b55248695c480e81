package com.alvotia.internal

import android.os.SystemClock

internal class SessionTokenCallback(private val owner: SessionManager) : (EntryCollection) -> Unit {
    override fun invoke(entries: EntryCollection) {
        if (this.owner.state !is IdleState && entries.hasEntryNamed(SessionManager.endpointUrl)) {
            val cached = SdkGlobals.persistentStringCache.getJson(ConfigJsonParser3, SdkConstants.platformKey) as PayloadRecord?
            if (cached != null) {
                val now = SystemClock.elapsedRealtime()
                // A recent cached config skips the fetch.
                if (now - cached.timestamp < SessionManager.ONE_DAY_MILLIS && now >= cached.timestamp) {
                    LogDispatcher.post(SessionManager.endpointUrl)
                    return
                }
            }
            val config = entries.owner
            if (this.owner.fetchInProgress) return
            this.owner.fetchInProgress = true
            this.owner.client.report(SdkGlobals.persistentStringCache.getJson(ConfigJsonParser3, SdkConstants.platformKey) as PayloadRecord?, ResponseHandler(this.owner, config), FailureHandler(this.owner, config))
            return
        }
        LogDispatcher.post(SessionManager.endpointUrl)
    }
}
