/*
 * Reads and writes per-user and global flags in the default shared-preference instance. The CCID
 * toggle, clicked-before flag and preference-set keys embed userId, so each user gets separate
 * entries. A null userId is interpolated as the text "null", so all null callers share one entry.
 * User preference selected and applied flags are keyed by enum name, and the banner pitch id and
 * its time are stored once for all users.
 */
package com.telvilia.mobile.common.data.sharedpref

import com.telvilia.mobile.common.dto.UserPreferenceType
import com.telvilia.mobile.foundation.cache.SharedPref

class UserSharedPrefImpl : UserSharedPref {
    override fun getPref(): CoupangSharedPref {
        return CoupangSharedPref.getDefaultInstance()
    }

    override fun setCCIDToggle(userId: String?, on: Boolean) {
        getPref().commitBoolean("CCID_TOGGLE_$userId", on)
    }

    override fun getCCIDToggle(userId: String?): Boolean {
        return getPref().getBoolean("CCID_TOGGLE_$userId", false)
    }

    override fun setCCIDToggleClickedBefore(userId: String?, clicked: Boolean) {
        getPref().commitBoolean("CCID_TOGGLE_CLICKED_$userId", clicked)
    }

    override fun getCCIDToggleClickedBefore(userId: String?): Boolean {
        return getPref().getBoolean("CCID_TOGGLE_CLICKED_$userId", false)
    }

    override fun setCCIDPreference(userId: String?, preferenceSet: Set<String>?) {
        getPref().replaceStringSet("CCID_PREFERENCE_SET_$userId", preferenceSet, false)
    }

    override fun getCCIDPreference(userId: String?): Set<String> {
        return getPref().getStringSetCopy("CCID_PREFERENCE_SET_$userId", HashSet())
    }

    /**
     * Returns null when the key was never written, which keeps unset apart from false. For
     * example, a type with no stored entry gives null, while a stored false gives false.
     */
    override fun isSelectedUserPreference(type: UserPreferenceType): Boolean? {
        val pref: SharedPref = getPref()
        return when (pref.contains("USER_PREFERENCE_${type.name}")) {
            true -> pref.getBoolean("USER_PREFERENCE_${type.name}", false)
            else -> null
        }
    }

    override fun setSelectedUserPreference(type: UserPreferenceType, selected: Boolean) {
        getPref().commitBoolean("USER_PREFERENCE_${type.name}", selected)
    }

    /**
     * This is the same three-state read as isSelectedUserPreference, but under the APPLIED_
     * prefix, so the selected and applied states are tracked separately.
     */
    override fun isAppliedUserPreference(type: UserPreferenceType): Boolean? {
        val pref: SharedPref = getPref()
        return when (pref.contains("APPLIED_USER_PREFERENCE_${type.name}")) {
            true -> pref.getBoolean("APPLIED_USER_PREFERENCE_${type.name}", false)
            else -> null
        }
    }

    override fun setAppliedUserPreference(type: UserPreferenceType, applied: Boolean) {
        getPref().commitBoolean("APPLIED_USER_PREFERENCE_${type.name}", applied)
    }

    override fun setCarrotBannerPitchId(pitchId: String) {
        getPref().commitString("CARROT_BANNER_PITCH_ID", pitchId)
    }

    /**
     * The time is written by its own call, so it matches the pitch id only if a caller sets both.
     * Its getter returns 0 when the time is unset.
     */
    override fun setCarrotBannerPitchIdTime(time: Long) {
        getPref().commitLong("CARROT_BANNER_PITCH_ID_TIME", time)
    }

    override fun getCarrotBannerPitchId(): String {
        return getPref().getString("CARROT_BANNER_PITCH_ID", "")
    }

    override fun getCarrotBannerPitchIdTime(): Long {
        return getPref().getLong("CARROT_BANNER_PITCH_ID_TIME", 0L)
    }
}
