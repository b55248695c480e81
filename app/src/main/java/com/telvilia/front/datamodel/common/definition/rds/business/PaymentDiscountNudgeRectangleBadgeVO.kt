/*
 * Serializable badge data with an optional rich-text list and a color string, both null by
 * default.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

open class PaymentDiscountNudgeRectangleBadgeVO(
    var textExpression: List<RichTextItemVO<*>>? = null,
    var backgroundColor: String? = null
): Serializable
