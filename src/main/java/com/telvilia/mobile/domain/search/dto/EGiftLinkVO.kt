/*
 * Bundles a thumbnail, breadcrumb attributes, link text and URL, and category id and name; each
 * field defaults to an empty value and none is nullable.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class EGiftLinkVO(
    val thumbnail: ImageVO = ImageVO(),
    val breadcrumb: List<TextAttributeVO> = emptyList(),
    val linkText: String = "",
    val linkUrl: String = "",
    val categoryId: String = "",
    val categoryName: String = "",
) :
    VO
