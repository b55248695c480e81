/*
 * Groups a rich-text title, an arrow, WowPreviewDiscountItemVO rows, a container button and two
 * logging entries.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property defaults to null, so a bare WowPreviewDiscountVO() is valid and named arguments
 * can set any subset.
 */
data class WowPreviewDiscountVO(val title: List<RichTextItemVO<*>>? = null,
                                val arrow: ArrowInfo? = null,
                                val content: List<WowPreviewDiscountItemVO>? = null,
                                val containerButton: ContainerButtonVO? = null,
                                val arrowLogging: LoggingVO? = null,
                                val logging: LoggingVO? = null) : VO
