package com.telvilia.mobile.commonui.sharedpreferences

import android.content.SharedPreferences
import com.telvilia.mobile.common.data.sharedpref.BaseSharedPreference
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import io.reactivex.rxjava3.processors.BehaviorProcessor

/**
 * Records named events with a start time and a validity window, kept either in memory or in shared
 * preferences.
 */
object EventsSharedPref : BaseSharedPreference {

    /**
     * Event preference storage scope
     */
    enum class StorageScope {
        APPLICATION_LIFECYCLE, // scope a data that exists for application's normal lifecycle (until the process is killed, or exits)
        USER_PREFERENCES // scope a data that should be persisted throughout multiple application lifecycles
    }

    private const val EVENT_PREFS_KEY_PREFIX = "EVENTS_PREF_"
    /**
     * Holds the in-memory event list; its value is null until the first append, and each append
     * emits a new list.
     */
    private val eventsProcessor: BehaviorProcessor<List<EventPrefData>> = BehaviorProcessor.create()

    init {
        // Registered when the object is first accessed; changes to prefixed keys are fed into the
        // in-memory list.
        pref.preferences.registerOnSharedPreferenceChangeListener { sharedPreferences, key ->
            onSharedPrefChanged(sharedPreferences, key)
        }
    }

    override fun getPref(): CoupangSharedPref {
        return CoupangSharedPref.getDefaultInstance()
    }

    private fun onSharedPrefChanged(sharedPreferences: SharedPreferences, prefKey: String?) {
        // Other keys and a null key are ignored; any parse failure is swallowed.
        if (prefKey?.startsWith(EVENT_PREFS_KEY_PREFIX) == true) {
            try {
                val eventPrefRawData = prefKey.removePrefix(EVENT_PREFS_KEY_PREFIX)
                appendEvent(eventData = EventPrefData.parse(eventPrefRawData))
            } catch (e: Throwable) {
            }
        }
    }

    private fun appendEvent(eventData: EventPrefData) {
        // Appends without removing duplicates, so one eventId can appear several times and
        // findEvent returns the earliest.
        val resultingEvents = eventsProcessor.value?.plus(eventData) ?: listOf(eventData)
        eventsProcessor.onNext(resultingEvents)
    }

    /**
     * Memory is checked first, so an in-memory entry hides a persisted value for the same id.
     */
    private fun findEvent(eventId: String): EventPrefData? {
        // look up in in-memory store first
        eventsProcessor.value
            ?.firstOrNull { it.eventId == eventId }
            ?.let { return it }

        // (fallback) retrieve from shared preferences
        pref.getString(EVENT_PREFS_KEY_PREFIX + eventId, "")
            ?.takeIf { it.isNotBlank() }
            ?.let { rawPrefValue ->
                return EventPrefData.parse(rawPrefValue)
            }

        return null
    }

    /**
     * Notify that a specific event has occurred, for reading the state later.
     * @param eventId key for retrieving the data
     * @param durationSeconds duration in which that the event is valid, following the latest occurrence of the event.
     * Pass null or 0 argument for representing a single episode of triggered event
     * @param scope storage scope. When a value is not provided, the scope will default to [EventsSharedPref.StorageScope].USER_PREFERENCES
     */
    fun recordEvent(eventId: String, durationSeconds: Long?, scope: StorageScope? = null) {
        try {
            // Timestamp is in milliseconds while duration is in seconds; isEventActive multiplies
            // the duration by 1000.
            val timestampMillis = System.currentTimeMillis()
            val eventData = EventPrefData(eventId, timestampMillis, durationSeconds ?: 0L)
            // A null scope falls through to persistent storage.
            if (scope == StorageScope.APPLICATION_LIFECYCLE) {
                // keeping the values in memory until the application is closed
                appendEvent(eventData)
            } else {
                // store the data in persistent shared preference system, so that the value can persists throughout different user sessions or application launches
                val prefKey = EVENT_PREFS_KEY_PREFIX + eventId
                // Overwrites any earlier record for this eventId, restarting its window.
                pref.setString(prefKey, eventData.toString())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Use this function to check if an event has been called, as well as it's validity.
     * @param eventId key for retrieving any data of a recorded event, recorded using the [EventsSharedPref.recordEvent] API.
     * @return true if the event of [eventId] has occurred, and is still in valid state, false otherwise.
     */
    fun isEventActive(eventId: String): Boolean {
        try {
            val event = findEvent(eventId) ?: return false
            val currentTimestamp = System.currentTimeMillis()
            return if (event.durationSeconds > 0) {
                // e.g. timestamp 1000 and duration 5 stays active while now < 6000.
                currentTimestamp < (event.timestamp + (event.durationSeconds * 1000)) // when the currentTime has not passed the event's valid duration
            } else {
                // A duration of 0 or less never expires.
                true // when event is set to never expire
            }
        } catch (e: Exception) {
            // Any failure reads as inactive.
            return false
        }
    }
}
