/*
 * Holds one benefit's title, discount amount, minimum order price and receive status as mutable,
 * nullable fields that all default to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class BenefitData(
    var title: List<TextAttributeVO>? = null,
    var discountAmount: List<RichTextItemVO<*>>? = null,
    var orderPriceMin: List<TextAttributeVO>? = null,
    var receiveStatus: Boolean? = null
) : DTO
