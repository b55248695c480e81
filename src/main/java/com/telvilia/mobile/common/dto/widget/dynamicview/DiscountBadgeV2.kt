/*
 * Holds the optional data for a discount badge: a pricing discount, descriptive text attributes,
 * an opacity, a logging payload, an action and rich-text items.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property has a default, so a no-argument instance is valid; alpha starts at 1f but may be
 * passed as null, and the three var properties can be reassigned later while still counting in
 * equals and hashCode.
 */
data class DiscountBadgeV2(val discount: PricingDiscountInfoVO? = null,
                           val discountDesc: List<TextAttributeVO>? = null,
                           val alpha: Float? = 1f,
                           var logging: Any? = null,
                           var action: ActionVO<*>? = null,
                           var textExpression: List<RichTextItemVO<*>>? = null) : VO
