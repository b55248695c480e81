/*
 * Process-wide singleton that collects named view-creation timings and serializes one screen's set
 * to JSON. Each key is a metric name constant with an id code appended, so entries for different
 * screens can coexist in one map. initDurations must run first: recordDuration ignores values
 * while the map is null. buildDurationJson reads one id's ten keys, and removeDurations drops that
 * id's entries, setting the map back to null once nothing remains.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import com.google.gson.Gson

object TTIViewCreateLogHelper {

    const val VIEW_INFLATE_DURATION = "viewInflateDuration"
    const val VIEW_INIT_DURATION_IN_BASE_FRAGMENT = "viewInitDurationInBaseFragment"
    const val OPERATION_INIT_DURATION_IN_BASE_FRAGMENT = "operationInitDurationInBaseFragment"
    const val OPERATION_INIT_DURATION = "operationInitDuration"
    const val PROMOTION_NUDGE_INIT_DURATION = "promotionNudgeInitDuration"
    const val APPLY_THEME_DURATION = "applyThemeDuration"
    const val CREATE_ACTIVITY_DURATION = "createActivityDuration"
    const val WAITING_RESPONSE_DURATION = "waitingForResponseDuration"
    const val START_ACTIVITY_DURATION = "startActivityDuration"
    const val ATTACH_FRAGMENT_DURATION = "attachFragmentDuration"

    /**
     * A null map means recording is off until initDurations runs again.
     */
    private var durations: MutableMap<String, Long>? = null


    /**
     * Calling this twice keeps the entries already recorded.
     */
    fun initDurations() {
        if (durations == null) {
            durations = mutableMapOf()
        }
    }

    fun recordDuration(key: String, duration: Long) {
        durations?.put(key, duration)
    }

    /**
     * Keys are matched by suffix. For example, idCode "A1" removes "viewInflateDurationA1" but
     * keeps "viewInflateDurationB2". When the map is already null, nothing is copied and it stays
     * null.
     */
    fun removeDurations(idCode: String) {
        if (durations?.isEmpty() == true) {
            durations = null
            return
        }
        val newDurations = mutableMapOf<String, Long>()
        val keysToRemove = durations?.filterKeys { it.endsWith(idCode) }?.keys
        durations?.forEach {
            if (keysToRemove?.contains(it.key) == false) {
                newDurations[it.key] = it.value
            }
        }
        // Survivors are written back into the same map. If none remain, the map becomes null, and
        // later recordings are lost until initDurations is called again.
        if (newDurations.isNotEmpty()) {
            durations?.clear()
            durations?.putAll(newDurations)
        } else {
            durations = null
        }
        newDurations.clear()
    }

    /**
     * Keys missing for this id become null fields, which Gson leaves out by default. A null map
     * returns an empty string instead of JSON.
     */
    fun buildDurationJson(idCode: String) : String {
        val json = durations?.let {
            val viewCreateRecorder = ViewCreateRecorder(
                viewInflateDuration = it["$VIEW_INFLATE_DURATION$idCode"],
                viewInitDurationInBaseFragment = it["$VIEW_INIT_DURATION_IN_BASE_FRAGMENT$idCode"],
                operationInitDurationInBaseFragment = it["$OPERATION_INIT_DURATION_IN_BASE_FRAGMENT$idCode"],
                operationInitDuration = it["$OPERATION_INIT_DURATION$idCode"],
                promotionNudgeInitDuration = it["$PROMOTION_NUDGE_INIT_DURATION$idCode"],
                applyThemeDuration = it["$APPLY_THEME_DURATION$idCode"],
                createActivityDuration = it["$CREATE_ACTIVITY_DURATION$idCode"],
                waitingForResponseDuration = it["$WAITING_RESPONSE_DURATION$idCode"],
                startActivityDuration = it["$START_ACTIVITY_DURATION$idCode"],
                attachFragmentDuration = it["$ATTACH_FRAGMENT_DURATION$idCode"]
            )
            Gson().toJson(viewCreateRecorder).toString()
        } ?: ""
        return json
    }
}
