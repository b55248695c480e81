/*
 * Builds one login-failure impression log record and exposes it through the SchemaModel contract.
 * Callers fill a Builder, either with setter chains or constructor arguments, and build() unwraps
 * enum choices into raw strings or longs before calling the private constructor. Reading mandatory
 * writes the fixed domain and category keys plus every field into a per-instance map and returns
 * that map. The extra map goes from the builder to the model unchanged.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 로그인 실패 화면
 */
class MemberLoginFailImpression private constructor (
    /**
     * 페이지명
     */
    private val pageName: String?,
    /**
     * 이벤트 명
     */
    private val eventName: String?,
    /**
     * 비밀번호 입력창 노출 여부
     */
    private val passwordShowing: String?,
    /**
     * 정지 계정 여부 (0/1)
     */
    private val isBlocked: Long?,
    /**
     * sourceType
     */
    private val sourceType: String?,
    /**
     * 자동로그인 여부
     */
    private val isAutoLogin: Boolean?,
    private val errorMessage: String?,
    /**
     * 로그인 방법
     */
    private val loginBy: String?,
    /**
     * 로그인 계정
     */
    private val selectedAccount: String?,
    /**
     * 기업회원 아이디들
     */
    private val businessAccounts: String?,
    /**
     * 개인회원 아이디들
     */
    private val personalAccounts: String?,
    /**
     * 오류 코드
     */
    private val errorCodeString: String?,
    /**
     * 캡차 여부
     */
    private val isCaptcha: Boolean?,
    /**
     * 로그인 visitKey
     */
    private val loginVisitKey: String?,
    /**
     * 상단 배너 문구
     */
    private val topTextNudge: String?,
    /**
     * 국가 코드
     */
    private val countryCode: String?,
    /**
     * 회원가입 계정 존재 여부
     */
    private val registerAccount: Boolean?,
    /**
     * 로그인 유형
     */
    private val loginType: String?,
    /**
     * CCM 대상 여부
     */
    private val isCcmTarget: Boolean?,
    /**
     * 회원가입 자동로그인 전환 여부
     */
    private val registerAutoLogin: Boolean?,
    /**
     * 로그인 취소 여부
     */
    private val isCancel: Boolean?,
    /**
     * 자동 OTP 종류
     */
    private val autoOtpType: String?,
    /**
     * 간편로그인 계정 유형
     */
    private val easyLoginAccountType: String?,
    override val extra: Map<String, Any?>,
    /**
     * Backing map for [mandatory], filled on every read
     */
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    // Constant schema identifier, identical for every instance; paired with version to label the
    // record.
    override val id: String = "1643"

    // Schema version string, also fixed for every instance.
    override val version: String = "12"

    // Each read reuses the same backing map, and put replaces earlier values, so repeated reads
    // never add entries. Unset fields still appear as keys with null values rather than being left
    // out. For example, a record built with only the three required values still yields all 26
    // keys.
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            // These three keys do not depend on builder input; logCategory and logType both hold
            // the same literal.
            put("domain", "member")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            // Holds the enum's string, such as login_fail, or null when the builder had no
            // EventName.
            put("eventName", eventName)
            put("passwordShowing", passwordShowing)
            // Holds the raw Long from IsBlocked, 0 or 1, or null when unset.
            put("isBlocked", isBlocked)
            put("sourceType", sourceType)
            put("isAutoLogin", isAutoLogin)
            put("errorMessage", errorMessage)
            // Holds the LoginBy value string, not the enum constant.
            put("loginBy", loginBy)
            put("selectedAccount", selectedAccount)
            put("businessAccounts", businessAccounts)
            put("personalAccounts", personalAccounts)
            put("errorCodeString", errorCodeString)
            put("isCaptcha", isCaptcha)
            put("loginVisitKey", loginVisitKey)
            put("topTextNudge", topTextNudge)
            put("countryCode", countryCode)
            put("registerAccount", registerAccount)
            put("loginType", loginType)
            put("isCcmTarget", isCcmTarget)
            put("registerAutoLogin", registerAutoLogin)
            put("isCancel", isCancel)
            put("autoOtpType", autoOtpType)
            put("easyLoginAccountType", easyLoginAccountType)
        }

  // Each value string is written into the log exactly as declared. SSO is therefore sent in upper
  // case, while the other values are lower case.
  enum class LoginBy(val value: String) {
    PASSWORD("password"),
    OTP("otp"),
    PHONE("phone"),
    SIMPLE("simple"),
    QRCODE("qrcode"),
    OAUTH_APPLE("oauth_apple"),
    EASY_LOGIN("easy_login"),
    BIOMETRIC("biometric"),
    NATIVE_BIOMETRIC("native_biometric"),
    SSO("SSO"),
    AUTO_ATTEMPT_LOGIN("auto_attempt_login")
  }

  // Limits the blocked flag to 0 or 1 at the builder, while the model field itself accepts any
  // Long.
  enum class IsBlocked(val value: Long) {
    INTEGER_0(0),
    INTEGER_1(1)
  }

  // Only two event names can be chosen through the builder.
  enum class EventName(val value: String) {
    LOGIN_FAIL("login_fail"),
    EMAIL_LOGIN_FAIL("email_login_fail")
  }

    /**
     * Builder for creating [MemberLoginFailImpression]
     */
    data class Builder(
        /**
         * 페이지명
         */
        private var pageName: String?,
        /**
         * 이벤트 명
         */
        private var eventName: EventName?,
        /**
         * 비밀번호 입력창 노출 여부
         */
        private var passwordShowing: String? = null,
        /**
         * 정지 계정 여부 (0/1)
         */
        private var isBlocked: IsBlocked? = null,
        /**
         * sourceType
         */
        private var sourceType: String? = null,
        /**
         * 자동로그인 여부
         */
        private var isAutoLogin: Boolean? = null,
        private var errorMessage: String? = null,
        /**
         * 로그인 방법
         */
        private var loginBy: LoginBy?,
        /**
         * 로그인 계정
         */
        private var selectedAccount: String? = null,
        /**
         * 기업회원 아이디들
         */
        private var businessAccounts: String? = null,
        /**
         * 개인회원 아이디들
         */
        private var personalAccounts: String? = null,
        /**
         * 오류 코드
         */
        private var errorCodeString: String? = null,
        /**
         * 캡차 여부
         */
        private var isCaptcha: Boolean? = null,
        /**
         * 로그인 visitKey
         */
        private var loginVisitKey: String? = null,
        /**
         * 상단 배너 문구
         */
        private var topTextNudge: String? = null,
        /**
         * 국가 코드
         */
        private var countryCode: String? = null,
        /**
         * 회원가입 계정 존재 여부
         */
        private var registerAccount: Boolean? = null,
        /**
         * 로그인 유형
         */
        private var loginType: String? = null,
        /**
         * CCM 대상 여부
         */
        private var isCcmTarget: Boolean? = null,
        /**
         * 회원가입 자동로그인 전환 여부
         */
        private var registerAutoLogin: Boolean? = null,
        /**
         * 로그인 취소 여부
         */
        private var isCancel: Boolean? = null,
        /**
         * 자동 OTP 종류
         */
        private var autoOtpType: String? = null,
        /**
         * 간편로그인 계정 유형
         */
        private var easyLoginAccountType: String? = null,

        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },

        /**
         * Not passed to the built model
         */
        private var ignoredField: Boolean? = null,
    ) {
        // Requires only the three values the primary constructor gives no default. Every other
        // field falls back to null, and extra falls back to a new empty map.
        constructor(pageName: String?, eventName: EventName?, loginBy: LoginBy?) : this(
            pageName = pageName,
            eventName = eventName,
            loginBy = loginBy,
            ignoredField = null,
        )

        // Enum fields are unwrapped with ?.value, so a null enum becomes a null field.
        // ignoredField is not forwarded. The model receives this builder's extra map itself. Each
        // call gets a fresh mandatoryFields map from the default argument, so one builder can
        // produce several independent models.
        fun build(): MemberLoginFailImpression = MemberLoginFailImpression(
            pageName = pageName,
            eventName = eventName?.value,
            passwordShowing = passwordShowing,
            isBlocked = isBlocked?.value,
            sourceType = sourceType,
            isAutoLogin = isAutoLogin,
            errorMessage = errorMessage,
            loginBy = loginBy?.value,
            selectedAccount = selectedAccount,
            businessAccounts = businessAccounts,
            personalAccounts = personalAccounts,
            errorCodeString = errorCodeString,
            isCaptcha = isCaptcha,
            loginVisitKey = loginVisitKey,
            topTextNudge = topTextNudge,
            countryCode = countryCode,
            registerAccount = registerAccount,
            loginType = loginType,
            isCcmTarget = isCcmTarget,
            registerAutoLogin = registerAutoLogin,
            isCancel = isCancel,
            autoOtpType = autoOtpType,
            easyLoginAccountType = easyLoginAccountType,
            extra = extra,
        )

        // All setters follow this pattern: assign, then return the same builder for chaining, and
        // passing null clears the value. Only ten fields have setters. The rest, such as
        // passwordShowing, sourceType and loginBy, can be set only through constructor arguments
        // or the data-class copy.
        fun setIsBlocked(isBlocked: IsBlocked?): Builder
        {
            this.isBlocked = isBlocked;
            return this;
        }

        // Stored as a nullable Boolean, so false and unset stay distinct in the record.
        fun setIsAutoLogin(isAutoLogin: Boolean?): Builder
        {
            this.isAutoLogin = isAutoLogin;
            return this;
        }

        // Sets the error text that mandatory reports under errorMessage.
        fun setErrorMessage(errorMessage: String?): Builder
        {
            this.errorMessage = errorMessage;
            return this;
        }

        fun setSelectedAccount(selectedAccount: String?): Builder
        {
            this.selectedAccount = selectedAccount;
            return this;
        }

        // Sets the error code text that mandatory reports under errorCodeString.
        fun setErrorCodeString(errorCodeString: String?): Builder
        {
            this.errorCodeString = errorCodeString;
            return this;
        }


        // Sets the value that mandatory reports under loginVisitKey.
        fun setLoginVisitKey(loginVisitKey: String?): Builder
        {
            this.loginVisitKey = loginVisitKey;
            return this;
        }


        // Nullable Boolean; a null value still appears in mandatory as an isCcmTarget key.
        fun setIsCcmTarget(isCcmTarget: Boolean?): Builder
        {
            this.isCcmTarget = isCcmTarget;
            return this;
        }


        fun setRegisterAutoLogin(registerAutoLogin: Boolean?): Builder
        {
            this.registerAutoLogin = registerAutoLogin;
            return this;
        }


        // Like the other setters, it mutates this builder in place, so a builder shared between
        // callers sees the change.
        fun setIsCancel(isCancel: Boolean?): Builder
        {
            this.isCancel = isCancel;
            return this;
        }


        // Stored unchanged as a plain String, with no enum constraint.
        fun setEasyLoginAccountType(easyLoginAccountType: String?): Builder
        {
            this.easyLoginAccountType = easyLoginAccountType;
            return this;
        }
    }

  // Declares no members; extension functions declared on MemberLoginFailImpression.Companion can
  // be called on the class name.
  companion object {}
}
