/*
 * Bundles the optional display parts of one delivery option into a single immutable value that can
 * stand wherever a BaseItemDTO is expected, with rich text and flexbox layouts kept as received.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.widget.StyleVO

/**
 * Every property defaults to null, so a part left out and a part passed as null compare equal;
 * cashback can come both as a FlexBoxVO and as a UDynamicLayoutVO, and nothing here picks one.
 */
data class WowDeliveryOptionDTO(
    val deliveryBadge: ProductDetailImage? = null,
    val deliveryBadgeFlexbox: FlexBoxVO? = null,
    val deliveryBadgeFlexboxEnd: FlexBoxVO? = null,
    val deliveryDate: List<RichTextItemVO<*>>? = null,
    val deliveryTitle: List<RichTextItemVO<*>>? = null,
    val cutoffTime: List<RichTextItemVO<*>>? = null,
    val shippingFee: List<RichTextItemVO<*>>? = null,
    val countDown: CountDownInfo? = null,
    val bottomButton: ContainerButtonVO? = null,
    val cashbackFlexbox: FlexBoxVO? = null,
    val sduiCashbackFlexbox: UDynamicLayoutVO? = null,
    val style: StyleVO? = null
) : BaseItemDTO()
