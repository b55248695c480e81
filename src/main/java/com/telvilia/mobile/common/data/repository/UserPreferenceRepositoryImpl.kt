/*
 * A repository that forwards every preference read and write straight to one
 * UserPreferenceDatasource, with no caching, conversion or checks. Each preference type has two
 * separate flags, selected and applied. Other stored values are a CCID string set, its toggle,
 * whether that toggle was clicked before, and a banner pitch id with its time. Only
 * getUserPreference combines calls, looping over the given types.
 */
package com.telvilia.mobile.common.data.repository

import com.telvilia.mobile.common.data.datasource.UserPreferenceDatasource
import com.telvilia.mobile.common.dto.UserPreferenceType

class UserPreferenceRepositoryImpl(
    private val dataSource: UserPreferenceDatasource
) : UserPreferenceRepository {
    /**
     * Reads only the selected flag, never the applied one. Output keeps input order and
     * duplicates, with one data source call per entry: [A, B, A] gives three pairs. An empty array
     * gives an empty list.
     */
    override fun getUserPreference(types: Array<UserPreferenceType>): List<Pair<UserPreferenceType, Boolean?>> {
        return types.map { type -> type to dataSource.isSelectedUserPreference(type) }
    }

    /**
     * A null from the data source passes through unchanged, so callers must treat an unknown state
     * apart from false.
     */
    override fun isAppliedUserPreference(type: UserPreferenceType): Boolean? {
        return dataSource.isAppliedUserPreference(type)
    }

    override fun isSelectedUserPreference(type: UserPreferenceType): Boolean? {
        return dataSource.isSelectedUserPreference(type)
    }

    override fun setAppliedUserPreference(type: UserPreferenceType, enable: Boolean) {
        dataSource.setAppliedUserPreference(type, enable)
    }

    override fun setSelectedUserPreference(type: UserPreferenceType, enable: Boolean) {
        dataSource.setSelectedUserPreference(type, enable)
    }

    override fun getCCIDPreference(): Set<String> {
        return dataSource.getCCIDPreference()
    }

    /**
     * Null is handed to the data source as is, and it decides what to store, while the getter
     * always returns a non-null set.
     */
    override fun setCCIDPreference(preference: Set<String>?) {
        dataSource.setCCIDPreference(preference)
    }

    override fun getCCIDToggle(): Boolean {
        return dataSource.getCCIDToggle()
    }

    override fun setCCIDToggle(toggle: Boolean) {
        dataSource.setCCIDToggle(toggle)
    }

    override fun getCCIDToggleClickedBefore(): Boolean {
        return dataSource.getCCIDToggleClickedBefore()
    }

    override fun setCCIDToggleClickedBefore(toggle: Boolean) {
        dataSource.setCCIDToggleClickedBefore(toggle)
    }

    override fun getCarrotBannerPitchId(): String {
        return dataSource.getCarrotBannerPitchId()
    }

    override fun setCarrotBannerPitchId(pitchId: String) {
        dataSource.setCarrotBannerPitchId(pitchId)
    }

    override fun getCarrotBannerPitchIdTime(): Long {
        return dataSource.getCarrotBannerPitchIdTime()
    }

    /**
     * The time is stored as given, with no check against the current clock.
     */
    override fun setCarrotBannerPitchIdTime(timeMillis: Long) {
        dataSource.setCarrotBannerPitchIdTime(timeMillis)
    }

}
