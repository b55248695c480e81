/*
 * Holds the endpoint paths and hosts for the payment service and hands out
 * KeyValueUrlParamsBuilder instances already pointed at them. Each factory method asks the shared
 * RocketpayWrapper for a host, keeps only its scheme and authority through the builder, and sets
 * one fixed path, leaving the caller to add query parameters and call build. The my-page URL goes
 * further: it is built with WebUrlParamsBuilder and then wrapped inside a web login URL by
 * buildWebAuthUrl. Instances only carry a URL and token pair.
 */
package com.telvilia.mobile.domain.rocketpay.url;

import android.net.Uri;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayModule;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayWrapper;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;

/**
 * 로켓페이 URL 생성 클래스 (url: /api/v1/rocketpay/...)
 */
public class RocketpayUrl {
    /**
     * Fixed web and API hosts; API_URL is derived from MOBILE_HOST so the two stay in step. The
     * factory methods in this class do not use these, taking their host from the wrapper instead.
     */
    public static final String MOBILE_WEB_URL = "https://wallet.shop.example";
    public static final String PC_WEB_HOST = "checkout.shop.example";
    public static final String MOBILE_HOST = "wallet.shop.example";
    public static final String API_URL = "https://" + MOBILE_HOST;

    /**
     * Query key only; nothing in this class appends it, so callers add it through addParam.
     */
    public static final String QUERY_PAYMENT_PAY_AUTH_REQUEST_ID = "payAuthRequestId";

    /**
     * Endpoint paths handed to setPath, either by the dedicated factory methods below or by
     * callers through getParamsBuilder. Each is resolved against whatever host the builder ends up
     * with, not against the constants above.
     */
    public static final String PATH_REQUEST_ARS = "/api/v1/rocketpay/bankAccount/auth";
    public static final String PATH_CONFIRM_ARS = "/api/v1/rocketpay/bankAccount/transferAgreement";
    public static final String PATH_PAYMENT_METHOD_LIST = "/api/v1/rocketpay/payAuth/getChangePaymentOption";
    public static final String PATH_PASSWORD_FAILED_COUNT = "/api/v1/rocketpay/member/passwordFailCount";
    public static final String PATH_PAYMENT_AUTH_DATA = "/api/v1/rocketpay/payAuth/preAction";
    public static final String PATH_REGISTRATION_DONE_INFO = "/api/v1/rocketpay/bankAccount/registration/completeInfo";
    public static final String PATH_REGISTRATION_DONE = "/api/v1/rocketpay/bankAccount/registration/complete";
    public static final String PATH_PAYMENT_AUTH_DONE = "/api/v1/rocketpay/payAuth/authAction";
    public static final String PATH_PAYMENT_ADD = "api/v1/rocketpay/bankAccount/verify";
    public static final String PATH_FINGERPRINT_ACTIVATION = "/api/v1/rocketpay/member/activateTouchId";
    public static final String PATH_FINGERPRINT_ACTIVATION_INFO = "/api/v1/rocketpay/member/availableTouchIdStatus";
    public static final String PATH_PAYMENT_METHOD_SELECTION = "/api/v1/rocketpay/flow/methodTypes";
    public static final String PATH_WITHDRAWAL_AUTH_DONE = "/api/v1/rocketpay/balance/refund/request/authAction";
    public static final String PATH_WITHDRAWAL_INFO = "/api/v1/rocketpay/balance/refund/request/preAction";
    public static final String PATH_REG_DONE_NEXT_FLOW = "/api/v1/rocketpay/flow/guide/joinComplete";
    public static final String PATH_PASSWORD_SET = "/api/v1/rocketpay/member/changePassword";
    public static final String PATH_PASSWORD_VALIDATION = "/api/v1/rocketpay/member/validatePassword";
    public static final String PATH_PASSWORD_REGISTER = "/api/v1/rocketpay/member/join";
    public static final String PATH_INFO_FOR_ADD = "/api/v1/rocketpay/bankAccount/registration/info";
    public static final String PATH_CHANGE_CASH_RECEIPT = "/api/v1/rocketpay/changeCashReceiptInfo";
    public static final String PATH_PRESET_PHONE_NUMBER = "/api/v1/rocketpay/bankAccount/auth/preAction";

    /**
     * PATH_PASSWORD_CHECK, PATH_LOGGING_FOR_FAILURE_CHECK, PATH_PUBLIC_KEY and PATH_MY_PAGE are
     * used by dedicated methods below. PATH_MY_PAGE is a web page rather than an api/v1 endpoint
     * and is built on the auth host.
     */
    public static final String PATH_PASSWORD_CHECK = "/api/v1/rocketpay/member/verifyPassword";
    public static final String PATH_LOGGING_FOR_FAILURE_CHECK = "/api/v1/rocketpay/monitoring/alert-msg";
    public static final String PATH_BANK_LIST_FOR_ADDING_ACCOUNT = "/api/v1/rocketpay/bankAccount/registration/bankList";
    public static final String PATH_PRESET_RECEIPT = "/api/v1/rocketpay/bankAccount/regist/complete/preAction";
    public static final String PATH_MY_PAGE = "/rocketpay/mypage";
    public static final String PATH_PUBLIC_KEY = "/api/v1/rocketpay/encryption/getPublicKey";

    /**
     * Set once in the constructor and only read afterwards.
     */
    private String url;
    private String token;

    /**
     * Shared by every factory method below; each call to get() supplies the host the new builder
     * is based on.
     */
    private static final ModuleLazy<RocketpayWrapper> wrapperLazy = new ModuleLazy<>(RocketpayModule.ROCKETPAY_WRAPPER);

    /**
     * Instantiates a new rocketpay url object
     * @param url 로켓페이 URL
     * @param token 액세스 토큰
     */
    public RocketpayUrl(String url, String token) {
        this.url = url;
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }

    /**
     * Produces a login-gated URL. The common WebAuthUrlParamsBuilder is set to ALL_LOGIN_TRUE, and
     * the target is appended as an encoded targetUrl parameter, so its own ? and & characters
     * become %3F and %26 and stay inside that one value. The leading & requires the builder's
     * string to already contain a query.
     */
    public static String buildWebAuthUrl(String targetUrl) {
        WebAuthUrlParamsBuilder paramsBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(WebAuthUrlParamsBuilder.class);
        paramsBuilder.setAuthUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE);
        StringBuilder stringBuilder = paramsBuilder.toStringBuilder();
        stringBuilder.append("&targetUrl=").append(Uri.encode(targetUrl));
        return stringBuilder.toString();
    }

    /**
     * 서버로 에러 로그를 전송하기 위한 {@link KeyValueUrlParamsBuilder} 를 만듬. <br>
     * Scheme, Authority 를 기반으로 하는 {@link KeyValueUrlParamsBuilder}
     * @return PATH_LOGGING_FOR_FAILURE_CHECK 주소를 가진 {@link KeyValueUrlParamsBuilder}
     */
    public static KeyValueUrlParamsBuilder getAlertMsgParams() {
        // getVerificationCompleteHost supplies the host for each api endpoint here. Every call
        // creates a fresh builder, so parameters one caller adds never appear in another caller's
        // URL.
        KeyValueUrlParamsBuilder keyValueUrlParamsBuilder = new KeyValueUrlParamsBuilder();
        keyValueUrlParamsBuilder.setBaseUrl(wrapperLazy.get().getVerificationCompleteHost());
        keyValueUrlParamsBuilder.setPath(PATH_LOGGING_FOR_FAILURE_CHECK);
        return keyValueUrlParamsBuilder;
    }

    /**
     * 패스워드 인증을 하기 위한<br>
     * Scheme, Authority 를 기반으로 하는 {@link KeyValueUrlParamsBuilder}
     * @return PATH_PASSWORD_CHECK 주소를 가진 {@link KeyValueUrlParamsBuilder}
     */
    public static KeyValueUrlParamsBuilder getVerifyPasswordParams() {
        KeyValueUrlParamsBuilder keyValueUrlParamsBuilder = new KeyValueUrlParamsBuilder();
        keyValueUrlParamsBuilder.setBaseUrl(wrapperLazy.get().getVerificationCompleteHost());
        keyValueUrlParamsBuilder.setPath(PATH_PASSWORD_CHECK);
        return keyValueUrlParamsBuilder;
    }

    /**
     * 패스워드 실패 횟수를 가져오기 위한<br>
     * Scheme, Authority 를 기반으로 하는 {@link KeyValueUrlParamsBuilder}
     * @return PATH_PASSWORD_FAILED_COUNT 주소를 가진 {@link KeyValueUrlParamsBuilder}
     */
    public static KeyValueUrlParamsBuilder getPasswordFailCountParams() {
        KeyValueUrlParamsBuilder keyValueUrlParamsBuilder = new KeyValueUrlParamsBuilder();
        keyValueUrlParamsBuilder.setBaseUrl(wrapperLazy.get().getVerificationCompleteHost());
        keyValueUrlParamsBuilder.setPath(PATH_PASSWORD_FAILED_COUNT);
        return keyValueUrlParamsBuilder;
    }

    /**
     * 패스워드 변경을 위한<br>
     * Scheme, Authority 를 기반으로 하는 {@link KeyValueUrlParamsBuilder}
     * @return PATH_PASSWORD_SET 주소를 가진 {@link KeyValueUrlParamsBuilder}
     */
    public static KeyValueUrlParamsBuilder getChangePasswordParams() {
        KeyValueUrlParamsBuilder keyValueUrlParamsBuilder = new KeyValueUrlParamsBuilder();
        keyValueUrlParamsBuilder.setBaseUrl(wrapperLazy.get().getVerificationCompleteHost());
        keyValueUrlParamsBuilder.setPath(PATH_PASSWORD_SET);
        return keyValueUrlParamsBuilder;
    }

    /**
     * 패스워드 유효성을 검증하기 위한<br>
     * Scheme, Authority 를 기반으로 하는 {@link KeyValueUrlParamsBuilder}
     * @return PATH_PASSWORD_VALIDATION 주소를 가진 {@link KeyValueUrlParamsBuilder}
     */
    public static KeyValueUrlParamsBuilder getValidatePasswordParams() {
        KeyValueUrlParamsBuilder keyValueUrlParamsBuilder = new KeyValueUrlParamsBuilder();
        keyValueUrlParamsBuilder.setBaseUrl(wrapperLazy.get().getVerificationCompleteHost());
        keyValueUrlParamsBuilder.setPath(PATH_PASSWORD_VALIDATION);
        return keyValueUrlParamsBuilder;
    }

    /**
     * 퍼블릭 키를 받아오기 위한<br>
     * Scheme, Authority 를 기반으로 하는 {@link KeyValueUrlParamsBuilder}
     * @return PATH_PUBLIC_KEY 주소를 가진 {@link KeyValueUrlParamsBuilder}
     */
    public static KeyValueUrlParamsBuilder getPublicKeyParams() {
        KeyValueUrlParamsBuilder keyValueUrlParamsBuilder = new KeyValueUrlParamsBuilder();
        keyValueUrlParamsBuilder.setBaseUrl(wrapperLazy.get().getVerificationCompleteHost());
        keyValueUrlParamsBuilder.setPath(PATH_PUBLIC_KEY);
        return keyValueUrlParamsBuilder;
    }

    /**
     * Works in two steps: it builds the plain my-page URL carrying isApp=Y, then nests that whole
     * string as the encoded targetUrl of a web-auth URL.
     */
    public static String getMyPageWebAuthUrl() {
        return buildWebAuthUrl(getMyPageUrl());
    }

    public static String getMyPageUrl() {
        // WebUrlParamsBuilder pre-adds isApp=Y. The host here comes from getAuthHost rather than
        // the verification host used by every other method. Example: an https auth host yields
        // https, that authority, path /rocketpay/mypage and query isApp=Y.
        KeyValueUrlParamsBuilder keyValueUrlParamsBuilder = new WebUrlParamsBuilder();
        keyValueUrlParamsBuilder.setBaseUrl(wrapperLazy.get().getAuthHost());
        keyValueUrlParamsBuilder.setPath(PATH_MY_PAGE);
        return keyValueUrlParamsBuilder.build();
    }

    /**
     * Scheme, Authority 를 기반으로 하는 {@link KeyValueUrlParamsBuilder}
     * @param path 엔드 포인트 주소
     * @return 해당 path 로 가기 위한 {@link KeyValueUrlParamsBuilder}
     */
    public static KeyValueUrlParamsBuilder getParamsBuilder(String path) {
        // Generic form of the dedicated factories above, using the same host with a caller-chosen
        // path. A null or empty path leaves the built URL with no path, since buildUrl only sets a
        // non-empty one.
        KeyValueUrlParamsBuilder keyValueUrlParamsBuilder = new KeyValueUrlParamsBuilder();
        keyValueUrlParamsBuilder.setBaseUrl(wrapperLazy.get().getVerificationCompleteHost());
        keyValueUrlParamsBuilder.setPath(path);
        return keyValueUrlParamsBuilder;
    }

}
