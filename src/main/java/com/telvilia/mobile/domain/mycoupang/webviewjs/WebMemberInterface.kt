/*
 * Bridges page JavaScript calls to a MemberInterface. Each @JavascriptInterface method takes
 * nothing, plain strings or a JSON string. JSON is parsed with one shared Gson into a private DTO
 * and mapped to MemberInterface parameter objects with fallback values. Delete, easy-login and
 * JSON logout calls are posted to the activity's UI thread, so they do nothing when the activity
 * is null; the status and save calls run on the calling thread. Several handlers catch every
 * Throwable and drop it, so the page gets no error back.
 */
package com.telvilia.mobile.domain.mycoupang.webviewjs

import android.app.Activity
import android.webkit.JavascriptInterface

import com.telvilia.mobile.domain.mycoupang.data.dto.AccountSaveType
import com.telvilia.mobile.domain.mycoupang.domain.MemberInterface
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AccountException
import com.google.gson.Gson

import org.json.JSONException

/**
 *
 * Platform(Android)에서 JS Interface로 웹을 연결시켜 주는 interface
 */
class WebMemberInterface(private val activity: Activity?, private val memberInterface: MemberInterface?) {
    /**
     * One Gson instance serves every handler, including the run* helpers, which reach it through
     * the passed instance.
     */
    private val gson = Gson()

    companion object {
        const val JAVASCRIPT_NAME = "CoupangMember"
    }

    private data class AccountStatusRequestDto(
        val callbackName: String?
    ) : DTO

    private data class SaveEasyLoginAccountDto(
        val memberSrl: String? = null,
        val snackBarMessage: String? = null
    ) : DTO

    private data class EasyLoginParamsDto(
        val style: String? = null,
        val showLoginAfterLogout: Boolean? = null,
        val showAddAccount: Boolean? = null,
        val switchEasyLoginAccount: String? = null,
        val sourceType: String? = null
    ) : DTO

    private data class LogoutParamsDto(
        val saveType: AccountSaveType?,
        val saveAccount: Boolean,
        val returnUrl: String?,
        val enableBiometricLoginFeature: Boolean,
        val redirectUrl: String?
    ) : DTO

    /**
     * Missing fields take defaults: for {"style":"card"} the result has style "card", both flags
     * true, switchEasyLoginAccount "" and sourceType null. Arguments are passed by position, in
     * the order EasyLoginParams declares them.
     */
    private fun toEasyLoginParams(dto: EasyLoginParamsDto): MemberInterface.EasyLoginParams {
        val style = dto.style ?: ""
        val showLoginAfterLogout = dto.showLoginAfterLogout ?: true
        val showAddAccount = dto.showAddAccount ?: true
        val switchEasyLoginAccount = dto.switchEasyLoginAccount ?: ""
        val sourceType = dto.sourceType
        return MemberInterface.EasyLoginParams(style, showLoginAfterLogout, switchEasyLoginAccount, showAddAccount, sourceType)
    }

    /**
     * Accepts a null DTO, which Gson returns for a null JSON string; then every field falls back,
     * giving EASY_LOGIN, false, "", false and a null redirectUrl.
     */
    private fun toLogoutParams(dto: LogoutParamsDto?): MemberInterface.LogoutParams {
        val saveType = dto?.saveType ?: AccountSaveType.EASY_LOGIN
        val saveAccount = dto?.saveAccount ?: false
        val returnUrl = dto?.returnUrl ?: ""
        val enableBiometricLoginFeature = dto?.enableBiometricLoginFeature ?: false
        val redirectUrl = dto?.redirectUrl
        return MemberInterface.LogoutParams(saveType, saveAccount, returnUrl, enableBiometricLoginFeature, redirectUrl)
    }

    @JavascriptInterface
    fun requireDeviceAccountStatus() {
        memberInterface?.getDeviceAccountStatus()
    }

    @JavascriptInterface
    fun requireDeviceAccountStatus(json: String) {
        val dto = gson.fromJson<AccountStatusRequestDto>(json, AccountStatusRequestDto::class.java)
        memberInterface?.getDeviceAccountStatus(dto.callbackName)
    }

    @JavascriptInterface
    @Throws(AccountException.AccountNotFoundException::class, JSONException::class)
    fun requireAccountStatus() {
        // The value read here is not used, so any work happens inside the accountState getter.
        memberInterface?.accountState
    }

    @JavascriptInterface
    fun saveAccount(json: String?) {
        try {
            // Malformed JSON or a failing save is caught below and ignored.
            val dto = gson.fromJson<SaveEasyLoginAccountDto>(json, SaveEasyLoginAccountDto::class.java)
            memberInterface?.saveAccount(dto.memberSrl, dto.snackBarMessage)
        } catch (e: Throwable) {
        }
    }

    @JavascriptInterface
    fun deleteEasyLoginAccount(eugId: String?, info: String?) {
        // Methods called from JavaScript run off the main thread, so the work is posted to the UI
        // thread and this method returns before it runs.
        activity?.runOnUiThread { runDeleteEasyLoginAccount(this@WebMemberInterface, eugId, info) }
    }

    private fun runDeleteEasyLoginAccount(wmi: WebMemberInterface, eugId: String?, info: String?) {
        try {
            // A null or empty id ends the call without touching memberInterface.
            if (eugId == null || eugId.isEmpty()) {
                return
            }
            wmi.memberInterface?.deleteEasyLoginAccount(eugId, info)
        } catch (e: Throwable) {
        }
    }

    @JavascriptInterface
    fun showEasyLogin(json: String?) {
        activity?.runOnUiThread { runShowEasyLogin(this@WebMemberInterface, json) }
    }

    private fun runShowEasyLogin(wmi: WebMemberInterface, json: String?) {
        try {
            wmi.memberInterface?.also {
                // Parsing happens only when memberInterface exists; a parse failure is swallowed
                // by the catch.
                val easyLoginParams = wmi.gson.fromJson(json, EasyLoginParamsDto::class.java)
                it.showEasyLogin(wmi.toEasyLoginParams(easyLoginParams))
            }
        } catch (e: Throwable) {
        }
    }

    @JavascriptInterface
    fun logout(json: String?) {
        activity?.runOnUiThread { runLogout(this@WebMemberInterface, json) }
    }

    private fun runLogout(wmi: WebMemberInterface, json: String?) {
        // A null json string still yields a complete LogoutParams through the defaults in
        // toLogoutParams; logoutAndRedirect takes the same path.
        wmi.memberInterface?.logout(
            params = wmi.toLogoutParams(wmi.gson.fromJson(json, LogoutParamsDto::class.java))
        )
    }

    @JavascriptInterface
    fun logoutAndRedirect(json: String?) {
        activity?.runOnUiThread { runLogoutAndRedirect(this@WebMemberInterface, json) }
    }

    private fun runLogoutAndRedirect(wmi: WebMemberInterface, json: String?) {
        wmi.memberInterface?.logoutAndRedirect(
            params = wmi.toLogoutParams(wmi.gson.fromJson(json, LogoutParamsDto::class.java))
        )
    }

    @Suppress("DEPRECATION")
    @Deprecated(message = "Use logout(String?) instead. Deprecated since v8.4.9.")
    @JavascriptInterface
    fun logout(saveAccount: Boolean, returnUrl: String) {
        // Runs on the calling thread and passes both values straight through, without the DTO
        // defaults or a saveType.
        memberInterface?.logout(saveAccount, returnUrl)
    }

}
