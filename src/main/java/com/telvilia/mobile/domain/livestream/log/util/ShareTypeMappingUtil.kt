/*
 * Translates lowercase share channel names into share-type log values, and folds clipboard and
 * chooser into "others".
 */
package com.telvilia.mobile.domain.livestream.log.util

object ShareTypeMappingUtil {
    private val typeMap: Map<String, String> = mapOf(
        "FACEBOOK".lowercase() to "facebook",
        "BAND".lowercase() to "band",
        "KAKAO_TALK".lowercase() to "kakaoTalk",
        "KAKAO_STORY".lowercase() to "kakaoStory",
        "SMS".lowercase() to "sms",
        "LINE".lowercase() to "line",
        "CLIPBOARD".lowercase() to "others",
        "CHOOSER".lowercase() to "others",
    )

    /**
     * The lookup is exact, so uppercase or unknown input yields an empty string.
     */
    fun mapShareType(type: String) = typeMap[type] ?: ""
}
