/*
 * Wraps the cart reminder rich text, which defaults to null, so an instance may carry no text.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class CartReminderInfoVO (
    val textExpression : List<RichTextItemVO<*>>? = null
): Serializable, VO
