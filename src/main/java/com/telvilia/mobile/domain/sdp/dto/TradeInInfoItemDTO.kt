package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * SDP 교체 구매 안내.
 *
 */
internal data class TradeInInfoItemDTO(
    val icon: ProductDetailImage? = null,
    val title: List<TextAttributeVO>? = null,
    val subTitle: List<TextAttributeVO>? = null,
    val seeMore: TextButtonInfo? = null,
    val style: StyleVO? = null,
    val action: ActionInfo? = null
) :
    BaseItemDTO()
