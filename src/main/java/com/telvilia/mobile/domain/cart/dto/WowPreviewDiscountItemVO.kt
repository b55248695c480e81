/*
 * Immutable title and description, each a rich-text item list that defaults to null.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class WowPreviewDiscountItemVO(val title: List<RichTextItemVO<*>>? = null, val description: List<RichTextItemVO<*>>? = null): VO
