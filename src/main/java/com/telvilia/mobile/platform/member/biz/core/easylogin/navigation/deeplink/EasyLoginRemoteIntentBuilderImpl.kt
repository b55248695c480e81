/*
 * Turns a LoginParam into an Intent that opens one of the easy-login activities. A caller gets a
 * fresh builder from the companion provider and calls loginParam to copy the request into private
 * fields. The builder then uses getTargetClass to choose which activity to open and
 * configureIntent to write every field as an extra under a fixed key. Since the target is chosen
 * from the same fields, loginParam has to run before either override for the request to have any
 * effect.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.navigation.deeplink

import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginMultiAccountsParam
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginParam
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginParamV2
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.AutoEasyLoginMultiAccountsTransparentActivity
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.AutoEasyLoginTransparentActivity
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.AutoEasyLoginTransparentActivityV2
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.EasyLoginActivity
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.EasyLoginTransparentActivity
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.EasyLoginStyle
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import javax.inject.Provider

/**
 * Serves both as the ActivityIntentBuilder subclass and as the EasyLoginRemoteIntentBuilder
 * interface. This lets loginParam return the builder itself for chaining.
 */
class EasyLoginRemoteIntentBuilderImpl : ActivityIntentBuilder<EasyLoginRemoteIntentBuilder>(), EasyLoginRemoteIntentBuilder {

    private var accessType: String? = null
    private var backType: String? = null
    private var accessUrl: String? = null
    private var message: String? = null
    private var webviewTitle: String? = null
    private var webviewShowTitle = false
    private var webviewShowTab = false
    private var type: String? = null
    private var loginParams: Bundle? = null
    private var userId: String? = null
    private var extraBindingLogin = false
    private var extraSubTitle: String? = null
    /**
     * showAutoLogin and showSignUpUi start out true, so a builder that never receives a non-null
     * LoginParam still writes true for is_show_auto_login and is_show_sign_up_ui.
     */
    private var showAutoLogin = true
    private var showSignUpUi = true
    private var showWelcomeView = false
    private var accountType: AccountType? = null
    private var showSignUpScene = false
    private var sourceType: String? = null
    private var returnUrl: String? = null
    private var cancelUrl: String? = null
    private var requestCode: Int? = null
    private var adult = false
    private var singleTopHome = false
    private var clearTopHome = false
    private var phoneNumber: String? = null
    private var method: String? = null
    private var notification: String? = null
    private var fromLegacySso = false
    private var forceLegacyLogin = false
    private var bottomSheetWindowStyle = false
    private var bottomSheetVariation: String? = null
    /**
     * Starts as LOGIN and goes back to LOGIN in loginParam whenever the param has no page name, so
     * page_name is never null.
     */
    private var pageName: LoginParam.PageName = LoginParam.PageName.LOGIN
    private var pageLocation: String? = null
    private var searchKeyword: String? = null
    private var productId: String? = null
    private var itemId: String? = null
    private var vendorItemId: String? = null
    private var src: String? = null
    private var addTag: String? = null
    private var easyLoginStyle: EasyLoginStyle? = null
    /**
     * These three are nullable so configureIntent can leave their keys out entirely, rather than
     * writing false or null, when the param gave no value.
     */
    private var showLoginAfterLogout: Boolean? = null
    private var showAddAccount: Boolean? = null
    private var switchEasyLoginAccount: String? = null
    private var autoEasyLoginParam: AutoEasyLoginParam? = null
    private var autoEasyLoginParamV2: AutoEasyLoginParamV2? = null
    private var autoEasyLoginMultiAccountsParam: AutoEasyLoginMultiAccountsParam? = null
    private var loginType: String? = null
    private var popupType: String? = null
    private var requireAutoLoginTargetUpdate: Boolean = false
    private var domain: String? = null

    companion object {
        /**
         * Each get() on the returned Provider builds a new instance, so field state set for one
         * launch never leaks into another.
         */
        fun getProvider(): Provider<EasyLoginRemoteIntentBuilder> {
            return Provider { newInstance() }
        }

        private fun newInstance(): EasyLoginRemoteIntentBuilder {
            return EasyLoginRemoteIntentBuilderImpl()
        }
    }

    /**
     * A null param changes nothing and every field keeps its default. Otherwise each listed field
     * is overwritten with the param's value, nulls included, so a second call replaces the first
     * completely instead of merging with it.
     */
    override fun loginParam(loginParam: LoginParam?): EasyLoginRemoteIntentBuilder = apply {
        if (loginParam != null) {
            message = loginParam.message
            loginParams = loginParam.loginParams
            userId = loginParam.userId
            requestCode = loginParam.intentFlags
            adult = loginParam.isAdult
            accountType = loginParam.accountType
            showAutoLogin = loginParam.isShowAutoLogin
            showSignUpUi = loginParam.isShowSignUpUi
            showWelcomeView = loginParam.isShowWelcomeView
            returnUrl = loginParam.returnUrl
            cancelUrl = loginParam.cancelUrl
            extraSubTitle = loginParam.subTitle
            showSignUpScene = loginParam.isShowSignUpScene
            // These two flags come from differently named LoginParam properties and are ORed into
            // a single extra in configureIntent. For example, isClearTabBarStack false with
            // isAutoLogout true still gives to_home_single_top true.
            singleTopHome = loginParam.isClearTabBarStack
            clearTopHome = loginParam.isAutoLogout
            sourceType = loginParam.sourceType
            phoneNumber = loginParam.phoneNumber
            method = loginParam.loginMethod
            notification = loginParam.notification
            fromLegacySso = loginParam.isFromLegacySso
            forceLegacyLogin = loginParam.isForceLegacyLogin
            bottomSheetWindowStyle = loginParam.isBottomSheetWindowStyle
            // Keeps pageName's non-null default when the param carries no page name.
            pageName = loginParam.pageName ?: LoginParam.PageName.LOGIN
            pageLocation = loginParam.pageLocation
            searchKeyword = loginParam.searchKeyword
            productId = loginParam.productId
            itemId = loginParam.itemId
            vendorItemId = loginParam.vendorItemId
            src = loginParam.src
            addTag = loginParam.addTag
            bottomSheetVariation = loginParam.bottomSheetVariation
            easyLoginStyle = loginParam.easyLoginStyle
            showLoginAfterLogout = loginParam.showLoginAfterLogout
            showAddAccount = loginParam.showAddAccount
            switchEasyLoginAccount = loginParam.switchEasyLoginAccount
            autoEasyLoginParam = loginParam.autoEasyLoginParam
            autoEasyLoginParamV2 = loginParam.autoEasyLoginParamV2
            autoEasyLoginMultiAccountsParam = loginParam.multiAccountsParam
            loginType = loginParam.loginType
            popupType = loginParam.popupType
            requireAutoLoginTargetUpdate = loginParam.isRequireAutoLoginTargetUpdate
            domain = loginParam.domain
        }
    }

    /**
     * Checks are tried in order and the first match wins. Multi-accounts comes before the
     * auto-login V1 param, then V2, then the bottom-sheet flag, and EasyLoginActivity is the
     * fallback. For example, if both autoEasyLoginParam and autoEasyLoginParamV2 are set,
     * AutoEasyLoginTransparentActivity is opened, while both params are still written as extras.
     */
    override fun getTargetClass(): Class<*> = when {
        autoEasyLoginMultiAccountsParam != null -> AutoEasyLoginMultiAccountsTransparentActivity::class.java
        autoEasyLoginParam != null -> AutoEasyLoginTransparentActivity::class.java
        autoEasyLoginParamV2 != null -> AutoEasyLoginTransparentActivityV2::class.java
        bottomSheetWindowStyle -> EasyLoginTransparentActivity::class.java
        else -> EasyLoginActivity::class.java
    }

    /**
     * Writes every field under its own key, including null strings, so the receiving activity sees
     * the key either way. The key spellings mix styles (KEY_USER_ID, productID,
     * is_show_auto_login), and each one must match exactly what the target activity reads.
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
        intent.putExtra("login_params", loginParams)
        intent.putExtra("KEY_USER_ID", userId)
        intent.putExtra("extra_binding_login", extraBindingLogin)
        intent.putExtra("extra_sub_title", extraSubTitle)
        intent.putExtra("is_show_auto_login", showAutoLogin)
        intent.putExtra("is_show_sign_up_ui", showSignUpUi)
        intent.putExtra("is_show_welcome_view", showWelcomeView)
        // Sent as the enum constant's name string rather than the enum itself, so the reader has
        // to map the name back to an AccountType.
        intent.putExtra("account_type", accountType?.name)
        intent.putExtra("is_show_sign_up_scene", showSignUpScene)
        intent.putExtra("source_type", sourceType)
        intent.putExtra("return_url", returnUrl)
        intent.putExtra("cancel_url", cancelUrl)
        intent.putExtra("adult", adult)
        // The single home-navigation extra is true when either source flag is set.
        intent.putExtra("to_home_single_top", singleTopHome || clearTopHome)
        intent.putExtra("KEY_PHONE_NUMBER", phoneNumber)
        intent.putExtra("KEY_METHOD", method)
        intent.putExtra("notification", notification)
        intent.putExtra("is_from_legacy_sso", fromLegacySso)
        intent.putExtra("force_use_legacy_login", forceLegacyLogin)
        intent.putExtra("is_bottom_sheet_window_style", bottomSheetWindowStyle)
        // pageName is written as the enum value itself, not as a string, unlike accountType above.
        intent.putExtra("page_name", pageName)
        intent.putExtra("page_location", pageLocation)
        intent.putExtra("searchKeyword", searchKeyword)
        intent.putExtra("productID", productId)
        intent.putExtra("itemId", itemId)
        intent.putExtra("vendorItemId", vendorItemId)
        intent.putExtra("src", src)
        intent.putExtra("addTag", addTag)
        intent.putExtra("bottom_sheet_variation", bottomSheetVariation)
        // Sends the style's value property, or null when no style was given.
        intent.putExtra("easyLoginStyle", easyLoginStyle?.value)
        // These three keys are written only when the param supplied a value, so readers can tell
        // "unset" apart from false or empty.
        showLoginAfterLogout?.let { intent.putExtra("showLoginAfterLogout", it) }
        showAddAccount?.let { intent.putExtra("showAddAccount", it) }
        switchEasyLoginAccount?.let { intent.putExtra("switchEasyLoginAccount", it) }
        // All three auto-login params are attached whatever getTargetClass picked, so the chosen
        // activity finds its own param under its key.
        intent.putExtra("autoEasyLoginParam", autoEasyLoginParam)
        intent.putExtra("autoEasyLoginParamV2", autoEasyLoginParamV2)
        intent.putExtra("autoEasyLoginMultiAccountsParam", autoEasyLoginMultiAccountsParam)
        intent.putExtra("loginType", loginType)
        intent.putExtra("popupType", popupType)
        intent.putExtra("domain", domain)
        // Written last and unconditionally, so it is false unless a LoginParam set it.
        intent.putExtra("requireAutoLoginTargetUpdate", requireAutoLoginTargetUpdate)
    }
}
