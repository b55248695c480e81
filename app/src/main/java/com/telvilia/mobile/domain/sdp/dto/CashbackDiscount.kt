/*
 * Carries a cashback rate and label as rich-text item lists plus optional background strings; all
 * fields default to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.DTO

data class CashbackDiscount (
    val rate: List<RichTextItemVO<*>>? = null,
    val label: List<RichTextItemVO<*>>? = null,
    val rateBackground: String? = null,
    val labelBackground: String? = null
) : DTO
