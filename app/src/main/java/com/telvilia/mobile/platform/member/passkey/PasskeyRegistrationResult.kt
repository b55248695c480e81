package com.telvilia.mobile.platform.member.passkey

/**
 * web 에서 전달받은 패스키 등록 결과
 */
enum class PasskeyRegistrationResult(
    /**
     * 결과 코드
     */
    val resultCode: Int,

    /**
     * redirect uri 의 result parameter 값
     */
    internal val paramValue: String,
) {
    /**
     * Codes must stay unique, since find returns the first match.
     */
    CANCEL(1000, "CANCEL"),
    SUCCESS(1001, "SUCCESS"),
    FAIL(1002, "FAIL"),
    SAME_PASSKEY(1003, "SAME_PASSKEY"),  // 이미 패스키
    NO_WEB_BROWSER(1004, "NO_WEB_BROWSER");

    companion object {
        /**
         * JvmStatic lets Java callers skip the Companion qualifier.
         */
        @JvmStatic
        fun fromResultCode(resultCode: Int): PasskeyRegistrationResult = findByResultCode(resultCode)

        /**
         * @return fallback 값은 [PasskeyRegistrationResult.NO_WEB_BROWSER]
         */
        fun fromParamValue(paramValue: String?) = values().find { it.paramValue == paramValue }
            ?: NO_WEB_BROWSER

        /**
         * @return fallback 값은 [PasskeyRegistrationResult.NO_WEB_BROWSER]
         */
        fun findByResultCode(resultCode: Int) = values().find { it.resultCode == resultCode }
            ?: NO_WEB_BROWSER
    }

}
