/*
 * Sends at most one history-tracking request per A/B test key and keeps the keys already sent in a
 * set. A key is sent only when it has not been logged, the delegate lists it for on-query logging,
 * and it is not a fallback key. The key is recorded before the request goes out, so repeat calls
 * do not send it again. A failed request removes the key so it can be sent later.
 */
package com.telvilia.mobile.abtest.extentions

import com.telvilia.mobile.abtest.extentions.interfaces.IABTestDelegate
import com.telvilia.mobile.abtest.extentions.interfaces.IABTestInteractor
import com.telvilia.mobile.abtest.extentions.request.ABTestTrackResponseCallback
import com.telvilia.mobile.abtest.request.ABTestTracker

class ABTestDelegateTracker(
        private val abTestDelegate: IABTestDelegate,
        private val abTestInteractor: IABTestInteractor,
        private val logHistory: MutableSet<Int> = HashSet()
) : ABTestTracker {

    private fun addLogHistory(key: Int) {
        logHistory.add(key)
    }

    private fun isFallbackOption(key: Int) : Boolean {
        return abTestDelegate.fallbackOptionKeys.contains(key)
    }

    private fun isNotLogged(key: Int) : Boolean {
        return !logHistory.contains(key)
    }

    private fun isQueryLogged(key: Int) : Boolean {
        return abTestDelegate.keyListForOnQueryLogging.contains(key)
    }

    private fun trackHistory(key: Int) {
        abTestInteractor.trackABDataByHistory(key, object : ABTestTrackResponseCallback {
            override fun success() {
            }

            // Removing the key lets the next trackTestKey call for it send again.
            override fun fail(e: Exception) {
                removeLogHistory(key)
            }
        })
    }

    fun clearLogHistory() {
        logHistory.clear()
    }

    fun removeLogHistory(key: Int) {
        logHistory.remove(key)
    }

    override fun trackTestKey(key: Int) {
        // Adding the key before sending means a second call made during the request sees it as
        // logged and sends nothing.
        if (isNotLogged(key) && isQueryLogged(key) && !isFallbackOption(key)) {
            addLogHistory(key)
            trackHistory(key)
        }
    }
}
