/*
 * Holds nullable flags about saved accounts and biometric registration on a device; every field
 * defaults to null, and validate combines six of them into one check.
 */
package com.telvilia.mobile.domain.mycoupang.data.dto

import com.telvilia.mobile.foundation.dto.DTO

data class DeviceAccountStatus(
    val canSaveAccount: Boolean? = null,
    val isAccountSaved: Boolean? = null,
    val numberOfSavedAccounts: Int? = null,
    val isCurrentAccountAutoEasyLogin: Boolean? = null,
    val hasDisabledBiometric: Boolean? = null,
    val satisfyPopupExposureCondition: Boolean? = null,
    val currentMemberIsRegisteredOnThisDevice: Boolean? = null,
    val otherMemberIsRegisteredOnThisDevice: Boolean? = null,
    val currentMemberIsRegisteredOnOtherDevice: Boolean? = null,
    val registrable: Boolean? = null,
    val canRegisterBiometric: Boolean? = null,
    val isDeviceSupportBiometric: Boolean? = null,
    val hasDeviceRegisteredBiometric: Boolean? = null
) : DTO {
    /**
     * A null in any checked field gives false, since null never equals true, false or 0. For
     * example, numberOfSavedAccounts of 1 or null fails even when the other five checks pass.
     */
    fun validate(): Boolean {
        return hasDisabledBiometric == false &&
            isDeviceSupportBiometric == true &&
            hasDeviceRegisteredBiometric == true &&
            satisfyPopupExposureCondition == true &&
            currentMemberIsRegisteredOnThisDevice == false &&
            numberOfSavedAccounts == 0
    }
}
