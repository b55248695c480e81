/*
 * Immutable data for a price-drop filter option: text, an info-icon link and logging data, all
 * null by default, plus a checked flag defaulting to false.
 */
package com.telvilia.mobile.domain.plp.common.dto.customheaderfilter

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.foundation.dto.VO

data class PriceDropFilterVO(
    val text: List<RichTextItemVO<*>>? = null,
    val infoIcon: LinkVO? = null,
    val logging: LoggingVO? = null,
    val checked: Boolean = false
) : VO
