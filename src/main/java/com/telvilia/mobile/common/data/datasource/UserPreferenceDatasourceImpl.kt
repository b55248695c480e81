/*
 * Forwards user preference reads and writes to a shared-preference store. Preference-type flags
 * and the carrot banner values are stored without a user key, while CCID values and toggles are
 * keyed by the current device user's memberSrl.
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.sharedpref.UserSharedPref
import com.telvilia.mobile.common.data.sharedpref.UserSharedPrefImpl
import com.telvilia.mobile.common.dto.UserPreferenceType

class UserPreferenceDatasourceImpl(
    private val deviceUser: DeviceUser,
    private val userSharedPref: UserSharedPref = UserSharedPrefImpl()
) : UserPreferenceDatasource {
    /**
     * Returns the store's nullable value unchanged, so null passes straight through to callers.
     */
    override fun isAppliedUserPreference(type: UserPreferenceType): Boolean?= userSharedPref.isAppliedUserPreference(type)

    override fun setAppliedUserPreference(type: UserPreferenceType, value: Boolean) = userSharedPref.setAppliedUserPreference(type, value)

    override fun isSelectedUserPreference(type: UserPreferenceType): Boolean? = userSharedPref.isSelectedUserPreference(type)

    override fun setSelectedUserPreference(type: UserPreferenceType, value: Boolean) = userSharedPref.setSelectedUserPreference(type, value)

    /**
     * memberSrl is read on every call, so after the device user changes, the same methods read and
     * write that user's CCID data.
     */
    override fun getCCIDPreference(): Set<Int> = userSharedPref.getCCIDPreference(deviceUser.memberSrl)

    /**
     * A null set is passed to the store as-is; what it stores for null is up to UserSharedPref.
     */
    override fun setCCIDPreference(values: Set<Int>?) = userSharedPref.setCCIDPreference(deviceUser.memberSrl, values)

    override fun getCCIDToggle() = userSharedPref.getCCIDToggle(deviceUser.memberSrl)

    override fun setCCIDToggle(value: Boolean) = userSharedPref.setCCIDToggle(deviceUser.memberSrl, value)

    override fun getCCIDToggleClickedBefore() = userSharedPref.getCCIDToggleClickedBefore(deviceUser.memberSrl)

    override fun setCCIDToggleClickedBefore(value: Boolean) = userSharedPref.setCCIDToggleClickedBefore(deviceUser.memberSrl, value)

    /**
     * The carrot banner pitch ID and its time take no member key, so every user on the device
     * shares them.
     */
    override fun getCarrotBannerPitchId() = userSharedPref.getCarrotBannerPitchId()

    override fun setCarrotBannerPitchId(pitchId: String) = userSharedPref.setCarrotBannerPitchId(pitchId)

    override fun getCarrotBannerPitchIdTime(): Long = userSharedPref.getCarrotBannerPitchIdTime()

    override fun setCarrotBannerPitchIdTime(value: Long) = userSharedPref.setCarrotBannerPitchIdTime(value)
}
