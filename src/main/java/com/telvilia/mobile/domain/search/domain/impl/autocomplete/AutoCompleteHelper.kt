package com.telvilia.mobile.domain.search.domain.impl.autocomplete

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

/**
 * 자동완성 조립 로직 헬퍼.
 */
object AutoCompleteHelper {
    /** 텍스트 속성 설정. 템플릿 여부에 따라 색상과 텍스트 크기를 설정합니다. */
    fun buildKeywordAttribute(text: String?, isChosenTemplate0s: Boolean): List<TextAttributeVO>? =
        if (text.isNullOrEmpty()) null
        else listOf(TextAttributeVO(
            text,
            if (isChosenTemplate0s) "#888888" else "#637381",
            false,
            if (isChosenTemplate0s) 11 else 12))

    /** 범용 자동완성 키워드 속성 설정. 키워드 안에 사용자 입력값이 포함되어있는지 체크해서 색상구분이 되도록 합니다. */
    fun buildHighlightedAttributes(
        keyword: String,
        userTypingKeyword: String,
        isNormal: Boolean = false
    ): List<TextAttributeVO> {
        // Only the first occurrence is split out. Example: "red shoes" with "shoes" typed gives
        // "red ", "shoes" and "". An empty typed keyword matches at 0, so it is checked too.
        val startIndex = keyword.indexOf(userTypingKeyword)
        return if (startIndex >= 0 && userTypingKeyword.isNotEmpty()) {
            val prefix = keyword.substring(0, startIndex)
            val suffix = keyword.substring(startIndex + userTypingKeyword.length)
            listOf(
                TextAttributeVO(prefix, "#212b36", true, 16, true),
                TextAttributeVO(userTypingKeyword, "#637381", false, 16, true),
                TextAttributeVO(suffix, "#212b36", true, 16, true)
            )
        } else {
            // isNormal is used only here; the split branch always passes true for the prefix and
            // suffix.
            listOf(TextAttributeVO(keyword, "#212b36", isNormal, 16, true))
        }
    }
}
