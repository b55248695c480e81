/*
 * Collects the options for starting AuthSSOV2BridgeActivity and writes them as extras in
 * configureIntent. setLoginParam fills most fields by copying a LoginParam. Separate setters cover
 * the extra parameter map, the progress bar flag and the SSO version; they return nothing, so
 * calls cannot be chained. The extra keys for the options it shares with
 * AuthBridgeRemoteIntentBuilderImpl are the same strings.
 */
package com.telvilia.mobile.platform.member.authbridge.deeplink

import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.platform.member.authbridge.view.AuthSSOV2BridgeActivity
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import org.json.JSONObject

class AuthSSOV2BridgeRemoteIntentBuilderImpl :
    ActivityIntentBuilder<AuthSSOV2BridgeRemoteIntentBuilder>(),
    AuthSSOV2BridgeRemoteIntentBuilder {
    override fun getTargetClass(): Class<*> = AuthSSOV2BridgeActivity::class.java

    override fun configureIntent(intent: Intent) {
        // The map is written only when present, serialized to a JSON string with JSONObject. When
        // it is null, the extraParams key is absent rather than null.
        extraParams?.let {
            intent.putExtra("extraParams", JSONObject(it).toString())
        }
        intent.putExtra("hide_progress_bar", hideProgressBar)
        intent.putExtra("ssoVersion", ssoVersion)
        intent.putExtra("message", message)
        intent.putExtra("login_params", loginParams)
        intent.putExtra("KEY_USER_ID", userId)
        intent.putExtra("KEY_PHONE_NUMBER", phoneNumber)
        intent.putExtra("KEY_METHOD", method)
        intent.putExtra("adult", adult)
        intent.putExtra("is_show_auto_login", isShowAutoLogin)
        intent.putExtra("return_url", returnUrl)
        intent.putExtra("cancel_url", cancelUrl)
        intent.putExtra("extra_sub_title", subTitle)
        intent.putExtra("is_show_welcome_view", isShowWelcomeView)
        intent.putExtra("is_show_sign_up_ui", isShowSignUpUi)
        intent.putExtra("account_type", accountType?.name)
        intent.putExtra("is_show_sign_up_scene", isShowSignUpScene)
        // True when either flag is set; false and true gives true.
        intent.putExtra(
            "to_home_single_top",
            (homeSingleTopFlag || homeSingleTopAltFlag)
        )
        intent.putExtra("source_type", sourceType)
        intent.putExtra("registerPasskey", registerPasskey)
        intent.putExtra(
            "registerBiometricAfterLogin",
            registerBiometricAfterLogin
        )
        intent.putExtra("src", src)
        intent.putExtra("addTag", addTag)
        intent.putExtra("productID", productId)
        intent.putExtra("vendorItemId", vendorItemId)
        intent.putExtra("itemId", itemId)
        intent.putExtra("searchKeyword", searchKeyword)
    }


    /**
     * setExtraParams stores the map it receives, and configureIntent converts it to JSON. A
     * mutable map changed before that point is sent with the changes.
     */
    private var extraParams: Map<*, *>? = null

    private var message: String? = null
    private var loginParams: Bundle? = null
    private var userId: String? = null
    private var phoneNumber: String? = null
    private var method: String? = null
    private var adult: Boolean = false
    private var accountType: AccountType? = null
    private var isShowAutoLogin: Boolean = true
    private var isShowSignUpUi: Boolean = true
    private var isShowWelcomeView: Boolean = false

    private var returnUrl: String? = null
    private var cancelUrl: String? = null
    private var subTitle: String? = null
    private var isShowSignUpScene: Boolean = false
    private var homeSingleTopFlag: Boolean = false
    private var homeSingleTopAltFlag: Boolean = false
    private var sourceType: String? = null
    private var registerPasskey: Boolean = false
    private var registerBiometricAfterLogin: Boolean = false
    private var itemId: String? = null
    private var productId: String? = null
    private var vendorItemId: String? = null
    private var searchKeyword: String? = null
    private var src: String? = null
    private var addTag: String? = null
    /**
     * Defaults to V2 and is written as ssoVersion even when nothing sets it.
     */
    private var ssoVersion: String = "V2"
    private var hideProgressBar: Boolean = false

    override fun setExtraParams(extraParams: Map<*, *>?) {
        this.extraParams = extraParams
    }

    /**
     * setLoginParam also writes hideProgressBar from isSkipBiometricPage, so whichever of the two
     * runs last decides hide_progress_bar.
     */
    override fun setHideProcessBar(hideProcessBar: Boolean) {
        hideProgressBar = hideProcessBar
    }

    /**
     * A null param leaves every field as it was. Otherwise it overwrites the fields below, but
     * never extraParams or ssoVersion.
     */
    override fun setLoginParam(param: LoginParam?) {
        param?.let {
            message = it.message
            loginParams = it.params
            userId = it.userId
            phoneNumber = it.method
            method = it.extraLabel
            adult = it.isRegisterFlag
            accountType = it.accountType
            isShowAutoLogin = it.isShowAutoLogin
            isShowSignUpUi = it.isShowSignUp
            isShowWelcomeView = it.isShowWelcomeView
            returnUrl = it.returnUrl
            cancelUrl = it.cancelUrl
            subTitle = it.subTitle
            isShowSignUpScene = it.isShowSignUpScene
            homeSingleTopFlag = it.homeSingleTopFlag
            homeSingleTopAltFlag = it.homeSingleTopAltFlag
            sourceType = it.sourceType
            registerPasskey = it.isRegisterBiometric
            registerBiometricAfterLogin = it.isCouponFlag
            hideProgressBar = it.isSkipBiometricPage
            itemId = it.registerUrl
            productId = it.productIdentifier
            vendorItemId = it.vendorItemId
            searchKeyword = it.searchQuery
            src = it.src
            addTag = it.accountNumber
        }
    }

    override fun setSSOVersion(version: String?) {
        // A null version restores V2 instead of storing null, so the ssoVersion extra is never
        // null.
        ssoVersion = version ?: "V2"
    }
}
