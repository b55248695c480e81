/*
 * Declares the member-account operations: several kinds of logout, account-state queries, saving
 * and deleting easy-login accounts, and showing the easy-login screen. Logout and easy-login
 * inputs are grouped into the two nested data classes.
 */
package com.telvilia.mobile.domain.mycoupang.domain

import com.telvilia.mobile.domain.mycoupang.data.dto.AccountSaveType
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AccountException
import org.json.JSONException

interface MemberInterface {

    @Deprecated(message = "Use logout(LogoutParams) instead. Deprecated since v8.4.9.")
    fun logout(saveAccount: Boolean?, returnUrl: String)
    
    fun logout(params: LogoutParams)
    fun logoutAndRedirect(params: LogoutParams)

    @Throws(AccountException.AccountNotFoundException::class, JSONException::class)
    fun getAccountState()

    /**
     * The null default applies only to Kotlin callers; Java callers must pass memberSrl explicitly
     * unless the implementation adds overloads.
     */
    fun getDeviceAccountStatus(memberSrl: String? = null)

    fun saveAccount(userId: String?, accountType: String?)

    /**
     * parameter showLoginAfterLogout(로그아웃후 이동할 페이지 로그인 여부), switchEasyLoginAccount(이동의 쉬운 로그인 계정 바꾸기 여부), showAddAccount(계정추가 여부)
     */
    fun showEasyLogin(params: EasyLoginParams)

    fun deleteEasyLoginAccount(userId: String, returnUrl: String?)

    /**
     * redirectUrl is the only nullable field, so every other logout option must always be
     * supplied.
     */
    data class LogoutParams(
        val saveType: AccountSaveType,
        val saveAccount: Boolean,
        val returnUrl: String,
        val enableBiometricLoginFeature: Boolean,
        val redirectUrl: String?,
    )

    /**
     * switchEasyLoginAccount is a String, while the other two flags are Boolean; sourceType may be
     * null.
     */
    data class EasyLoginParams(
        val style: String,
        val showLoginAfterLogout: Boolean,
        val switchEasyLoginAccount: String,
        val showAddAccount: Boolean,
        val sourceType: String?,
    )
}
