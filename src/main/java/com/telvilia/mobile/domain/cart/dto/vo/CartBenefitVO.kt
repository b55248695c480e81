/*
 * One benefit entry: a rich-text title, dynamic component content and messageBoxLeft, all nullable
 * and defaulting to null.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class CartBenefitVO(
    val title: List<RichTextItemVO<*>>? = null,
    val contentList: List<DynamicComponentItemVO<*>>? = null,
    val messageBoxLeft: Int? = null
) : VO
