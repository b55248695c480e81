/*
 * Turns a login-screen Intent plus an optional LoginConfig into a LoginParam by filling one
 * LoginParam.Builder and building it. Most values come from string and boolean extras with fixed
 * defaults. Where the config gives a non-null value it wins over the extra or is the only source.
 */
package com.telvilia.mobile.platform.member.util

import android.content.Intent
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.LoginApproach
import com.telvilia.mobile.platform.member.dto.LoginConfig
import com.telvilia.mobile.platform.member.service.dto.LoginParam

fun Intent.toLoginParam(config: LoginConfig?): LoginParam {
    LoginParam.Builder().run {
        setMessage(getStringExtra("message"))
        // Copies the Intent's own launch flags, not an extra, so the login screen can reuse them.
        setIntentFlags(flags)
        setAdult(getBooleanExtra("adult", false))
        setAccountType(AccountType.valueOrNullOf(getStringExtra("account_type")))
        // Auto-login and sign-up UI default to shown (true) when the extra is missing, unlike the
        // other boolean extras, which default to false.
        setShowAutoLogin(getBooleanExtra("is_show_auto_login", true))
        setShowSignUpUi(getBooleanExtra("is_show_sign_up_ui", true))
        setShowWelcomeView(getBooleanExtra("is_show_welcome_view", false))
        setReturnUrl(getStringExtra("return_url"))
        setCancelUrl(getStringExtra("cancel_url"))
        setSubTitle(getStringExtra("extra_sub_title"))
        // A non-null config.showSignUpScene overrides the extra. For example, config false with
        // extra true gives false.
        if (config?.showSignUpScene != null) {
            setShowSignUpScene(config.showSignUpScene)
        } else {
            setShowSignUpScene(getBooleanExtra("is_show_sign_up_scene", false))
        }
        setSourceType(getStringExtra("source_type"))
        // Comes only from the config. There is no extra for it, and a null config or null field
        // gives false.
        setShowBack(config?.showBack ?: false)
        setIsFromLegacySso(getBooleanExtra("is_from_legacy_sso", false))
        setForceLegacyLogin(getBooleanExtra("force_use_legacy_login", false))
        setStartBiometricAuthOnLanding(getBooleanExtra("startBiometricAuthOnLanding", false))
        setRegisterBiometricAfterLogin(getBooleanExtra("registerBiometricAfterLogin", false))
        // An EMAIL or PHONE approach fixes the method string. Any other approach, or a null
        // config, falls back to the KEY_METHOD extra, which may be null.
        setLoginMethod(
            when (config?.approach) {
                LoginApproach.EMAIL -> "email"
                LoginApproach.PHONE -> "phone"
                else -> getStringExtra("KEY_METHOD")
            },
        )
        // These setters run only when the extra exists, so the builder keeps its own defaults
        // otherwise.
        getBundleExtra("login_params")?.let { setLoginParams(it) }
        getStringExtra("KEY_USER_ID")?.let { setUserId(it) }
        getStringExtra("KEY_PHONE_NUMBER")?.let { setPhoneNumber(it) }
        // One flag drives both tab-bar clearing options, so they are always equal.
        getBooleanExtra("to_home_single_top", false).let {
            setClearTabBarStack(it)
            setClearTabBarStackOnSuccess(it)
        }
        // Each config field is applied only when non-null, leaving the builder default in place
        // otherwise.
        config?.isAutoLogout?.let { setAutoLogout(it) }
        config?.switchEasyLoginAccount?.let { setSwitchEasyLoginAccount(it) }
        config?.savedAccountNumber?.let { setSavedAccountNumber(it) }
        config?.disableEasyLoginCheckbox?.let { setDisableEasyLoginCheckbox(it) }
        config?.otpCtaBtnChangeScope?.let { setOtpCtaBtnChangeScope(it) }
        return build()
    }
}
