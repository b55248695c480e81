/*
 * Data for a first-purchase coupon used as cart header content, with rich-text title, prefix and
 * suffix, plus a timestamp, end button and icon.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO

/**
 * Every field defaults to null, so any part may be absent.
 */
data class CartFirstPurchaseCouponVO(
    val title: List<RichTextItemVO<*>>? = null,
    val prefix: List<RichTextItemVO<*>>? = null,
    val suffix: List<RichTextItemVO<*>>? = null,
    val timestamp: Long? = null,
    val endButton: TextButtonVO? = null,
    val icon: ImageVO? = null
) : HeaderContent()
