/*
 * Pairs an optional component with an optional list of rich-text items of any payload type, and
 * both default to null.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class FolderButtonVO(
    val component: ComponentVO? = null,
    val textExpression: List<RichTextItemVO<*>>? = null) : VO
