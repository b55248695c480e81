/*
 * Describes one selectable promotion stamp. Every field has a default, so partial data still
 * builds an object. vendorItemId, isChecked and discountAmount are var and can change after
 * creation.
 */
package com.telvilia.mobile.domain.sdp.crmm.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class CRMMCategoryDTO(
        val promotionId: String = "",
        var vendorItemId: String = "",
        val name: List<TextAttributeVO> = emptyList(),
        val thumbnail: ImageVO = ImageVO(),
        var isChecked: Boolean = false,
        var discountAmount: Long = 0L,
        val logging: LoggingVO = LoggingVO()
) : VO
