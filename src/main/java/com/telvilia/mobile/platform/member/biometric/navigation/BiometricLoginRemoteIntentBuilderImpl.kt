/*
 * Gathers login options into mutable fields and copies them as extras onto the Intent that opens
 * BiometricLoginActivity. loginParam fills most fields from a LoginParam, configureIntent writes
 * every field under a fixed string key, and getTargetClass names the activity to launch.
 * loginParam has to run before configureIntent for its values to reach the Intent. Fields it never
 * touches keep their declared defaults, so their extras are still written as null, false or the
 * preset true.
 */
package com.telvilia.mobile.platform.member.biometric.navigation

import android.content.Intent
import android.os.Bundle

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.platform.member.biometric.presentation.view.BiometricLoginActivity
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.service.dto.LoginParam

class BiometricLoginRemoteIntentBuilderImpl :
    ActivityIntentBuilder<BiometricLoginRemoteIntentBuilder>(), BiometricLoginRemoteIntentBuilder {
    private var serviceType: Int? = null
    private var accessUrl: String? = null
    private var message: String? = null
    private var loginParams: Bundle? = null
    private var userId: String? = null
    private var accountType: AccountType? = null
    /**
     * Defaults to true, so without a LoginParam the is_show_auto_login extra is still sent as
     * true; isShowSignUpUi follows the same rule.
     */
    private var isShowAutoLogin: Boolean = true
    private var isShowSignUpUi: Boolean = true
    private var isShowWelcomeView: Boolean = false
    private var returnUrl: String? = null
    private var extraSubTitle: String? = null
    private var isShowSignUpScene: Boolean = false
    private var singleTopHome: Boolean = false
    private var singleTopHomeFallback: Boolean = false
    private var startBiometricAuthOnLanding: Boolean = false
    private var cancelUrl: String? = null
    private var adult: Boolean = false
    private var registerBiometricAfterLogin: Boolean = false
    private var extraBindingLogin: Boolean = false
    private var phoneNumber: String? = null
    private var method: String? = null
    private var notification: String? = null
    private var itemId: String? = null
    private var vendorItemId: String? = null
    private var productId: String? = null
    private var pageLocation: String? = null
    /**
     * Non-null default: without a LoginParam the page_name extra carries
     * LoginParam.PageName.LOGIN.
     */
    private var pageName: LoginParam.PageName = LoginParam.PageName.LOGIN
    private var searchKeyword: String? = null
    private var sourceType: String? = null
    private var accessType: String? = null
    private var webviewTitle: String? = null
    private var webviewShowTitle: Boolean = false
    private var webviewShowTab: Boolean = false
    private var backType: String? = null
    private var type: String? = null
    private var forceUseLegacyLogin: Boolean = false
    private var isFromLegacySso: Boolean = false

    /**
     * A null param changes nothing and keeps every field as it was, including values from an
     * earlier call. A non-null param overwrites each field it maps, even with null. Returns this
     * builder through apply so calls can chain.
     */
    override fun loginParam(param: LoginParam?): BiometricLoginRemoteIntentBuilder = apply {
        param?.let {
            message = it.message
            loginParams = it.params
            userId = it.userId
            serviceType = it.intentFlags
            adult = it.isRegisterFlag
            accountType = it.accountType
            isShowAutoLogin = it.showAutoLogin
            isShowSignUpUi = it.showSignUp
            isShowWelcomeView = it.isShowWelcomeView
            returnUrl = it.returnUrl
            cancelUrl = it.cancelUrl
            extraSubTitle = it.subTitle
            isShowSignUpScene = it.isShowSignUpScene
            singleTopHome = it.isShowSignUpField
            singleTopHomeFallback = it.isAutoLogout
            sourceType = it.sourceType
            phoneNumber = it.method
            method = it.extraLabel
            notification = it.phoneVerification
            isFromLegacySso = it.isFromLegacySso
            forceUseLegacyLogin = it.isShowCouponNudge
            startBiometricAuthOnLanding = it.landingPage
            registerBiometricAfterLogin = it.isCouponFlag
            searchKeyword = it.vendorItemId
            productId = it.src
            itemId = it.registerUrl
            vendorItemId = it.itemId
            pageLocation = it.productId
            pageName = it.pageName
        }
    }

    /**
     * Every extra is written on each call, even when its value is null or a default, so each key
     * is present on the Intent.
     */
    override fun configureIntent(intent: Intent) {
        intent.putExtra("access_type", accessType)
        intent.putExtra("back_type", backType)
        intent.putExtra("access_url", accessUrl)
        intent.putExtra("message", message)
        intent.putExtra("webview_title", webviewTitle)
        intent.putExtra("webview_show_title", webviewShowTitle)
        intent.putExtra("webview_show_tab", webviewShowTab)
        intent.putExtra("type", type)
        // login_params is a Bundle, so all of its nested values travel together as one extra.
        intent.putExtra("login_params", loginParams)
        intent.putExtra("KEY_USER_ID", userId)
        intent.putExtra("extra_binding_login", extraBindingLogin)
        intent.putExtra("extra_sub_title", extraSubTitle)
        intent.putExtra("is_show_auto_login", isShowAutoLogin)
        intent.putExtra("is_show_sign_up_ui", isShowSignUpUi)
        intent.putExtra("is_show_welcome_view", isShowWelcomeView)
        // Only the enum constant's name is sent as a String; a null accountType gives a null
        // extra.
        intent.putExtra("account_type", accountType?.name)
        intent.putExtra("is_show_sign_up_scene", isShowSignUpScene)
        intent.putExtra("source_type", sourceType)
        intent.putExtra("return_url", returnUrl)
        intent.putExtra("cancel_url", cancelUrl)
        intent.putExtra("adult", adult)
        // Two flags collapse into one extra that is true if either is set. For example,
        // singleTopHome false and singleTopHomeFallback true gives true.
        intent.putExtra("to_home_single_top", singleTopHome || singleTopHomeFallback)
        intent.putExtra("KEY_PHONE_NUMBER", phoneNumber)
        intent.putExtra("KEY_METHOD", method)
        intent.putExtra("notification", notification)
        intent.putExtra("is_from_legacy_sso", isFromLegacySso)
        intent.putExtra("force_use_legacy_login", forceUseLegacyLogin)
        intent.putExtra("startBiometricAuthOnLanding", startBiometricAuthOnLanding)
        intent.putExtra("registerBiometricAfterLogin", registerBiometricAfterLogin)
        intent.putExtra("searchKeyword", searchKeyword)
        intent.putExtra("productID", productId)
        intent.putExtra("itemId", itemId)
        intent.putExtra("vendorItemId", vendorItemId)
        intent.putExtra("page_name", pageName)
        intent.putExtra("page_location", pageLocation)
    }

    /**
     * Names the activity that the built Intent launches.
     */
    override fun getTargetClass(): Class<*> {
        return BiometricLoginActivity::class.java
    }
}
