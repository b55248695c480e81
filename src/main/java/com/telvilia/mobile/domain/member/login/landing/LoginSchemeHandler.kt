/*
 * Handles a login deep link in two steps. handleUri first copies query parameters from the uri
 * into mutable fields, and handleContext then acts on those fields, so both calls must happen on
 * the same instance and in that order. handleContext may clear the stored login info, may send an
 * already logged-in user to rUrl instead, and otherwise builds a LoginParam around the uri. It
 * then starts Member.login with a request code taken from the flags or from the callback-action
 * mapper. accepts returns true for every uri.
 */
package com.telvilia.mobile.domain.member.login.landing

import android.content.Context
import android.net.Uri

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.member.AccountType
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.util.LoginSchemeCallbackActionMapper
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam

class LoginSchemeHandler(
        private val deviceUser: DeviceUser,
        private val schemeHandler: SchemeHandler,
        private val featureFlagMap: FeatureFlagMap,
        private val callbackActionMapper: LoginSchemeCallbackActionMapper
) : SchemeAction() {
    private var subTitle: String? = null
    private var message: String? = null
    private var isShowWelcomeView: Boolean = false
    private var accountType: AccountType? = null
    private var userId: String? = null
    private var clearTabBarStack: Boolean = false
    private var clearTabBarStackOnLoginSuccess: Boolean = false
    private var sourceType: String? = null
    private var rUrl: String? = null
    private var showLoginPageIfLoggedin: Boolean = false
    private var registerPasskey: Boolean = false
    private var registerBiometric: Boolean = false
    private var uri: Uri? = null
    private var isFromLineOANudge: Boolean? = null
    private var isTransparentBg: Boolean? = null
    private var callbackActionKey: String? = null
    /**
     * Starts as true and is only turned off when handleUri reads an isAutoLogout value of exactly
     * "N".
     */
    private var isAutoLogout = true
    private var isShowAutoLogin = true
    private var isShowSignUp = true

    override fun handleUri(uri: Uri?) {
        // The "N" != checks give true when the uri is null or the parameter is absent. For
        // example, a missing isShowSignUp leaves sign-up shown.
        isAutoLogout = "N" != uri?.getQueryParameter("isAutoLogout")
        subTitle = uri?.getQueryParameter("subTitle")
        message = uri?.getQueryParameter("message")
        isShowAutoLogin = "N" != uri?.getQueryParameter("isShowAutoLogin")
        isShowSignUp = "N" != uri?.getQueryParameter("isShowSignUp")
        // Each "Y" == check is true only for exactly "Y". A null uri, a missing parameter, "y" or
        // "true" all give false.
        isShowWelcomeView = "Y" == uri?.getQueryParameter("isShowWelcomeView")
        accountType = AccountType.findByName(uri?.getQueryParameter("accountType"))
        userId = uri?.getQueryParameter("userId")
        clearTabBarStack = "Y" == uri?.getQueryParameter("clearTabBarStack")
        clearTabBarStackOnLoginSuccess = "Y" == uri?.getQueryParameter("clearTabBarStackOnLoginSuccess")
        sourceType = uri?.getQueryParameter("sourceType")
        rUrl = uri?.getQueryParameter("rUrl")
        // This flag is true only when the parameter's value is the literal string "false". For
        // example, showLoginPageIfLoggedin=false sets it, while a missing value clears it.
        showLoginPageIfLoggedin = "false" == uri?.getQueryParameter("showLoginPageIfLoggedin")
        registerPasskey = "Y" == uri?.getQueryParameter("registerPasskey")
        registerBiometric = "Y" == uri?.getQueryParameter("registerBiometric")
        // The field is declared Boolean?, but it always receives true or false here.
        isFromLineOANudge = "Y" == uri?.getQueryParameter("isFromLineOANudge")
        isTransparentBg = "Y" == uri?.getQueryParameter("isTransparentBg")
        callbackActionKey = uri?.getQueryParameter("callbackActionKey")

        // The uri is kept whole so that LoginParam.Builder receives it in handleContext.
        this.uri = uri
    }

    @SuppressWarnings("OpinionatedLint")
    override fun handleContext(context: Context) {
        // This runs before any other check, whatever the other flags are. Only isAutoLogout=N
        // skips it.
        if (isAutoLogout) Member.removeLoginInfo2()

        if (showLoginPageIfLoggedin && deviceUser.isCoupangLogin) {
            // A null or empty rUrl counts as handled, so the method returns without opening login.
            // Otherwise the result of handleUrl decides, and false falls through to the login
            // screen.
            val isIntentHandled = if (rUrl.isNullOrEmpty()) true else schemeHandler.handleUrl(context, rUrl)
            if (isIntentHandled) {
                return
            }
        }
        val loginBuilder = LoginParam.Builder()
                .uri(uri)
        // The mapped code is kept only when none of the flags below override it.
        var requestCode = callbackActionMapper.getRequestCode(callbackActionKey)
        // The overrides are checked in a fixed order, and the first match wins. For example,
        // registerBiometric=Y together with registerPasskey=Y gives 1005, and only the biometric
        // option is set on the builder.
        if (registerBiometric) {
            loginBuilder.registerBiometric(true)
            requestCode = 1005
        } else if (registerPasskey) {
            requestCode = 1003
        } else if (isFromLineOANudge == true) {
            requestCode = 1012
        } else if (requestCode == -1000000) {
            // no request code mapped for the callback action key
            requestCode = 1
        }
        val loginParam: LoginParam = loginBuilder.build()
        // If no activity can be found from the context, nothing is launched and the call ends
        // silently.
        val activity = ActivityUtil.findActivity(context)
                ?: return
        Member.login(activity, loginParam, requestCode)
    }

    override fun accepts(uri: Uri?): Boolean = true
}
