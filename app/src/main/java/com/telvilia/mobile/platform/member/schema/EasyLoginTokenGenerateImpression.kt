/*
 * Models one analytics log record for an easy-login token event, built through the nested Builder
 * because the constructor is private. The Builder collects typed enum choices and plain strings,
 * and build() turns each enum into its string value before creating an instance. The instance
 * exposes fixed id and version values, passes extra through untouched, and rebuilds the mandatory
 * key/value map from its stored fields each time it is read. The nested enums fix the allowed
 * string values for each categorical field.
 */
package com.telvilia.mobile.platform.member.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Every field holds an already-converted string or Boolean, so nothing here depends on the enum
 * types after build().
 */
class EasyLoginTokenGenerateImpression private constructor (

    private val pageName: String?,

    private val tokenGenerateTimestamp: String?,

    private val tokenExpireTimestamp: String?,

    private val loginBy: String?,

    private val registeredMemberSrl: String?,

    private val registerType: String?,

    private val enrollmentSource: String?,

    private val enrolledMethod: String?,

    private val registerAutoLogin: Boolean?,

    private val actionType: String?,

    override val extra: Map<String, Any?>?,

    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

) : SchemaModel {

    // The id and version are the same constants for every instance of this class, whatever the
    // Builder was given.
    override val id: String? = "17025"

    override val version: String = "1"

    // Refills the shared map with the current values on every read
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {

            // All fourteen keys are written on every read, including those whose value is null, so
            // a consumer always finds the same key set. The getter hands back the same mutable map
            // object each time, typed as a read-only Map.
            put("domain", "member")

            put("logCategory", "impression")

            put("logType", "impression")

            put("pageName", pageName)

            // The event name is a fixed literal here, not a field, so every record of this class
            // carries this exact value.
            put("eventName", "easy_login_token_register_impression")

            put("tokenGenerateTimestamp", tokenGenerateTimestamp)

            put("tokenExpireTimestamp", tokenExpireTimestamp)

            put("loginBy", loginBy)

            put("registeredMemberSrl", registeredMemberSrl)

            put("registerType", registerType)

            put("enrollmentSource", enrollmentSource)

            put("enrolledMethod", enrolledMethod)

            // This is the only value stored as a Boolean rather than a string.
            put("registerAutoLogin", registerAutoLogin)

            put("actionType", actionType)

        }

    // A mutable builder whose setters change this builder and return it for chaining. build() can
    // be called repeatedly, and each call snapshots the current values into a new instance. The
    // extra map is passed by reference, so every built instance, and any copy() of this data
    // class, shares the same extra map.
    data class Builder (

        private var pageName: PageName?,

        private var tokenGenerateTimestamp: String? = null,

        private var tokenExpireTimestamp: String? = null,

        private var loginBy: LoginBy? = null,

        private var registeredMemberSrl: String? = null,

        private var registerType: RegisterType? = null,

        private var enrollmentSource: EnrollmentSource? = null,

        private var enrolledMethod: EnrolledMethod? = null,

        private var registerAutoLogin: Boolean? = null,

        private var actionType: ActionType? = null,

        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },

        private var ignoredField: Boolean? = null

    ) {

        // Leaves every field other than pageName at its null default, and extra at an empty map
        // whose getValue yields null for absent keys.
        constructor(pageName: PageName?) : this(pageName = pageName, ignoredField = null)

        fun setTokenGenerateTimestamp(tokenGenerateTimestamp: String?): Builder {
            this.tokenGenerateTimestamp = tokenGenerateTimestamp
            return this
        }

        fun setTokenExpireTimestamp(tokenExpireTimestamp: String?): Builder {
            this.tokenExpireTimestamp = tokenExpireTimestamp
            return this
        }

        fun setLoginBy(loginBy: LoginBy?): Builder {
            this.loginBy = loginBy
            return this
        }

        fun setRegisteredMemberSrl(registeredMemberSrl: String?): Builder {
            this.registeredMemberSrl = registeredMemberSrl
            return this
        }

        fun setRegisterType(registerType: RegisterType?): Builder {
            this.registerType = registerType
            return this
        }

        fun setEnrollmentSource(enrollmentSource: EnrollmentSource?): Builder {
            this.enrollmentSource = enrollmentSource
            return this
        }

        fun setEnrolledMethod(enrolledMethod: EnrolledMethod?): Builder {
            this.enrolledMethod = enrolledMethod
            return this
        }

        fun setRegisterAutoLogin(registerAutoLogin: Boolean?): Builder {
            this.registerAutoLogin = registerAutoLogin
            return this
        }

        fun setActionType(actionType: ActionType?): Builder {
            this.actionType = actionType
            return this
        }

        // Each enum is reduced with ?.value, so an unset enum becomes a null string rather than
        // failing. Example: Builder(PageName.LOGIN).setLoginBy(LoginBy.SSO).build() gives pageName
        // "login", loginBy "SSO", and null for the other optional fields.
        fun build() : EasyLoginTokenGenerateImpression = EasyLoginTokenGenerateImpression(
    
            pageName = pageName?.value,
    
            tokenGenerateTimestamp = tokenGenerateTimestamp,
    
            tokenExpireTimestamp = tokenExpireTimestamp,
    
            loginBy = loginBy?.value,
    
            registeredMemberSrl = registeredMemberSrl,
    
            registerType = registerType?.value,
    
            enrollmentSource = enrollmentSource?.value,
    
            enrolledMethod = enrolledMethod?.value,
    
            registerAutoLogin = registerAutoLogin,
    
            actionType = actionType?.value,
    
            extra = extra,
    
        )
    
    }

    enum class RegisterType(val value : String) {

        ENROLLMENT("enrollment"),

        LOGIN("login"),

        ACCOUNT_SWITCH("account_switch"),

        REFRESH_TOKEN("refresh_token"),

        ENROLLMENT_FAILURE("enrollment_failure"),

        LOGIN_FAILURE("login_failure"),

        DELETE("delete")

    }

    enum class PageName(val value : String) {

        LOGIN("login"),

        MEMBER_SIGN_UP("member_sign_up")

    }

    enum class LoginBy(val value : String) {

        PASSWORD("password"),

        OTP("otp"),

        PHONE("phone"),

        SIMPLE("simple"),

        QRCODE("qrcode"),

        OAUTH_APPLE("oauth_apple"),

        EASY_LOGIN("easy_login"),

        BIOMETRIC("biometric"),

        NATIVE_BIOMETRIC("native_biometric"),

        /**
         * Unlike every other constant here, this value is upper case, and it is logged exactly as
         * written.
         */
        SSO("SSO"),

        AUTO_ATTEMPT_LOGIN("auto_attempt_login")

    }

    enum class EnrollmentSource(val value : String) {

        LOGIN_CHECKBOX("login_checkbox"),

        LOGIN_POPUP("login_popup"),

        LOGOUT_POPUP("logout_popup"),

        GW_POPUP("gw_popup"),

        MCLP_POPUP("mclp_popup"),

        LOGOUT_ACCOUNT_SWITCH("logout_account_switch"),

        SIGNUP_CHECKBOX("signup_checkbox"),

        MLSDP_POPUP("mlsdp_popup"),

        MCLP_ACCOUNT_SWITCH("mclp_account_switch")

    }

    enum class EnrolledMethod(val value : String) {

        EASY_LOGIN("easy_login"),

        NATIVE_BIOMETRIC("native_biometric")

    }

    enum class ActionType(val value : String) {

        ENROLLMENT_V2("enrollment_v2"),

        LEGACY_ENROLLMENT("legacy_enrollment"),

        ENROLLMENT_AFTER_LEGACY("enrollment_after_legacy"),

        LEGACY_LOGIN("legacy_login"),

        LOGIN_V2("login_v2"),

        FALLBACK_LOGIN("fallback_login"),

        DELETE_LOCAL("delete_local"),

        DELETE_REMOTE("delete_remote"),

        DELETE_LEGACY_LOCAL("delete_legacy_local"),

        DELETE_LEGACY_REMOTE("delete_legacy_remote"),

        ENROLLMENT_AFTER_V2("enrollment_after_v2")

    }

    companion object

}
