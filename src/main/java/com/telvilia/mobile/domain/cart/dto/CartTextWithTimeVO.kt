/*
 * Header content holding rich-text prefix and suffix lists plus an optional timestamp, all
 * nullable.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

data class CartTextWithTimeVO(val prefix: List<RichTextItemVO<*>>? = null, val suffix: List<RichTextItemVO<*>>? = null, val timestamp: Long? = null) : HeaderContent()
