/*
 * Declares member-account operations for web views: easy-login and biometric toggles, account and
 * easy-login deletion, device account status checks, and an overseas login restriction sheet, with
 * small value types.
 */
package com.telvilia.mobile.domain.webview.common

import com.telvilia.mobile.foundation.dto.VO

interface MemberInterface {
    fun changeAutoEasyLoginAccount()
    fun changeAutoEasyLoginStatus(changeStatusRequest: ChangeStatusRequest)
    fun changeBiometricLoginStatus(changeStatusRequest: ChangeStatusRequest)

    fun handleAccountDeletion(params: AccountDeletionParams)

    fun deleteEasyLoginAccount(cacheKey: String, progressBarKey: String?)

    fun requireDeviceAccountStatus()

    /**
     * Overload that also takes a progress bar key, which may be null.
     */
    fun requireDeviceAccountStatus(progressBarKey: String?)

    fun showOverseasLoginRestrictionBottomSheet(scheme: String?)

    /**
     * Both fields have defaults, so ChangeStatusRequest() means enable = false with no source
     * type.
     */
    data class ChangeStatusRequest(
        val enable: Boolean = false,
        val sourceType: String? = null
    ) : VO

    data class ChangeLoginStatusResult(
        val isEnabled: Boolean,
        val isSuccessful: Boolean
    ) : VO

    data class AccountDeletionParams(
        val memberSrl: String?,
        val redirectUrl: String? = null,
        val source: String? = null
    ) : VO
}
