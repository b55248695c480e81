/*
 * Shared payment constants: codes for activity results and camera permission, string keys whose
 * names cover animations, action bar, error dialog, WebView cache and fingerprint settings, and
 * query parameter names. Every member is static, and the private constructor leaves INSTANCE as
 * the only instance.
 */
package com.telvilia.mobile.payment;

import org.jetbrains.annotations.NotNull;

public final class PaymentConstant {
    @NotNull
    public static final PaymentConstant INSTANCE = new PaymentConstant();
    public static final int PERMISSIONS_REQUEST_CAMERA = 1;
    @NotNull
    public static final String PYATYPE_ENUM_LINEPAY = "LINEPAY";
    /**
     * The request codes fall in two ranges, 1000 to 1002 and 103 to 105. All six are distinct, so
     * a result handler can tell them apart by code alone.
     */
    public static final int REQUEST_CODE_PAYMENT = 1000;
    public static final int REQUEST_CODE_MANAGE_PAYMENT = 1001;
    public static final int REQUEST_CODE_REGISTRATION_PAYMENT = 1002;
    public static final int REQUEST_CODE_WEBVIEW_LOGIN = 103;
    public static final int REQUEST_CODE_ENCORE_LOGIN = 104;
    public static final int REQUEST_CODE_ID_OCR = 105;
    /**
     * Keys below are snake_case strings. The three ACTION_BAR title and margin keys differ only in
     * their suffix, so a typo in one key still silently produces a valid-looking key.
     */
    @NotNull
    public static final String KEY_WEB_URL = "web_url";
    @NotNull
    public static final String KEY_EXIT_ANIM = "exit_anim";
    @NotNull
    public static final String KEY_ENTER_ANIM = "enter_anim";
    @NotNull
    public static final String KEY_FINISH_EXIT_ANIM = "finish_exit_anim";
    @NotNull
    public static final String KEY_FINISH_ENTER_ANIM = "finish_enter_anim";
    @NotNull
    public static final String KEY_ACTION_LOGO_SHOW = "logo_show";
    @NotNull
    public static final String KEY_ACTION_BAR_SHOW = "actionbar_show";
    @NotNull
    public static final String KEY_ACTION_BAR_TITLE = "actionbar_title";
    @NotNull
    public static final String KEY_ACTION_BAR_LEFT_BUTTON_SHOW = "actionbar_left_button_show";
    @NotNull
    public static final String KEY_ACTION_BAR_RIGHT_BUTTON_SHOW = "actionbar_right_button_show";
    @NotNull
    public static final String KEY_ACTION_BAR_TITLE_GONE_MARGIN_START = "actionbar_title_gone_margin_start";
    @NotNull
    public static final String KEY_ACTION_BAR_TITLE_MARGIN_START = "actionbar_title_margin_start";
    @NotNull
    public static final String KEY_DISABLE_ERROR_MESSAGE_DIALOG = "disable_error_message_dialog";
    @NotNull
    public static final String KEY_WEBVIEW_CLEAR_CACHE = "webview_clear_cache";
    @NotNull
    public static final String KEY_ENABLE_FINGERPRINT = "enable_fingerprint";
    /**
     * PAGE_NAME and DOMAIN_NAME hold the same value, "payment", so their values alone cannot tell
     * which one was used.
     */
    @NotNull
    public static final String PAGE_NAME = "payment";
    /**
     * Query parameter names are camelCase, unlike the snake_case keys above.
     */
    @NotNull
    public static final String QUERY_PAY_SERVICE_ID = "payServiceId";
    @NotNull
    public static final String QUERY_REQUIRE_PAYMENT_METHOD = "requirePaymentMethod";
    @NotNull
    public static final String DOMAIN_NAME = "payment";

    private PaymentConstant() {
    }
}
