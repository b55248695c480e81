/*
 * Holds one curation block: an optional styled title, an icon and a list of recommended keyword
 * lists, all nullable and assigned after construction.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

class CavenueCurationKeywords : VO {
    var title: List<TextAttributeVO>? = null
    var icon: ImageVO? = null
    var keywords: List<RecommendedKeywordListVO>? = null
}
