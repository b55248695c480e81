package com.telvilia.mobile.platform.coupanglogin.internal.dto

/**
 * 200이 와도 response안에 code/message가 포함되어 있음
 * code면 code response를 message응답이면 message rCode/rMessage를 순서대로 쓰도록 함
 */
val GetAuthorizationCodeResponse?.resolveCode: String?
    get() = this?.rData?.code ?: this?.rCode

/**
 * The VO's message wins, then the envelope's rMessage.
 */
val GetAuthorizationCodeResponse?.resolveMessage: String?
    get() = this?.rData?.message ?: this?.rMessage

// Only trust-set or account-not-found results carry a redirect URL.
val GetAuthorizationCodeResponseVO?.redirectUrl: String?
    get() {
        // A null receiver or a null code gives no redirect URL.
        val code = this?.code ?: return null
        if (code != "NOT_EXIST_TRUST_SET" && code != "ACCOUNT_NOT_FOUND") return null
        return data?.extensionInfo?.redirectUrl
    }

/**
 * The rData code is not checked here; only the envelope rCode and a parsed rData count.
 */
val GetAuthorizationCodeResponse.isSuccess: Boolean
    get() = this.rCode == "RET0000" && this.rData != null
