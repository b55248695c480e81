/*
 * Describes an autocomplete row for a saved recent keyword. It extends the attribute keyword row
 * with the saved keyword, its display style and a bottom-divider flag. recentKeyword and
 * recentKeywordStyle join the parent's equality and hash, while showBottomDivider does not.
 * copyWith rebuilds the row with every field kept except the extra info and flag.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.dto.widget.AttributesVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import java.util.Objects

/**
 * Every parameter except recentKeyword, recentKeywordStyle and showBottomDivider goes unchanged to
 * the parent constructor; only those three are kept as properties here.
 */
class AutoCompleteAttributeRecentKeywordVO(
    type: AutoComplete.Type? = null,
    eventType: String?,
    eventId: String?,
    attributes: AttributesVO?,
    icon: ImageVO?,
    iconBorder: BorderVO?,
    iconStartMargin: Int?,
    category: CategoryVO?,
    val recentKeyword: RecentKeywordWithCategoryVO,
    val recentKeywordStyle: String?,
    name: String?,
    keyword: String?,
    extraInfo: String?,
    extraFlag: Boolean,
    val showBottomDivider: Boolean = false,
    brandCategory: String? = null,
    officialBrand: String? = null,
    isBrandShop: Boolean?,
    isOfficialBrand: Boolean?,
    isFashionBrand: Boolean?,
    isKitchenPremiumBrand: Boolean?,
    isKitchenPremiumBrand1P: Boolean?
) : AutoCompleteAttributeKeywordVO(
    type,
    eventType,
    eventId,
    attributes,
    icon,
    iconBorder,
    iconStartMargin,
    category,
    name,
    keyword,
    extraInfo,
    extraFlag,
    brandCategory,
    officialBrand,
    isBrandShop,
    isOfficialBrand,
    isFashionBrand,
    isKitchenPremiumBrand,
    isKitchenPremiumBrand1P
) {
    /**
     * Read through to recentKeyword on each access rather than stored, so it always matches the
     * keyword it came from.
     */
    val isAACFilter: Boolean
        get() = recentKeyword.isAACFilter

    /**
     * Equal only when the other object is this type, the parent's equals holds, and both the
     * keyword and its style match; a null style equals only another null style.
     */
    override fun equals(other: Any?): Boolean {
        return other is AutoCompleteAttributeRecentKeywordVO &&
            super.equals(other) &&
            recentKeyword == other.recentKeyword &&
            recentKeywordStyle.equals(other.recentKeywordStyle)
    }

    /**
     * Mixes the parent hash with the two extra fields, so rows equal here hash alike as long as
     * the parent's hash follows its equals.
     */
    override fun hashCode(): Int {
        return super.hashCode() * 31 + Objects.hash(recentKeyword, recentKeywordStyle)
    }

    /**
     * Arguments follow the constructor's positional order, so any reordering of constructor
     * parameters must be mirrored here; showBottomDivider and the recent keyword carry over
     * unchanged.
     */
    override fun copyWith(extraInfo: String?, extraFlag: Boolean): AutoCompleteAttributeRecentKeywordVO {
        return AutoCompleteAttributeRecentKeywordVO(
            type,
            eventType,
            eventId,
            attributes,
            icon,
            iconBorder,
            iconStartMargin,
            category,
            recentKeyword,
            recentKeywordStyle,
            name,
            keyword,
            extraInfo,
            extraFlag,
            showBottomDivider,
            brandCategory,
            officialBrand,
            isBrandShop,
            isOfficialBrand,
            isFashionBrand,
            isKitchenPremiumBrand,
            isKitchenPremiumBrand1P
        )
    }
}
