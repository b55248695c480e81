/*
 * Mutable value object carrying title text attributes, a list of common list entities,
 * string-keyed badge images and API info; every property defaults to null, so readers must
 * null-check each one.
 */
package com.telvilia.mobile.domain.wish.common.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class WishSimilarVO(
        var title: List<TextAttributeVO>? = null,
        var entityList: List<CommonListEntity>? = null,
        var badgeImages: Map<String, ImageVO>? = null,
        var apiInfo: WishApiInfo? = null
) : VO
