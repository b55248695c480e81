/*
 * Converts provider strings to enum constants through a map built once from all values, falling
 * back to UNKNOWN.
 */
package com.telvilia.mobile.platform.member.webview.webviewjs

enum class SocialLoginProvider(val provider: String) {
    LINE("LINE"),
    GOOGLE("GOOGLE"),
    UNKNOWN("unknown"),
    ;

    companion object {
        private val REVERSE_MAP: Map<String, SocialLoginProvider> = values().associateBy { it.provider }

        /**
         * provider 문자열을 Enum으로 변환, 일치하는 값이 없으면 UNKNOWN
         */
        fun fromProvider(provider: String?): SocialLoginProvider {
            // Matching is exact and case-sensitive, so "line" or null gives UNKNOWN, while "LINE"
            // gives LINE.
            return REVERSE_MAP[provider] ?: UNKNOWN
        }
    }
}
