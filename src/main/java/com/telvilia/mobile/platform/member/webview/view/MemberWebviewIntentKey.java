/*
 * String keys for intent extras used by the member web view: URL and title text, title-bar
 * visibility and type, back and close buttons, login email and visit key, phone and country
 * details, popup, sign-in/sign-up and social-login payloads, and return and success codes.
 */
package com.telvilia.mobile.platform.member.webview.view;

import org.jetbrains.annotations.NotNull;

public final class MemberWebviewIntentKey {
    @NotNull
    public static final String COUNTRY_CALLING_CODE = "country_calling_code";
    @NotNull
    public static final String COUNTRY_FLAG = "country_flag";
    /**
     * Sole instance, since the constructor is private; the keys are static, so callers don't need
     * it.
     */
    @NotNull
    public static final MemberWebviewIntentKey INSTANCE = new MemberWebviewIntentKey();
    @NotNull
    public static final String IS_SHOW_BACK_BTN = "is_show_back_btn";
    @NotNull
    public static final String IS_SHOW_TITLE_BAR = "is_show_title_bar";
    /**
     * This value spells "titlebar" without an underscore, as does TITLE_BAR_TYPE, unlike
     * IS_SHOW_TITLE_BAR, so always use the constants rather than retyping the strings.
     */
    @NotNull
    public static final String IS_SHOW_TITLE_BAR_CLOSE_BTN = "is_show_titlebar_close_btn";
    @NotNull
    public static final String LOGIN_EMAIL = "login_email";
    @NotNull
    public static final String LOGIN_VISIT_KEY = "login_visit_key";
    @NotNull
    public static final String PHONE_NUMBER = "phone_number";
    @NotNull
    public static final String RDS_POPUP_DIALOG = "rds_popup_dialog";
    @NotNull
    public static final String RETURN_URL = "return_url";
    @NotNull
    public static final String SIGN_IN_SIGN_UP = "sign_in_sign_up";
    @NotNull
    public static final String SOCIAL_LOGIN_SUCCESS = "social_login_success";
    @NotNull
    public static final String SUCCESS_RESULT_CODE = "success_result_code";
    @NotNull
    public static final String TITLE_BAR_TEXT = "title_bar_text";
    @NotNull
    public static final String TITLE_BAR_TYPE = "titlebar_type";
    @NotNull
    public static final String URL = "url";

    private MemberWebviewIntentKey() {
    }
}
