/*
 * Carries one autocomplete result as an immutable value: the request id, the typed keyword, its
 * suggestion list and type, and optional past-viewed products, recent-keyword styling, hint,
 * suggested keywords, guided search and logging data.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.RecentKeywordExpandStyleVO
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO
import com.telvilia.mobile.domain.search.common.dto.PastViewedProductsEntity
import com.telvilia.mobile.foundation.dto.VO

/**
 * The first seven fields have no default, so every constructor call must pass them, even the
 * nullable recent-keyword style and view type; every field from expandData onward defaults to null
 * and may be left out.
 */
data class AutoCompleteResponseVO(
    val requestId: String,
    val autoCompletes: List<AutoCompleteVO>,
    val pastViewedProducts: PastViewedProductsEntity?,
    val keyword: String,

    val autoCompleteType: AutoComplete.Type,

    val recentKeywordStyle: AutoCompleteAttributeKeywordVO?,
    val recentKeywordViewType: String?,
    val expandData: RecentKeywordExpandStyleVO? = null,
    val hintKeyword: TextAttributeVO? = null,
    val suggestedKeywords: LinkGroupEntity? = null,
    val visualGuidedSearch: HorizontalVisualGuidedSearchEntity? = null,
    val weblog: AutoCompleteLoggingVO? = null,

    val popularityWeblog: AutoCompletePopularityLoggingVO? = null,

    val officialBrandShopExposureCase: String? = null,
    val brandId: String? = null
) : VO
