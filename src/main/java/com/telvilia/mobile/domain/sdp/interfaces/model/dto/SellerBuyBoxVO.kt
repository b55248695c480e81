/*
 * Data holder that pairs optional rich-text title and description lists with a see-more button,
 * logging data and a target section string.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All five properties default to null, so an instance built with no arguments is valid and readers
 * must null-check each property.
 */
data class SellerBuyBoxVO(
    val title: List<RichTextItemVO<*>>? = null,
    val description: List<RichTextItemVO<*>>? = null,
    val seeMore: TextButtonVO? = null,
    val logging: LoggingVO? = null,
    val targetSection : String? = null
) : VO
