/*
 * Builds member-domain analytics records for login failures that carry error details, for the
 * SchemaModel logger. A caller creates a Builder from PageName, EventName and LoginBy enums, may
 * chain setters for the optional fields, then calls build(), which turns each enum into its
 * lowercase string value. The record keeps those values in private fields. Each read of mandatory
 * writes them into one shared map, together with the fixed domain and the impression category and
 * type.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

public class MemberLoginFailImpressionForErrorCode private constructor(
    pageName: String?,
    eventName: String?,
    isAutoLogin: Boolean?,
    errorMessage: String?,
    errorCodeString: String?,
    sourceType: String?,
    loginVisitKey: String?,
    selectedAccount: String?,
    loginBy: String?,
    override val extra: Map<String, @JvmSuppressWildcards Any?>,
    mandatory: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, Any?>().withDefault{null}
): SchemaModel {
    // Returned by the id and version getters, so every instance of this class reports the same
    // schema identity whatever it was built from.
    private val schemaId: String = "11593"
    private val schemaVersion: String = "2"
    // Each of these fields holds the already-converted string, or null, and is assigned only once,
    // in the init block at the end of the class.
    private val pageName: String?
    private val eventName: String?
    private val isAutoLogin: Boolean?
    private val errorMessage: String?
    private val errorCodeString: String?
    private val sourceType: String?
    private val loginVisitKey: String?
    private val selectedAccount: String?
    private val loginBy: String?

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    public companion object

    // The value of each constant is the exact string written under "pageName" in mandatory. For
    // example, MEMBER_LOGIN_WITH_PHONE_OTP is logged as "member_login_with_phone_otp".
    public enum class PageName(public val `value`: String) {
        LOGIN("login"),
        MEMBER_LOGIN("member_login"),
        MEMBER_LOGIN_INSERT_PASSWORD("member_login_insert_password"),
        MEMBER_LOGIN_WITH_PHONE("member_login_with_phone"),
        MEMBER_LOGIN_WITH_PHONE_OTP("member_login_with_phone_otp"),
        MEMBER_LOGIN_WITH_QR("member_login_with_qr")
    }

    public enum class EventName(public val `value`: String) {
        LOGIN_FAIL("login_fail"),
        EMAIL_LOGIN_FAIL("email_login_fail")
    }

    public enum class LoginBy(public val `value`: String) {
        PASSWORD("password"),
        OTP("otp"),
        PHONE("phone"),
        SIMPLE("simple"),
        QRCODE("qrcode"),
        OAUTH_APPLE("oauth_apple"),
        EASY_LOGIN("easy_login")
    }

    // pageName, eventName and loginBy have no defaults, so they must be passed even when null,
    // while the rest default to null. sourceType has no setter and can only be given here. If
    // extra is not passed, it is an empty map whose getValue returns null for a missing key.
    public class Builder(
        pageName: PageName?,
        eventName: EventName?,
        isAutoLogin: Boolean? = null,
        errorMessage: String? = null,
        errorCodeString: String? = null,
        sourceType: String? = null,
        loginVisitKey: String? = null,
        selectedAccount: String? = null,
        loginBy: LoginBy?,
        private val extra: Map<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, Any?>().withDefault{null},
        private var ignoredField: Boolean? = null
    ) {
        private var pageName: PageName?

        private var eventName: EventName?

        private var isAutoLogin: Boolean?

        private var errorMessage: String?

        private var errorCodeString: String?

        private var sourceType: String?

        private var loginVisitKey: String?

        private var selectedAccount: String?

        private var loginBy: LoginBy?

        init {
            this.pageName = pageName
            this.eventName = eventName
            this.isAutoLogin = isAutoLogin
            this.errorMessage = errorMessage
            this.errorCodeString = errorCodeString
            this.sourceType = sourceType
            this.loginVisitKey = loginVisitKey
            this.selectedAccount = selectedAccount
            this.loginBy = loginBy
        }

        // Lets callers pass only the three required enums. For example, Builder(PageName.LOGIN,
        // EventName.LOGIN_FAIL, LoginBy.OTP) gives a builder whose optional fields and extra keep
        // their primary-constructor defaults.
        public constructor(
            pageName: PageName?,
            eventName: EventName?,
            loginBy: LoginBy?
        ) : this(pageName, eventName, loginBy = loginBy, ignoredField = null)

        // Each setter returns this same builder so calls can be chained, and passing null clears a
        // value set earlier.
        fun setIsAutoLogin(isAutoLogin: Boolean?): Builder {
            this.isAutoLogin = isAutoLogin
            return this
        }

        fun setErrorMessage(errorMessage: String?): Builder {
            this.errorMessage = errorMessage
            return this
        }

        fun setErrorCodeString(errorCodeString: String?): Builder {
            this.errorCodeString = errorCodeString
            return this
        }

        fun setLoginVisitKey(loginVisitKey: String?): Builder {
            this.loginVisitKey = loginVisitKey
            return this
        }

        fun setSelectedAccount(selectedAccount: String?): Builder {
            this.selectedAccount = selectedAccount
            return this
        }

        // Converts enums with ?.value, so LoginBy.QRCODE becomes "qrcode" and a null enum stays
        // null. mandatory is never passed, so each record gets its own fresh map. The builder is
        // left unchanged and can be built again.
        fun build(): MemberLoginFailImpressionForErrorCode = MemberLoginFailImpressionForErrorCode(
            pageName = pageName?.`value`, 
            eventName = eventName?.`value`, 
            isAutoLogin = isAutoLogin, 
            errorMessage = errorMessage, 
            errorCodeString = errorCodeString, 
            sourceType = sourceType, 
            loginVisitKey = loginVisitKey, 
            selectedAccount = selectedAccount, 
            loginBy = loginBy?.`value`,
            extra = extra,
        )

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false
            if (pageName != other.pageName) return false
            if (eventName != other.eventName) return false
            if (isAutoLogin != other.isAutoLogin) return false
            if (errorMessage != other.errorMessage) return false
            if (errorCodeString != other.errorCodeString) return false
            if (sourceType != other.sourceType) return false
            if (loginVisitKey != other.loginVisitKey) return false
            if (selectedAccount != other.selectedAccount) return false
            if (loginBy != other.loginBy) return false
            if (extra != other.extra) return false
            if (ignoredField != other.ignoredField) return false

            return true
        }

        // Folds the same fields that equals compares, multiplying by 31 at each step and counting
        // a null as 0. A builder with every field null and an empty extra hashes to 0.
        public override fun hashCode(): Int {
            var result = pageName?.hashCode() ?: 0
            result = 31 * result + (eventName?.hashCode() ?: 0)
            result = 31 * result + (isAutoLogin?.hashCode() ?: 0)
            result = 31 * result + (errorMessage?.hashCode() ?: 0)
            result = 31 * result + (errorCodeString?.hashCode() ?: 0)
            result = 31 * result + (sourceType?.hashCode() ?: 0)
            result = 31 * result + (loginVisitKey?.hashCode() ?: 0)
            result = 31 * result + (selectedAccount?.hashCode() ?: 0)
            result = 31 * result + (loginBy?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            result = 31 * result + (ignoredField?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String {
            return "Builder(pageName=${this.pageName}, eventName=${this.eventName}, isAutoLogin=${this.isAutoLogin}, errorMessage=${this.errorMessage}, errorCodeString=${this.errorCodeString}, sourceType=${this.sourceType}, loginVisitKey=${this.loginVisitKey}, selectedAccount=${this.selectedAccount}, loginBy=${this.loginBy}, extra=${this.extra}, ignoredField=${this.ignoredField})"
        }
    }

    // On every read, the getter rewrites the fixed keys and all nine field values into the backing
    // map, then returns that same map object. A caller's own keys survive, but a change to one of
    // these keys is undone on the next read. Null fields are stored as null entries rather than
    // being left out.
    override val mandatory: MutableMap<String, @JvmSuppressWildcards Any?> = mandatory
        get() {
            field["domain"] = "member"
            field["logCategory"] = "impression"
            field["logType"] = "impression"
             field["pageName"] = pageName
             field["eventName"] = eventName
             field["isAutoLogin"] = isAutoLogin
             field["errorMessage"] = errorMessage
             field["errorCodeString"] = errorCodeString
             field["sourceType"] = sourceType
             field["loginVisitKey"] = loginVisitKey
             field["selectedAccount"] = selectedAccount
             field["loginBy"] = loginBy
            return field
        }

    // Property initializers and init blocks run in declaration order, so these fields are unset
    // while the mandatory initializer runs. This is harmless because the getter reads them only
    // when mandatory is accessed later.
    init {
        this.pageName = pageName
        this.eventName = eventName
        this.isAutoLogin = isAutoLogin
        this.errorMessage = errorMessage
        this.errorCodeString = errorCodeString
        this.sourceType = sourceType
        this.loginVisitKey = loginVisitKey
        this.selectedAccount = selectedAccount
        this.loginBy = loginBy
    }
}
