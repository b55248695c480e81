/*
 * Keeps a pending snooze value in memory and persists a snooze end time under one key in the
 * shared preference singleton. enableSnooze or disableSnooze sets the value, storeSnoozeStatus
 * writes or removes the end time, and isSnoozeEnabled reads it back. The value only takes effect
 * after storeSnoozeStatus runs.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.home.common.data.repository.NudgeSnoozeRepository
import java.util.Calendar

class NudgeSnoozeRepositoryImpl(private val currentTimeProvider: CurrentTimeProvider): NudgeSnoozeRepository {
    private var snoozeMinutes: Int? = null

    private val sharedPref: CoupangSharedPref get() = CoupangSharedPref.getInstance()

    override fun disableSnooze() { snoozeMinutes = null }

    override fun enableSnooze(minutes: Int) { snoozeMinutes = minutes }
    override fun isSnoozeEnabled(): Boolean {
        // A missing or non-numeric stored value gives false. A past end time also removes the key,
        // so later calls skip the parse.
        val enabled: Boolean = sharedPref.getString(SNOOZE_TILL, null)
                ?.toLongOrNull()?.let { nudgeSnoozeUntil: Long ->
                    val stillSnoozed = currentTimeProvider.currentTimeMillis <= nudgeSnoozeUntil
                    if (!stillSnoozed) sharedPref.remove(SNOOZE_TILL)
                    stillSnoozed
                } ?: false
        return enabled
    }

    override fun storeSnoozeStatus() {
        snoozeMinutes?.let { snoozeMinutesInner: Int ->
            val calendar: Calendar = Calendar.getInstance().apply { timeInMillis = currentTimeProvider.currentTimeMillis }
            calendar.add(Calendar.DAY_OF_MONTH, snoozeMinutesInner)
            sharedPref.setString(SNOOZE_TILL, calendar.timeInMillis.toString())
        } ?: sharedPref.remove(SNOOZE_TILL)
    }

    companion object {
        private const val SNOOZE_TILL = "nudge_snooze_till"
    }
}
