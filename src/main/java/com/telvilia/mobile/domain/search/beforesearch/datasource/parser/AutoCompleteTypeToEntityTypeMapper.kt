/*
 * Maps each autocomplete type to the AutoCompleteVO subclass that its JSON is decoded into,
 * matching the Mapper shape that AutoCompleteTypeAdapter takes. The four keyword-like types share
 * AutoCompleteKeywordVO, and the three brand shop layouts share AutoCompleteBrandShopVO.
 */
package com.telvilia.mobile.domain.search.beforesearch.datasource.parser

import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteBrandShopVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteRecentKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteSectionHeaderVO
import com.telvilia.mobile.domain.search.util.Mapper

class AutoCompleteTypeToEntityTypeMapper : Mapper<AutoComplete.Type, Class<out AutoCompleteVO>?> {
    override fun map(source: AutoComplete.Type): Class<out AutoCompleteVO>? {
        // Any other type, UNKNOWN included, maps to null. For example, RECENT_KEYWORD gives
        // AutoCompleteRecentKeywordVO, while UNKNOWN gives null.
        return when (source) {
            AutoComplete.Type.KEYWORD, AutoComplete.Type.CATEGORY_LINK, AutoComplete.Type.EGIFT_LINK, AutoComplete.Type.TRAVEL ->
                AutoCompleteKeywordVO::class.java
            AutoComplete.Type.BRAND_SHOP_WITH_BUTTON, AutoComplete.Type.BRAND_SHOP_HORIZONTAL, AutoComplete.Type.BRAND_SHOP_VERTICAL ->
                AutoCompleteBrandShopVO::class.java
            AutoComplete.Type.SECTION_HEADER ->
                AutoCompleteSectionHeaderVO::class.java
            AutoComplete.Type.RECENT_KEYWORD ->
                AutoCompleteRecentKeywordVO::class.java
            else ->
                null
        }
    }
}
