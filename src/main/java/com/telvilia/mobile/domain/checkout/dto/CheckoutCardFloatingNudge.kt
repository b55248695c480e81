/*
 * Holds rich text items, an optional target section id and a scroll position.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutCardFloatingNudge(
    val textExpression: List<RichTextItemVO<*>>? = null,
    val targetSectionId: String? = null,
    val scrollPosition: Int = -1,
) : VO
