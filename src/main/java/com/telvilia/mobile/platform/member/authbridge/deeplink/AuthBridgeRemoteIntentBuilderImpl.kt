/*
 * Collects the options for starting AuthBridgeActivity and writes them into the launching Intent
 * as extras in configureIntent. State lives in mutable fields, filled one at a time by the setters
 * or in bulk by loginParam, and the last call wins for a shared field. Some defaults reach the
 * intent when nothing sets them, such as true for the auto-login and sign-up flags and -1 for the
 * start time. Fields are never reset, so reusing one instance for a second intent carries over
 * earlier values.
 */
package com.telvilia.mobile.platform.member.authbridge.deeplink

import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.platform.member.authbridge.view.AuthBridgeActivity
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.EasyLoginStyle
import com.telvilia.mobile.platform.member.service.dto.LoginParam

class AuthBridgeRemoteIntentBuilderImpl :
    ActivityIntentBuilder<AuthBridgeRemoteIntentBuilder>(),
    AuthBridgeRemoteIntentBuilder {
    private var isShowSignUpScene = false
    private var sourceType: String? = null
    private var returnUrl: String? = null
    private var cancelUrl: String? = null
    private var adult = false
    /**
     * The two single-top flags are kept apart here but leave as one extra, to_home_single_top,
     * which is true when either is set.
     */
    private var homeSingleTopFlag = false
    private var homeSingleTopAltFlag = false
    /**
     * -1 marks that no start time was given. It is both the default and what setLoginStartTime
     * stores for null.
     */
    private var loginStartTime: Long = -1L
    private var callerActivity: String? = null
    private var registerPasskey = false
    private var hideProgressBar = false
    private var registerBiometricAfterLogin = false
    private var skipEasyLoginRegistration = false
    private var vendorItemId: String? = null
    private var itemId: String? = null
    private var productId: String? = null
    private var searchKeyword: String? = null
    private var src: String? = null
    private var addTag: String? = null
    private var pageName: String? = null
    private var pageLocation: String? = null
    private var easyLoginIsSaved: Boolean = false
    private var biometryIsSaved: Boolean = false
    private var mlpPageType: String? = null
    private var couponMinAmount: String? = null
    private var couponMaxAmount: String? = null
    private var simpleLoginEnable: Boolean = false
    private var easyLoginStyle: EasyLoginStyle? = null
    private var switchEasyLoginAccount: String? = null
    private var savedAccountNumber: String? = null
    private var disableEasyLoginCheckbox: Boolean = false
    private var otpCtaBtnChangeScope: Boolean = false
    private var improveAutoLoginFailure: String? = null
    private var autoPreInputted: String? = null
    private var autoTargetAcc: String? = null
    private var autoErrorCase: String? = null
    private var autoErrorCodeString: String? = null
    private var currentLanguage: String? = null
    private var failureType: String? = null

    private var otpLoginPopupEntry: String? = null

    private var loginDesignHygieneAccountSwitchAndManage: Boolean = false

    /**
     * Written under KEY_FORCE_WEB_VIEW. Only setForceWebView changes it; loginParam leaves it
     * alone.
     */
    private var forceWebView: Boolean = false

    private var accessType: String? = null
    private var backType: String? = null
    private var accessUrl: String? = null
    private var message: String? = null
    private var webViewTitle: String? = null
    private var webViewShowTitle: Boolean = false
    private var webViewShowTab: Boolean = false
    private var referType: String? = null
    private var parameter: Bundle? = null
    private var userId: String? = null
    private var phoneNumber: String? = null
    private var method: String? = null
    private var isBindingLogin: Boolean = false
    private var blockContribution: Boolean = false
    private var subTitle: String? = null
    /**
     * Defaults to true, as does isShowSignUp, so both are sent as true unless a setter or
     * loginParam turns them off.
     */
    private var isShowAutoLogin: Boolean = true
    private var isShowSignUp = true
    private var isShowWelcomeView = false
    private var accountType: AccountType? = null

    /**
     * String fields are put even when null, so the key is present with a null value, and
     * getStringExtra returns null either way. Boolean and Long fields always carry a value, which
     * is their default when unset.
     */
    override fun configureIntent(intent: Intent) {
        intent.putExtra("access_type", accessType)
        intent.putExtra("back_type", backType)
        intent.putExtra("access_url", accessUrl)
        intent.putExtra("message", message)
        intent.putExtra("webview_title", webViewTitle)
        intent.putExtra("webview_show_title", webViewShowTitle)
        intent.putExtra("webview_show_tab", webViewShowTab)
        intent.putExtra("type", referType)
        intent.putExtra("login_params", parameter)
        intent.putExtra("KEY_USER_ID", userId)
        intent.putExtra("KEY_PHONE_NUMBER", phoneNumber)
        intent.putExtra("KEY_METHOD", method)
        intent.putExtra("extra_binding_login", isBindingLogin)
        intent.putExtra("extra_sub_title", subTitle)
        intent.putExtra("is_show_auto_login", isShowAutoLogin)
        intent.putExtra("is_show_sign_up_ui", isShowSignUp)
        intent.putExtra("is_show_welcome_view", isShowWelcomeView)
        // Only loginParam fills hideProgressBar; this builder has no separate setter for it.
        intent.putExtra("hide_progress_bar", hideProgressBar)
        // The account type travels as its name string, or null when none was set.
        intent.putExtra("account_type", accountType?.name)
        intent.putExtra("is_show_sign_up_scene", isShowSignUpScene)
        intent.putExtra("source_type", sourceType)
        intent.putExtra("return_url", returnUrl)
        intent.putExtra("cancel_url", cancelUrl)
        intent.putExtra("adult", adult)
        // For example, homeSingleTopFlag false and homeSingleTopAltFlag true still give true; only
        // both false gives false.
        intent.putExtra("to_home_single_top", homeSingleTopFlag || homeSingleTopAltFlag)
        intent.putExtra("login_start_timestamp", loginStartTime)
        // Null unless setCallerActivity was called, because loginParam does not touch it.
        intent.putExtra("caller_activity", callerActivity)
        intent.putExtra("registerPasskey", registerPasskey)
        intent.putExtra("registerBiometricAfterLogin", registerBiometricAfterLogin)
        intent.putExtra("skip_easy_login_registration", skipEasyLoginRegistration)
        intent.putExtra("src", src)
        intent.putExtra("addTag", addTag)
        intent.putExtra("productID", productId)
        intent.putExtra("vendorItemId", vendorItemId)
        intent.putExtra("itemId", itemId)
        intent.putExtra("searchKeyword", searchKeyword)
        intent.putExtra("page_name", pageName)
        intent.putExtra("page_location", pageLocation)
        intent.putExtra("easyLoginIsSaved", easyLoginIsSaved)
        intent.putExtra("biometryIsSaved", biometryIsSaved)
        intent.putExtra("mlpPageType", mlpPageType)
        intent.putExtra("couponMinAmount", couponMinAmount)
        intent.putExtra("couponMaxAmount", couponMaxAmount)
        intent.putExtra("simpleLoginEnable", simpleLoginEnable)
        // Unlike the other optional values, easyLoginStyle is left out entirely when it or its
        // value is null, so the receiver finds the key missing rather than mapped to null.
        if (easyLoginStyle?.value != null) {
            intent.putExtra("easyLoginStyle", easyLoginStyle?.value)
        }
        intent.putExtra("switchEasyLoginAccount", switchEasyLoginAccount)
        intent.putExtra("savedAccountNumber", savedAccountNumber)
        intent.putExtra("disableEasyLoginCheckbox", disableEasyLoginCheckbox)
        intent.putExtra("otpCtaBtnChangeScope", otpCtaBtnChangeScope)
        intent.putExtra("improveAutoLoginFailure", improveAutoLoginFailure)
        intent.putExtra("autoPreInputted", autoPreInputted)
        intent.putExtra("autoTargetAcc", autoTargetAcc)
        intent.putExtra("autoErrorCase", autoErrorCase)
        intent.putExtra("autoErrorCodeString", autoErrorCodeString)
        intent.putExtra("currentLanguage", currentLanguage)
        intent.putExtra("failureType", failureType)
        intent.putExtra("otpLoginPopupEntry", otpLoginPopupEntry)
        intent.putExtra(
            "loginDesignHygieneAccountSwitchAndManage",
            loginDesignHygieneAccountSwitchAndManage
        )
        intent.putExtra(
            "KEY_FORCE_WEB_VIEW",
            forceWebView
        )
    }

    override fun getTargetClass(): Class<AuthBridgeActivity> = AuthBridgeActivity::class.java

    override fun blockContribution(): AuthBridgeRemoteIntentBuilderImpl = apply {
        blockContribution = true
    }

    /**
     * A null param changes nothing. Otherwise it overwrites each field below, including ones set
     * earlier through individual setters, so call those setters afterwards to override a value
     * taken from the param. Fields it never touches keep what they held: access type, back type,
     * access URL, the web view title and flags, refer type, binding login, caller activity, force
     * web view and login start time.
     */
    override fun loginParam(param: LoginParam?): AuthBridgeRemoteIntentBuilderImpl = apply {
        param?.let {
            message = it.message
            parameter = it.params
            userId = it.userId
            phoneNumber = it.method
            method = it.extraLabel
            adult = it.isRegisterFlag
            accountType = it.accountType
            isShowAutoLogin = it.isShowAutoLogin
            isShowSignUp = it.isShowSignUp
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
            skipEasyLoginRegistration = it.autoEasyLoginParam
            hideProgressBar = it.isSkipBiometricPage

            itemId = it.registerUrl
            productId = it.productIdentifier
            vendorItemId = it.vendorItemId
            searchKeyword = it.searchQuery
            src = it.src
            addTag = it.accountNumber
            // The page name is sent in lowercase, so PRODUCT becomes product. String.lowercase
            // uses an invariant locale, so the result does not depend on the device language.
            pageName = it.pageName.name.lowercase()
            pageLocation = it.productId
            easyLoginIsSaved = it.isSkipLanding
            biometryIsSaved = it.isClearStackFlag
            mlpPageType = it.searchKeyword
            couponMinAmount = it.registerField
            couponMaxAmount = it.maxCouponAmount
            simpleLoginEnable = it.simpleLoginEnable
            // May be null here; configureIntent then skips the easyLoginStyle extra.
            easyLoginStyle = it.easyLoginStyle
            switchEasyLoginAccount = it.switchEasyLoginAccount
            savedAccountNumber = it.phoneNumber
            disableEasyLoginCheckbox = it.isClearTabBarStack
            otpCtaBtnChangeScope = it.isHideTitleBar
            improveAutoLoginFailure = it.accountIdField
            autoPreInputted = it.entryDomain
            autoTargetAcc = it.cancelUrlField
            autoErrorCase = it.userIdField
            autoErrorCodeString = it.subTitleField
            currentLanguage = it.couponMinAmount
            failureType = it.couponMaxAmount
            otpLoginPopupEntry = it.registerPasskey
            loginDesignHygieneAccountSwitchAndManage = it.isLoginFromLink
        }
    }

    override fun setAccessType(accessType: String?): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.accessType = accessType
    }

    override fun setAccessUrl(accessUrl: String?): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.accessUrl = accessUrl
    }

    override fun setAccountType(accountType: AccountType?): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.accountType = accountType
    }

    override fun setBackType(backType: String?): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.backType = backType
    }

    override fun setBindingLogin(bindingLogin: Boolean): AuthBridgeRemoteIntentBuilderImpl = apply {
        isBindingLogin = bindingLogin
    }

    override fun setIsShowAutoLogin(isShowAutoLogin: Boolean): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.isShowAutoLogin = isShowAutoLogin
    }

    override fun setIsShowSignUp(isShowSignup: Boolean): AuthBridgeRemoteIntentBuilderImpl = apply {
        isShowSignUp = isShowSignup
    }

    override fun setIsShowSignUpScene(isShowSignupScene: Boolean): AuthBridgeRemoteIntentBuilderImpl = apply {
        isShowSignUpScene = isShowSignupScene
    }

    override fun setIsShowWelcomeView(isShowWelcomeView: Boolean): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.isShowWelcomeView = isShowWelcomeView
    }

    override fun setMessage(message: String?): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.message = message
    }

    /**
     * loginParam also writes this field from its params, so whichever call runs later decides the
     * login_params extra.
     */
    override fun setParameter(params: Bundle?): AuthBridgeRemoteIntentBuilderImpl = apply {
        parameter = params
    }

    override fun setReferType(referType: String?): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.referType = referType
    }

    override fun setReturnUrl(returnUrl: String?): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.returnUrl = returnUrl
    }

    override fun setSourceType(sourceType: String?): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.sourceType = sourceType
    }

    /**
     * Returns the interface type rather than the implementation, as do setForceWebView and
     * setLoginStartTime. Chaining continues only through methods declared on
     * AuthBridgeRemoteIntentBuilder.
     */
    override fun setCallerActivity(callerActivity: String?): AuthBridgeRemoteIntentBuilder = apply {
        this.callerActivity = callerActivity
    }

    override fun setForceWebView(forceWebView: Boolean): AuthBridgeRemoteIntentBuilder = apply {
        this.forceWebView = forceWebView
    }

    override fun setLoginStartTime(loginTime: Long?): AuthBridgeRemoteIntentBuilder = apply {
        // Example: 5000 is stored as 5000, while null stores -1, the same value as the default.
        this.loginStartTime = if (loginTime == null) -1L else loginTime
    }

    override fun setSubTitle(subTitle: String?): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.subTitle = subTitle
    }

    override fun setUserId(userId: String?): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.userId = userId
    }

    override fun setWebViewShowTab(showTab: Boolean): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.webViewShowTab = showTab
    }

    override fun setWebViewShowTitle(showTitle: Boolean): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.webViewShowTitle = showTitle
    }

    override fun setWebViewTitle(webViewTitle: String?): AuthBridgeRemoteIntentBuilderImpl = apply {
        this.webViewTitle = webViewTitle
    }

}
