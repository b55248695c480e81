/*
 * Keeps per-nudge exposure history in shared preferences, with one JSON record stored under PREFIX
 * plus the nudge id. recordExposure gates writes through the session manager, which must be
 * supplied with setSessionManager first. It then hands off to recordExposureTime, which appends to
 * the stored record or restarts it. The read methods and cleanup treat a record as expired once
 * more than resetPeriodDays days have passed since its lastResetTime. Daily counts use a rolling
 * 24-hour window, not a calendar day.
 */
package com.telvilia.mobile.domain.sdp.business.utnudge

import android.content.SharedPreferences
import androidx.core.content.edit
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.google.gson.Gson
import javax.inject.Singleton

@Singleton
class UTNudgeExposureConditionRepositoryImpl(
    private val sharedPref: CoupangSharedPref?,
    private val timeProvider: CurrentTimeProvider,
    private val crashlytics: CrashlyticsWrapper,
    private val gson: Gson
) : UTNudgeExposureConditionRepository {

    private var sessionManager: UTNudgeExposureConditionSessionManager? = null

    private fun getPreferences(): SharedPreferences? {
        return sharedPref?.getPreferences()
    }

    /**
     * Returns null when preferences are unavailable, the key is absent, or the stored JSON fails
     * to parse.
     */
    private fun loadRecord(id: String): UTNudgeExposureRecordVO? {
        val sp = getPreferences() ?: return null
        val json = sp.getString(PREFIX + id, null) ?: return null
        return try {
            gson.fromJson(json, UTNudgeExposureRecordVO::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun saveRecord(vo: UTNudgeExposureRecordVO) {
        val sp = getPreferences() ?: return
        val json = gson.toJson(vo)
        sp.edit {
            putString(PREFIX + vo.id, json)
        }
    }

    private fun removeRecord(id: String) {
        val sp = getPreferences() ?: return
        sp.edit {
            remove(PREFIX + id)
        }
    }

    override fun cleanupExpiredExposureConditions() {
        try {
            val sp = getPreferences() ?: return
            val currentTime = timeProvider.getCurrentTimeMillis()
            val allKeys = sp.all.keys.filter { it.startsWith(PREFIX) }
            if (allKeys.isEmpty()) return

            // Removals are batched in one editor and applied when the block ends, so loadRecord
            // still reads the unmodified preferences during the loop.
            sp.edit {
                allKeys.forEach { key ->
                    val id = key.removePrefix(PREFIX)
                    val vo = loadRecord(id)
                    if (vo != null) {
                        val maxPeriodMillis = vo.resetPeriodDays * ONE_DAY_MILLIS
                        // The expiry test is strict: with resetPeriodDays 7 the limit is
                        // 604,800,000 ms, so a record exactly that old is kept and one a
                        // millisecond older is removed.
                        if (currentTime - vo.lastResetTime > maxPeriodMillis) {
                            remove(key)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            crashlytics.logException(e)
        }
    }

    override fun clearAll() {
        try {
            val sp = getPreferences() ?: return
            val allKeys = sp.all.keys.filter { it.startsWith(PREFIX) }
            if (allKeys.isEmpty()) return

            sp.edit {
                allKeys.forEach { key ->
                    remove(key)
                }
            }
        } catch (e: Exception) {
            crashlytics.logException(e)
        }
    }

    override fun clearSession() {
        sessionManager?.clearSession()
    }

    override fun getAllExposureCounts(): List<UTNudgeExposureCountsVO> {
        try {
            val currentTime = timeProvider.getCurrentTimeMillis()
            val sp = getPreferences() ?: return emptyList()

            // Expired records are skipped here but left in storage, for cleanup or the next
            // recordExposureTime on that id to handle.
            return sp.all.keys
                .filter { it.startsWith(PREFIX) }
                .mapNotNull { key ->
                    val id = key.removePrefix(PREFIX)
                    val vo = loadRecord(id) ?: return@mapNotNull null
                    val maxPeriodMillis = vo.resetPeriodDays * ONE_DAY_MILLIS
                    if (currentTime - vo.lastResetTime > maxPeriodMillis) return@mapNotNull null

                    // With currentTime 100,000,000, an exposure at 13,600,000 (exactly 86,400,000
                    // ms earlier) is not counted.
                    val daily = vo.exposureTimes.count {
                        currentTime - it < ONE_DAY_MILLIS
                    }
                    UTNudgeExposureCountsVO(id, daily, vo.exposureTimes.size)
                }
        } catch (e: Exception) {
            crashlytics.logException(e)
            return emptyList()
        }
    }

    /**
     * Uses the caller's currentTime for both the expiry check and the 24-hour window, whereas
     * getTotalExposureCount reads the time provider.
     */
    override fun getDailyExposureCount(id: String, currentTime: Long): Int {
        val vo = loadRecord(id) ?: return 0

        val maxPeriodMillis = vo.resetPeriodDays * ONE_DAY_MILLIS
        if (currentTime - vo.lastResetTime > maxPeriodMillis) return 0
        return vo.exposureTimes.count { currentTime - it < ONE_DAY_MILLIS }
    }

    override fun getTotalExposureCount(id: String): Int {
        val vo = loadRecord(id) ?: return 0

        val maxPeriodMillis = vo.resetPeriodDays * ONE_DAY_MILLIS
        if (timeProvider.getCurrentTimeMillis() - vo.lastResetTime > maxPeriodMillis) return 0
        return vo.exposureTimes.size
    }

    /**
     * Returns true only when an exposure was written. A missing or empty id, a non-positive
     * period, an unset session manager, or an id already recorded this session each return false
     * without touching storage.
     */
    override fun recordExposure(condition: UTNudgeExposureConditionVO): Boolean {
        val id = condition.id ?: return false
        val resetPeriodDays = condition.resetPeriodDays ?: return false
        if (id.isEmpty() || resetPeriodDays <= 0) return false
        val sessionManagerInstance = sessionManager ?: return false

        if (sessionManagerInstance.hasRecordedInSession(id)) return false

        val currentTime = timeProvider.getCurrentTimeMillis()
        recordExposureTime(id, resetPeriodDays, currentTime)
        // Marked after the write so the same id is not recorded again until clearSession is
        // called.
        sessionManagerInstance.markRecordedInSession(id)
        return true
    }

    override fun recordExposureTime(
        id: String,
        resetPeriodDays: Int,
        currentTime: Long
    ) {
        // A new record starts its reset window at currentTime, so it never takes the expired
        // branch below.
        val existingVo = loadRecord(id)
        val currentVo = existingVo ?: UTNudgeExposureRecordVO(
            id = id,
            exposureTimes = emptyList(),
            resetPeriodDays = resetPeriodDays,
            lastResetTime = currentTime
        )

        // Expiry is judged with the stored period, not the incoming one. For example, with a
        // stored period of 1 day, a call 25 hours after lastResetTime restarts the history with
        // only currentTime.
        val maxPeriodMillis = currentVo.resetPeriodDays * ONE_DAY_MILLIS
        if (currentTime - currentVo.lastResetTime > maxPeriodMillis) {
            removeRecord(id)
            val newVo = UTNudgeExposureRecordVO(
                id = id,
                exposureTimes = listOf(currentTime),
                resetPeriodDays = resetPeriodDays,
                lastResetTime = currentTime
            )
            saveRecord(newVo)
        } else {
            // Within the window lastResetTime is kept, so the window does not slide with each
            // exposure, while the incoming period replaces the stored one.
            val updatedVo = currentVo.copy(
                exposureTimes = currentVo.exposureTimes + currentTime,
                resetPeriodDays = resetPeriodDays
            )
            saveRecord(updatedVo)
        }
    }

    override fun setSessionManager(sessionManager: UTNudgeExposureConditionSessionManager) {
        this.sessionManager = sessionManager
    }

    private companion object {
        private const val PREFIX = "EXPOSURE_CONDITION:"
        private const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
