/*
 * Keeps per-login-id biometric settings in MemberSharedPreference: whether biometric login is
 * turned off and when the registration popup was last shown. Each key embeds the id, so every
 * login id has its own values.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.platform.member.cache.MemberSharedPreference

class BiometricLocalDataSource(
    private val sharedPref: MemberSharedPreference
) {
    private fun getDisabledLoginPreferenceKey(loginId: String) = "key_disabled_biometric_login_$loginId"

    private fun getPopupExposurePreferenceKey(loginId: String) = "key_biometric_registration_popup_exposure_$loginId"

    fun setBiometricLoginDisabled(id: String, isDisabled: Boolean) =
        sharedPref.setBoolean(getDisabledLoginPreferenceKey(id), isDisabled)

    fun isBiometricLoginDisabled(id: String): Boolean =
        sharedPref.getBoolean(getDisabledLoginPreferenceKey(id), false)

    fun setPopupExposure(id: String, time: Long) =
        sharedPref.setLong(getPopupExposurePreferenceKey(id), time)

    fun getPopupExposure(id: String): Long =
        sharedPref.getLong(getPopupExposurePreferenceKey(id), 0L)
}
