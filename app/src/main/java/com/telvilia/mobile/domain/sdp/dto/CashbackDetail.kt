/*
 * Holds a cashback detail as a rich-text title and value, both optional.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.DTO

data class CashbackDetail(
    val title: List<RichTextItemVO<*>>? = null,
    val value: List<RichTextItemVO<*>>? = null
) : DTO
