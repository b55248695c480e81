package com.telvilia.mobile.domain.notification.nudging

import com.telvilia.mobile.domain.notification.interfaces.nudging.NudgingDataStore

/**
 * 넛징 DataStore
 * 넛징 SharedPreference를 처리한다.
 */
class NudgingPreferenceDataStore: NudgingDataStore {

    /**
     * 뷰타입에 따른 넛징노출횟수 저장
     */
    override fun setBottomNudgingHitCount(viewType: String, hitCount: Int) {
        // Hit count and refresh date are stored per viewType, so each view type keeps its own
        // separate values.
        NudgingSharedPref.setHitCount(viewType, hitCount)
    }

    /**
     * 뷰타입에 따른 갱신일 저장
     */
    override fun setBottomNudgingRefreshDate(viewType: String, refreshDate: Long) {
        NudgingSharedPref.setRefreshDate(viewType, refreshDate)
    }
}
