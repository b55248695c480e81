/*
 * Maps experiment variation strings to enum entries, with fromValue doing the lookup.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model

/**
 * EasyLogin 실험의 variation 값을 나타냅니다.
 */
enum class Variation(val value: String) {
    DEFAULT(""),
    EASY_LOGIN_BOTTOMSHEET_V2("ECFS-104754_C"),
    ;

    companion object {
        /**
         * A null or unmatched string falls back to DEFAULT, so callers always get an entry.
         */
        fun fromValue(value: String?): Variation =
            entries.firstOrNull { it.value == value } ?: DEFAULT
    }
}
