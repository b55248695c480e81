/*
 * Holds one product attribute as two optional rich-text lists, a name and a description, each null
 * when absent.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class ProductAttributeInfoVO(
    val nameTextExpression: List<RichTextItemVO<*>>? = null,
    val descTextExpression: List<RichTextItemVO<*>>? = null
) : VO
