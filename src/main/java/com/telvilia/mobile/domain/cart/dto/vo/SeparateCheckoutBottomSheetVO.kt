/*
 * Groups a rich-text title and description, separate checkout options and exposure logging for one
 * bottom sheet.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null; star projection lets lists hold rich text items of any type
 * argument.
 */
data class SeparateCheckoutBottomSheetVO(
        val title: List<RichTextItemVO<*>>? = null,
        val description: List<RichTextItemVO<*>>? = null,
        val separateCheckoutOptions: List<SeparateCheckoutOption>? = null,
        val exposureLogging: LoggingVO? = null
) : VO
