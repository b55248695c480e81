/*
 * Remembers in memory which nudge ids were recorded this session, so the repository writes each id
 * at most once until clearSession empties the set.
 */
package com.telvilia.mobile.domain.sdp.business.utnudge

class UTNudgeExposureConditionSessionManagerImpl : UTNudgeExposureConditionSessionManager {

    private val recordedIds = mutableSetOf<String>()

    override fun hasRecordedInSession(id: String): Boolean {
        return recordedIds.contains(id)
    }

    override fun markRecordedInSession(id: String) {
        recordedIds.add(id)
    }

    override fun clearSession() {
        recordedIds.clear()
    }
}
