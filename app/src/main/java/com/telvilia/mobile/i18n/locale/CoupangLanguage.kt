/*
 * Lists the app's selectable languages, each with a BCP 47 tag and a display-name string resource.
 * A tag resolves by exact match, and anything else falls back to ENGLISH.
 */
package com.telvilia.mobile.i18n.locale

import androidx.annotation.StringRes

import com.telvilia.mobile.i18n.R

import kotlin.jvm.JvmStatic

enum class CoupangLanguage(
    val languageTag: String,
    @StringRes val languageNameRes: Int
) {
    ENGLISH("en-US", R.string.language_name_en_us),
    KOREAN("ko-KR", R.string.language_name_ko_kr),
    CHINESE_TRADITIONAL("zh-TW", R.string.language_name_zh_tw),
    JAPANESE("ja-JP", R.string.language_name_ja_jp);

    companion object {
        @JvmStatic
        fun fromLanguageTag(language: String?): CoupangLanguage = findByLanguageTag(language)

        /**
         * The match is exact and case-sensitive: "ko-KR" gives KOREAN, but "ko" or null gives
         * ENGLISH.
         */
        fun findByLanguageTag(languageTag: String?): CoupangLanguage = values().find { it.languageTag == languageTag }
            ?: ENGLISH
    }
}
