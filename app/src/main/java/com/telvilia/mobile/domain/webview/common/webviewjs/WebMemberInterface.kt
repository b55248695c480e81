/*
 * Bridges page JavaScript calls about easy login, biometric login, account deletion, device
 * account status and the overseas login restriction sheet to a MemberInterface. WebView runs these
 * entry points on its JavaScript bridge thread, so most of them hop to the UI thread with
 * activity.runOnUiThread and then call a private invoke method that parses the JSON payload with
 * the shared Gson and forwards it to memberInterface. With a null activity those calls are
 * dropped, and with a null memberInterface every call ends as a no-op. Failures inside most invoke
 * methods are swallowed, so the page gets no error back.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.app.Activity
import android.webkit.JavascriptInterface
import com.telvilia.mobile.domain.webview.common.MemberInterface
import com.google.gson.Gson

class WebMemberInterface(
    private val activity: Activity?,
    private val memberInterface: MemberInterface?
) {
    private val gson = Gson()

    @JavascriptInterface
    fun changeAutoEasyLoginAccount() {
        activity?.runOnUiThread { invokeChangeAutoEasyLoginAccount() }
    }

    @JavascriptInterface
    fun changeAutoEasyLoginStatus(jsonString: String?) {
        // Parsing and conversion happen here on the bridge thread, before the UI hop, so only the
        // converted request crosses to the UI thread.
        val requestDto = gson.fromJson(jsonString, ChangeLoginStatusRequestDto::class.java)
        val converter = requestDto.toChangeStatusRequest()
        activity?.runOnUiThread {
            invokeChangeAutoEasyLoginStatus(converter)
        }
    }

    @JavascriptInterface
    fun changeBiometricLoginStatus(jsonString: String?) {
        activity?.runOnUiThread {
            invokeChangeBiometricLoginStatus(jsonString)
        }
    }

    @JavascriptInterface
    fun deleteEasyLoginAccount(controlCode: String?, easyLoginCode: String?) {
        activity?.runOnUiThread {
            invokeDeleteEasyLoginAccount(controlCode, easyLoginCode)
        }
    }

    @JavascriptInterface
    fun handleAccountDeletion(jsonString: String?) {
        activity?.runOnUiThread {
            invokeHandleAccountDeletion(jsonString)
        }
    }

    @JavascriptInterface
    fun requireDeviceAccountStatus() {
        // Runs on the bridge thread with no UI hop and asks for the status without a callback
        // name.
        memberInterface?.requireDeviceAccountStatus()
    }

    @JavascriptInterface
    fun showOverseasLoginRestrictionBottomSheet(jsonString: String?) {
        activity?.runOnUiThread {
            invokeShowOverseasLoginRestrictionBottomSheet(jsonString)
        }
    }

    private fun invokeChangeAutoEasyLoginAccount() {
        memberInterface?.changeAutoEasyLoginAccount()
    }

    private fun invokeChangeAutoEasyLoginStatus(request: MemberInterface.ChangeStatusRequest) {
        memberInterface?.changeAutoEasyLoginStatus(request)
    }

    private fun invokeChangeBiometricLoginStatus(jsonString: String?) {
        memberInterface?.changeBiometricLoginStatus(
            gson.fromJson(jsonString, ChangeLoginStatusRequestDto::class.java).toChangeStatusRequest()
        )
    }

    private fun invokeDeleteEasyLoginAccount(controlCode: String?, easyLoginCode: String?) {
        try {
            // A null or empty controlCode skips the call entirely, while easyLoginCode is passed
            // through even when null.
            if (!controlCode.isNullOrEmpty()) {
                memberInterface?.deleteEasyLoginAccount(controlCode, easyLoginCode)
            }
        } catch (tr: Throwable) { }
    }

    private fun invokeHandleAccountDeletion(jsonString: String?) {
        try {
            val accountDeletionDto = gson.fromJson(jsonString, AccountDeletionParams::class.java)
            memberInterface?.handleAccountDeletion(accountDeletionDto.toAccountDeletionParams())
        } catch (tr: Throwable) { }
    }

    /**
     * A null jsonString makes Gson return null, so reading callbackName throws and the catch falls
     * back to the callback-less request. Malformed JSON falls back the same way.
     */
    private fun invokeRequireDeviceAccountStatusWithCallback(jsonString: String?) {
        try {
            val accountStatusRequestDto = gson.fromJson(jsonString, AccountStatusRequestDto::class.java)
            memberInterface?.requireDeviceAccountStatus(accountStatusRequestDto.callbackName)
        } catch (tr: Exception) {
            memberInterface?.requireDeviceAccountStatus()
        }
    }

    private fun invokeShowOverseasLoginRestrictionBottomSheet(jsonString: String?) {
        try {
            val dto = gson.fromJson(jsonString, OverseasLoginRestrictionDto::class.java)
            // Gson returns null for null input, in which case a null success callback is
            // forwarded.
            memberInterface?.showOverseasLoginRestrictionBottomSheet(dto?.successCallback)
        } catch (tr: Throwable) { }
    }

    @JavascriptInterface
    fun requireDeviceAccountStatus(jsonString: String?) {
        activity?.runOnUiThread {
            invokeRequireDeviceAccountStatusWithCallback(jsonString)
        }
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangMember"
    }
}
