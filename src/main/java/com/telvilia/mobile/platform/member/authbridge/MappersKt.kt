/*
 * Converts login request data between shapes. Intent extras become AuthBridge.ExtraParameters,
 * which in turn map to the login facade's ExtraParameters and to LatencyData, and the app language
 * maps to the login Locale. A caller typically reads an Intent with toExtraParameters, then feeds
 * the result to the two mappers that take AuthBridge.ExtraParameters. On the way out nullable
 * strings become empty strings, and account types or languages with no match fall back to
 * UNSPECIFIED or null rather than failing.
 */
package com.telvilia.mobile.platform.member.authbridge

import android.content.Intent
import com.telvilia.mobile.i18n.locale.CoupangLanguage
import com.telvilia.mobile.platform.coupanglogin.LatencyData
import com.telvilia.mobile.platform.coupanglogin.Locale
import com.telvilia.mobile.platform.member.authbridge.coupangloginfacade.CoupangLoginFacade.ExtraParameters
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.auth.AuthBridge

/**
 * The adult flag picks ADULT or NORMAL, the sign-up-scene flag picks SIGN_UP or SIGN_IN, and every
 * nullable string is replaced by an empty string.
 */
internal fun AuthBridge.ExtraParameters.toCoupangLoginExtraParameters() = ExtraParameters(
    loginType = if (isAdult) ExtraParameters.LoginType.ADULT else ExtraParameters.LoginType.NORMAL,
    accountType = when (accountType) {
        // Only PERSONAL and CORPORATE carry over, and null, including an account_type extra that
        // failed to parse, falls to UNSPECIFIED.
        AccountType.PERSONAL -> ExtraParameters.AccountType.PERSONAL
        AccountType.CORPORATE -> ExtraParameters.AccountType.CORPORATE
        else -> ExtraParameters.AccountType.UNSPECIFIED
    },
    entryType = if (isShowSignUpScene) ExtraParameters.EntryType.SIGN_UP else ExtraParameters.EntryType.SIGN_IN,
    sourceType = sourceType.orEmpty(),
    "",
    "",
    subTitle = subTitle.orEmpty(),
    message.orEmpty(),
    defaultLoginTab = if (Member.improveAutoEasyLoginFailureForRCV2Cgroup && loginMethod == "email") {
        "password"
    } else {
        // For parameters built by toExtraParameters, which always set "otp", the tab stays "otp"
        // unless the flag is on and loginMethod is "email", in which case it becomes "password".
        defaultLoginTab.orEmpty()
    },
    isSimpleLogin = isSimpleLogin,
    isShowAutoLogin = isShowAutoLogin,
    isShowSignUp = isShowSignUp,
    isShowWelcomeView = isShowWelcomeView,
    loginStartTimestamp = loginStartTimestamp,
    isHideBizSignUp = isHideBizSignUp,
    isHideOtpLoginTab = isHideOtpLoginTab,
    enabledSocialLoginProviders = enabledSocialLoginProviders,
    isPasswordSetUserPopup = isPasswordSetUserPopup,
    src = src.orEmpty(),
    addTag = addTag.orEmpty(),
    vendorItemId = vendorItemId.orEmpty(),
    itemId = itemId.orEmpty(),
    productId = productId.orEmpty(),
    pageName = pageName.orEmpty(),
    pageLocation = pageLocation.orEmpty(),
    isEasyLoginIsSaved = isEasyLoginIsSaved,
    isBiometryIsSaved = isBiometryIsSaved,
    mlpPageType = mlpPageType.orEmpty(),
    couponMinAmount = couponMinAmount.orEmpty(),
    couponMaxAmount = couponMaxAmount.orEmpty(),
    isSimpleLoginEnable = isSimpleLoginEnable,
    "",
    switchEasyLoginAccount = switchEasyLoginAccount.orEmpty(),
    savedAccountNumber = savedAccountNumber.orEmpty(),
    isDisableEasyLoginCheckbox = isDisableEasyLoginCheckbox,
    isOtpCtaBtnChangeScope = isOtpCtaBtnChangeScope,
    improveAutoLoginFailure = improveAutoLoginFailure.orEmpty(),
    autoPreInputted = autoPreInputted.orEmpty(),
    autoTargetAcc = autoTargetAcc.orEmpty(),
    autoErrorCase = autoErrorCase.orEmpty(),
    autoErrorCodeString = autoErrorCodeString.orEmpty(),
    currentLanguage = currentLanguage.orEmpty(),
    otpLoginPopupEntry = otpLoginPopupEntry.orEmpty(),
    isLoginDesignHygieneAccountSwitchAndManage = isLoginDesignHygieneAccountSwitchAndManage
)

/**
 * Each field reads its own Intent extra, and a missing boolean extra reads as false, a missing
 * string as null and a missing login_start_timestamp as -1. The account_type extra must exactly
 * match an AccountType constant name, so "personal" or an unknown name is caught by runCatching
 * and yields null. Regardless of the Intent, defaultLoginTab is always "otp", isShowAutoLogin
 * always false and isSimpleLogin always true. Several flags and the social provider list are read
 * from OAuthBridge instead of from the Intent.
 */
internal fun Intent.toExtraParameters() = AuthBridge.ExtraParameters(
    isAdult = getBooleanExtra("adult", false),
    accountType = getStringExtra("account_type")?.let { runCatching { AccountType.valueOf(it) }.getOrNull() },
    isShowSignUpScene = getBooleanExtra("is_show_sign_up_scene", false),
    loginTrigger = getStringExtra("caller_activity"),
    sourceType = getStringExtra("source_type"),
    loginId = getStringExtra("KEY_USER_ID"),
    phoneNumber = getStringExtra("KEY_PHONE_NUMBER"),
    loginMethod = getStringExtra("KEY_METHOD"),
    subTitle = getStringExtra("extra_sub_title"),
    defaultLoginTab = "otp",
    isShowWelcomeView = getBooleanExtra("is_show_welcome_view", false),
    isShowAutoLogin = false,
    isShowSignUp = getBooleanExtra("is_show_sign_up_ui", false),
    message = getStringExtra("message"),
    loginStartTimestamp = getLongExtra("login_start_timestamp", -1),
    isHideBizSignUp = OAuthBridge.isMemberOptionB,
    isHideOtpLoginTab = OAuthBridge.isMemberOptionC,
    isPasswordSetUserPopup = OAuthBridge.isMemberFlagSet,
    pageName = getStringExtra("page_name"),
    pageLocation = getStringExtra("page_location"),
    enabledSocialLoginProviders = OAuthBridge.memberItems.map { it.provider },
    src = getStringExtra("src"),
    addTag = getStringExtra("addTag"),
    productId = getStringExtra("productID"),
    vendorItemId = getStringExtra("vendorItemId"),
    itemId = getStringExtra("itemId"),
    isEasyLoginIsSaved = getBooleanExtra("easyLoginIsSaved", false),
    isBiometryIsSaved = getBooleanExtra("biometryIsSaved", false),
    mlpPageType = getStringExtra("mlpPageType"),
    isSimpleLogin = true,
    couponMinAmount = getStringExtra("couponMinAmount"),
    couponMaxAmount = getStringExtra("couponMaxAmount"),
    isSimpleLoginEnable = getBooleanExtra("simpleLoginEnable", false),
    switchEasyLoginAccount = getStringExtra("switchEasyLoginAccount"),
    savedAccountNumber = getStringExtra("savedAccountNumber"),
    isDisableEasyLoginCheckbox = getBooleanExtra("disableEasyLoginCheckbox", false),
    isOtpCtaBtnChangeScope = getBooleanExtra("otpCtaBtnChangeScope", false),
    improveAutoLoginFailure = getStringExtra("improveAutoLoginFailure"),
    autoPreInputted = getStringExtra("autoPreInputted"),
    autoTargetAcc = getStringExtra("autoTargetAcc"),
    autoErrorCase = getStringExtra("autoErrorCase"),
    autoErrorCodeString = getStringExtra("autoErrorCodeString"),
    currentLanguage = getStringExtra("currentLanguage"),
    otpLoginPopupEntry = getStringExtra("otpLoginPopupEntry"),
    isLoginDesignHygieneAccountSwitchAndManage = getBooleanExtra(
        "loginDesignHygieneAccountSwitchAndManage",
        false
    ),
    isForceWebView = getBooleanExtra("KEY_FORCE_WEB_VIEW", false)
)

/**
 * Pairs the caller activity name, empty if caller_activity was absent, with the start timestamp,
 * which is -1 when the Intent carried no login_start_timestamp.
 */
internal fun AuthBridge.ExtraParameters.toLatencyData() = LatencyData(
    triggerActivityName = loginTrigger.orEmpty(),
    startTimestamp = loginStartTimestamp
)

/**
 * Only Korean, English and traditional Chinese map to a login Locale, and any other language gives
 * null, which callers must handle.
 */
internal fun CoupangLanguage.toLocale() = when (this) {
    CoupangLanguage.KOREAN -> Locale.KOREAN
    CoupangLanguage.ENGLISH -> Locale.ENGLISH
    CoupangLanguage.CHINESE_TRADITIONAL -> Locale.CHINESE_TRADITIONAL
    else -> null
}
