/*
 * Fixed timezone presets for Korea, Taiwan and Japan, each pairing a zone abbreviation and UTC
 * offset with a millisecond date-time pattern and a locale.
 */
package com.telvilia.mobile.i18n.timezone

import java.util.Locale

enum class Iso8601DateTime constructor(
    val region: String,
    val timezoneName: String,
    val timezone: String,
    val timeFormat: String,
    val locale: Locale
) {
    KOREA(
        "Korean",
        "KST",
        "UTC+09:00",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        Locale.KOREA
    ),
    TAIWAN(
        "Taiwanese",
        "CST",
        "UTC+08:00",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        Locale.TAIWAN
    ),
    JAPAN(
        "Japanese",
        "JST",
        "UTC+09:00",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        Locale.JAPAN
    );

    /**
     * Joins all five fields with slashes; KOREA yields Korean / KST / UTC+09:00 /
     * yyyy-MM-dd'T'HH:mm:ss.SSS / ko_KR.
     */
    override fun toString(): String {
        return "$region / $timezoneName / $timezone / $timeFormat / $locale"
    }

    companion object
}
