/*
 * Maps a locale string to a supported entry by exact match, so ko_KR gives KOREAN and any
 * unmatched string gives UNDEFINED.
 */
package com.telvilia.mobile.platform.coupanglogin

enum class Locale(val value: String) {
    KOREAN("ko_KR"),
    ENGLISH("en_US"),
    CHINESE_TRADITIONAL("zh_TW"),
    JAPANESE_JAPAN("ja_JP"),
    UNDEFINED("");

    companion object {
        fun fromSystemLocale(systemLocale: String): Locale = values()
            .firstOrNull { it.value == systemLocale } ?: UNDEFINED
    }
}
