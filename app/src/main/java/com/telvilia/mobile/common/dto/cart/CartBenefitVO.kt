/*
 * Holds one cart benefit as plain data: a rich-text title, a list of dynamic components for its
 * content, and an optional integer field.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field is nullable and defaults to null, so the class can be built with no arguments.
 */
data class CartBenefitVO(
    val title: List<RichTextItemVO<*>>? = null,
    val contentList: List<DynamicComponentItemVO<*>>? = null,
    val messageBoxLeft: Int? = null
) : VO
