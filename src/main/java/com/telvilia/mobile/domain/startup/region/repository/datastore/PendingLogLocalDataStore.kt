/*
 * Persists pending logs in shared preferences as one JSON string under a single key, written and
 * read whole with Gson.
 */
package com.telvilia.mobile.domain.startup.region.repository.datastore

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref
import com.telvilia.mobile.domain.startup.region.repository.PendingLogRepository.PendingLogData
import com.google.gson.Gson

class PendingLogLocalDataStore: BaseSharedPref(), PendingLogDataStore {
    override fun clearPendingLogs() {
        sharedPref.remove(PREF_PENDING_LOGS)
    }

    override fun loadPendingLogData(): PendingLogData {
        // A missing key yields the empty string, which Gson turns into null. Malformed JSON
        // throws, and runCatching swallows it. Both cases return an empty PendingLogData.
        val pendingLogString = sharedPref.getString(PREF_PENDING_LOGS, "")

        return runCatching {
            val gson = Gson()
            gson.fromJson(pendingLogString, PendingLogData::class.java)
        }.getOrNull() ?: PendingLogData()
    }

    override fun storePendingLogs(pendingLogData: PendingLogData) {
        val gson = Gson()
        val pendingLogData = gson.toJson(pendingLogData, PendingLogData::class.java)
        val editor = sharedPref.sharedPreferences.edit()
        editor.putString(PREF_PENDING_LOGS, pendingLogData)
        // commit writes synchronously before returning, unlike apply, so a following load or an
        // immediate process exit still sees the new list.
        editor.commit()
    }

    companion object {
        const val PREF_PENDING_LOGS = "PREF_PENDING_LOGS"
    }
}
