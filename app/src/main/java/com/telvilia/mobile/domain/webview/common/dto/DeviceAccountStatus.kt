/*
 * Holds a device's biometric and saved-account state as a VO. Every field has a default, so an
 * empty constructor gives false, zero or null throughout.
 */
package com.telvilia.mobile.domain.webview.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class DeviceAccountStatus(
    val isDeviceSupportBiometric: Boolean = false,
    val hasDeviceRegisteredBiometric: Boolean = false,
    val hasDisabledBiometric: Boolean = false,
    val currentMemberIsRegisteredOnThisDevice: Boolean = false,
    val canSaveAccount: Boolean = false,
    val isAccountSaved: Boolean = false,
    val numberOfSavedAccounts: Int = 0,
    val autoEasyLoginAccount: AutoEasyLoginAccount? = null,
    val autoLoginEnabled: Boolean? = null
) : VO {

    data class AutoEasyLoginAccount(
        val name: String? = null,
        val email: String? = null
    ) : VO
}
