package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 로켓 & 해외 상품 팝업 정보
 **/
data class ProductPopupVO(
    val title: List<RichTextItemVO<*>>? = null,
    val description: List<RichTextItemVO<*>>? = null,
    val retailPurchaseButton: ContainerButtonVO? = null,
    val retailProducts: List<ProductItemInfo>? = null,
    val overseaPurchaseButton: ContainerButtonVO? = null,
    val overseaProducts: List<ProductItemInfo>? = null,
    val logging: LoggingVO? = null,
    val closeLogging: LoggingVO? = null,
) : VO
