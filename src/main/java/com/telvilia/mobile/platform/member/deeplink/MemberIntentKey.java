/*
 * Gathers, as compile-time constants, the string keys used to store and read values by name, plus
 * one int code, so that every writer and reader of a value uses one shared spelling. Nothing here
 * holds state or runs logic: the private constructor stops outside instances, and INSTANCE is the
 * single object, built when the class is initialised. A key matches only by its exact,
 * case-sensitive string, so the literal value, not the constant's name, is what counts.
 */
package com.telvilia.mobile.platform.member.deeplink;

import org.jetbrains.annotations.NotNull;

/**
 * Final with a private constructor, so this set of keys can be neither subclassed nor instantiated
 * elsewhere; every key is static and needs no object.
 */
public final class MemberIntentKey {
    /**
     * The one int member here, a separate type from the String keys; nothing in this class links
     * its value 1 to the string in KEY_SIGNUP_FIRST, even though the names pair up.
     */
    public static final int CODE_SIGNUP_FIRST = 1;
    /**
     * Each field is static final with a literal initializer, so Java treats it as a constant
     * variable and copies its value into calling classes at compile time; a changed value reaches
     * callers only once they are recompiled.
     */
    @NotNull
    public static final String DOMAIN = "domain";
    @NotNull
    public static final String KEY_ACCESS_TYPE = "access_type";
    @NotNull
    public static final String KEY_ACCESS_URL = "access_url";
    /**
     * Some values repeat their constant's own name in upper case, like this one, while others use
     * snake_case or camelCase; readers must use the same constant, since "KEY_ACR_VALUES" and
     * "acr_values" would be two different keys.
     */
    @NotNull
    public static final String KEY_ACR_VALUES = "KEY_ACR_VALUES";
    @NotNull
    public static final String KEY_ADULT = "adult";
    @NotNull
    public static final String KEY_APP_SCHEME = "KEY_APP_SCHEME";
    @NotNull
    public static final String KEY_BACK_TYPE = "back_type";
    @NotNull
    public static final String KEY_BOTTOM_SHEET_VARIATION = "bottom_sheet_variation";
    @NotNull
    public static final String KEY_COUPON_MAX_AMOUNT = "couponMaxAmount";
    @NotNull
    public static final String KEY_COUPON_MIN_AMOUNT = "couponMinAmount";
    @NotNull
    public static final String KEY_EXTRA_ACCOUNT_TYPE = "account_type";
    @NotNull
    public static final String KEY_EXTRA_ADD_TAG = "addTag";
    @NotNull
    public static final String KEY_EXTRA_AUTO_EASY_LOGIN_MULTI_ACCOUNTS_PARAM = "autoEasyLoginMultiAccountsParam";
    @NotNull
    public static final String KEY_EXTRA_AUTO_EASY_LOGIN_PARAM = "autoEasyLoginParam";
    /**
     * A separate key from KEY_EXTRA_AUTO_EASY_LOGIN_PARAM, so a value stored under one is not
     * found under the other, and both can be present at once.
     */
    @NotNull
    public static final String KEY_EXTRA_AUTO_EASY_LOGIN_PARAM_V2 = "autoEasyLoginParamV2";
    @NotNull
    public static final String KEY_EXTRA_AUTO_ERROR_CASE = "autoErrorCase";
    @NotNull
    public static final String KEY_EXTRA_AUTO_ERROR_CODE_STRING = "autoErrorCodeString";
    @NotNull
    public static final String KEY_EXTRA_AUTO_PRE_INPUTTED = "autoPreInputted";
    @NotNull
    public static final String KEY_EXTRA_AUTO_TARGET_ACC = "autoTargetAcc";
    /**
     * Here the "extra_" prefix is part of the stored string itself, while most KEY_EXTRA_
     * constants drop it from their values.
     */
    @NotNull
    public static final String KEY_EXTRA_BINDING_LOGIN = "extra_binding_login";
    @NotNull
    public static final String KEY_EXTRA_BIOMETRY_IS_SAVED = "biometryIsSaved";
    @NotNull
    public static final String KEY_EXTRA_CALLER_ACTIVITY = "caller_activity";
    @NotNull
    public static final String KEY_EXTRA_CANCEL_URL = "cancel_url";
    @NotNull
    public static final String KEY_EXTRA_CURRENT_LANGUAGE = "currentLanguage";
    @NotNull
    public static final String KEY_EXTRA_DISABLE_EASY_LOGIN_CHECKBOX = "disableEasyLoginCheckbox";
    @NotNull
    public static final String KEY_EXTRA_EASY_LOGIN_IS_SAVED = "easyLoginIsSaved";
    @NotNull
    public static final String KEY_EXTRA_EASY_LOGIN_REGISTRATION_UI_SHOWN = "easyLoginRegistrationUiShown";
    @NotNull
    public static final String KEY_EXTRA_EASY_LOGIN_STYLE = "easyLoginStyle";
    @NotNull
    public static final String KEY_EXTRA_FAILURE_TYPE = "failureType";
    @NotNull
    public static final String KEY_EXTRA_HIDE_PROGRESS_BAR = "hide_progress_bar";
    @NotNull
    public static final String KEY_EXTRA_IDENTITY_PROVIDER_TYPE = "identityProviderType";
    @NotNull
    public static final String KEY_EXTRA_IMPROVE_AUTO_LOGIN_FAILURE = "improveAutoLoginFailure";
    @NotNull
    public static final String KEY_EXTRA_IS_FROM_LINE_OA_NUDGE = "isFromLineOANudge";
    @NotNull
    public static final String KEY_EXTRA_IS_SHOW_AUTO_LOGIN = "is_show_auto_login";
    @NotNull
    public static final String KEY_EXTRA_IS_SHOW_SIGN_UP_SCENE = "is_show_sign_up_scene";
    @NotNull
    public static final String KEY_EXTRA_IS_SHOW_SIGN_UP_UI = "is_show_sign_up_ui";
    @NotNull
    public static final String KEY_EXTRA_IS_SHOW_WELCOME_VIEW = "is_show_welcome_view";
    @NotNull
    public static final String KEY_EXTRA_IS_SIGN_UP = "isSignUp";
    @NotNull
    public static final String KEY_EXTRA_IS_TRANSPARENT_BG = "isTransparentBg";
    @NotNull
    public static final String KEY_EXTRA_ITEM_ID = "itemId";
    @NotNull
    public static final String KEY_EXTRA_LOGIN_HYGIENE_DESIGN = "loginDesignHygieneAccountSwitchAndManage";
    @NotNull
    public static final String KEY_EXTRA_LOGIN_START_TIMESTAMP = "login_start_timestamp";
    @NotNull
    public static final String KEY_EXTRA_NOTIFICATION = "notification";
    @NotNull
    public static final String KEY_EXTRA_OAUTH_PROVIDER_TYPE = "oauthProviderType";
    @NotNull
    public static final String KEY_EXTRA_OTP_CAT_BUTTON_CHANGE_SCOPE = "otpCtaBtnChangeScope";
    @NotNull
    public static final String KEY_EXTRA_OTP_LOGIN_POPUP_ENTRY = "otpLoginPopupEntry";
    @NotNull
    public static final String KEY_EXTRA_OTP_POPUP_PARAM = "otpPopupParam";
    /**
     * Distinct from PAGE_LOCATION, whose value is "page_location"; because keys match by exact
     * string, the two are not interchangeable.
     */
    @NotNull
    public static final String KEY_EXTRA_PAGE_LOCATION = "pageLocation";
    @NotNull
    public static final String KEY_EXTRA_PARAMS = "extraParams";
    /**
     * Matching is case-sensitive, so the capital D in "productID" matters; "productId" would be
     * another key.
     */
    @NotNull
    public static final String KEY_EXTRA_PRODUCT_ID = "productID";
    @NotNull
    public static final String KEY_EXTRA_REGISTER_BIOMETRIC_AFTER_LOGIN = "registerBiometricAfterLogin";
    @NotNull
    public static final String KEY_EXTRA_REGISTER_PASSKEY = "registerPasskey";
    @NotNull
    public static final String KEY_EXTRA_RETURN_URL = "return_url";
    @NotNull
    public static final String KEY_EXTRA_SAVED_ACCOUNT_NUMBER = "savedAccountNumber";
    @NotNull
    public static final String KEY_EXTRA_SEARCH_KEYWORD = "searchKeyword";
    @NotNull
    public static final String KEY_EXTRA_SHOW_ADD_ACCOUNT = "showAddAccount";
    @NotNull
    public static final String KEY_EXTRA_SHOW_BACK = "extra_show_back";
    @NotNull
    public static final String KEY_EXTRA_SHOW_LOGIN_AFTER_LOGOUT = "showLoginAfterLogout";
    @NotNull
    public static final String KEY_EXTRA_SOURCE_TYPE = "source_type";
    @NotNull
    public static final String KEY_EXTRA_SRC = "src";
    @NotNull
    public static final String KEY_EXTRA_SSO_VERSION = "ssoVersion";
    @NotNull
    public static final String KEY_EXTRA_START_BIOMETRIC_AUTH_ON_LANDING = "startBiometricAuthOnLanding";
    @NotNull
    public static final String KEY_EXTRA_SUB_TITLE = "extra_sub_title";
    @NotNull
    public static final String KEY_EXTRA_SWITCH_EASY_LOGIN_ACCOUNT = "switchEasyLoginAccount";
    @NotNull
    public static final String KEY_EXTRA_TO_HOME_SINGLE_TOP = "to_home_single_top";
    @NotNull
    public static final String KEY_EXTRA_USE_CUSTOM_MFA = "useCustomMfa";
    @NotNull
    public static final String KEY_EXTRA_VENDORITEM_ID = "vendorItemId";
    @NotNull
    public static final String KEY_EXTRA_WELCOME_SCHEME = "welcomeScheme";
    @NotNull
    public static final String KEY_FORCE_USE_LEGACY_LOGIN = "force_use_legacy_login";
    @NotNull
    public static final String KEY_FORCE_WEB_VIEW = "KEY_FORCE_WEB_VIEW";
    @NotNull
    public static final String KEY_IS_BOTTOM_SHEET_WINDOW_STYLE = "is_bottom_sheet_window_style";
    @NotNull
    public static final String KEY_IS_FROM_LEGACY_SSO = "is_from_legacy_sso";
    /**
     * Short generic values such as "message" and "type" share one namespace with every other key
     * placed in the same container, so two writers using the same word would overwrite each
     * other's value.
     */
    @NotNull
    public static final String KEY_MESSAGE = "message";
    @NotNull
    public static final String KEY_METHOD = "KEY_METHOD";
    @NotNull
    public static final String KEY_MLP_PAGE_TYPE = "mlpPageType";
    @NotNull
    public static final String KEY_PASSING_PARAM = "KEY_PASSING_PARAM";
    @NotNull
    public static final String KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER";
    @NotNull
    public static final String KEY_RESULT_EASY_LOGIN_ADD_NEW = "easyLoginAddNew";
    @NotNull
    public static final String KEY_RESULT_EASY_LOGIN_SWITCH = "easyLoginSwitch";
    @NotNull
    public static final String KEY_SIGNUP_FIRST = "signup_first";
    @NotNull
    public static final String KEY_SIMPLE_LOGIN_ENABLE = "simpleLoginEnable";
    @NotNull
    public static final String KEY_STEP_UP_SESSION_ID = "KEY_STEP_UP_SESSION_ID";
    @NotNull
    public static final String KEY_TYPE = "type";
    @NotNull
    public static final String KEY_USER_ID = "KEY_USER_ID";
    @NotNull
    public static final String KEY_WEBVIEW_SHOW_TAB = "webview_show_tab";
    @NotNull
    public static final String KEY_WEBVIEW_SHOW_TITLE = "webview_show_title";
    @NotNull
    public static final String KEY_WEBVIEW_TITLE = "webview_title";
    /**
     * The constants from here on lack the KEY_ prefix in their names but are plain string
     * constants like the rest.
     */
    @NotNull
    public static final String LOGIN_TYPE = "loginType";
    @NotNull
    public static final String PAGE_LOCATION = "page_location";
    @NotNull
    public static final String PAGE_NAME = "page_name";
    @NotNull
    public static final String POPUP_TYPE = "popupType";
    @NotNull
    public static final String REQUIRE_AUTO_LOGIN_TARGET_UPDATE = "requireAutoLoginTargetUpdate";
    @NotNull
    public static final String SKIP_EASY_LOGIN_REGISTRATION = "skip_easy_login_registration";
    /**
     * Created along with the static constants when the class is initialised; as the only object
     * the private constructor makes, it gives code that needs a reference to this holder one
     * shared instance.
     */
    @NotNull
    public static final MemberIntentKey INSTANCE = new MemberIntentKey();

    /**
     * Empty and private, so instances can come only from inside this class, which creates just
     * INSTANCE.
     */
    private MemberIntentKey() {
    }

}
