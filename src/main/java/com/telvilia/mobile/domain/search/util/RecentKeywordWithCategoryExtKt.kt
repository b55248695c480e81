/*
 * Builds a recent-keyword autocomplete entry by combining a style template with a recent keyword
 * and its optional category. Icons, event fields and brand flags are copied from the template.
 * Highlight, right-side label and color number are recomputed from this keyword and the typed
 * text.
 */
package com.telvilia.mobile.domain.search.util

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.AutoCompleteHelper
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeRecentKeywordVO

fun RecentKeywordWithCategoryVO.toAutoCompleteAttributeRecentKeyword(
    attributeStyle: AutoCompleteAttributeKeywordVO,
    autoCompleteType: String?,
    isLazyUpdate: Boolean = false,
): AutoCompleteAttributeRecentKeywordVO {
    // True only for the exact type string RECENT_KEYWORD_SMALL_FONT; a null type gives false.
    val smallFont =
        autoCompleteType == "RECENT_KEYWORD_SMALL_FONT"
    // attributes stays null when the template has none, because copy is reached through a safe
    // call. Null keyword or typed text is highlighted as an empty string. colorNumber is 53 only
    // when a category exists and the font is not small; otherwise it is 44.
    return AutoCompleteAttributeRecentKeywordVO(
        eventType = attributeStyle.eventType,
        eventId = attributeStyle.eventId,
        attributes = attributeStyle.attributes?.copy(
            highlight = AutoCompleteHelper.buildHighlightedAttributes(
                keyword ?: "",
                userTypingKeyword ?: ""
            ),
            right = AutoCompleteHelper.buildKeywordAttribute(
                categoryVO?.name,
                smallFont
            ),
            colorNumber = if (categoryVO != null && !smallFont) 53 else 44
        ),
        icon = attributeStyle.icon,
        iconBorder = attributeStyle.iconBorder,
        iconStartMargin = attributeStyle.iconStartMargin,
        category = this.categoryVO,
        pixelItem = this,
        autoCompleteType = autoCompleteType,
        originKeyword = this.keyword,
        displayKeyword = this.keyword,
        userTypingKeyword = this.userTypingKeyword,
        isLazyUpdate = isLazyUpdate,
        brandCategory = attributeStyle.brandCategory,
        officialBrand = attributeStyle.officialBrand,
        isBrandShop = attributeStyle.isBrandShop,
        isOfficialBrand = attributeStyle.isOfficialBrand,
        isFashionBrand = attributeStyle.isFashionBrand,
        isKitchenPremiumBrand = attributeStyle.isKitchenPremiumBrand,
        isKitchenPremiumBrand1P = attributeStyle.isKitchenPremiumBrand1P,
    )
}
