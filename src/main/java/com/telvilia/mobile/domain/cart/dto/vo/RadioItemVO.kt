/*
 * Holds one radio option: a rich-text description, a selection flag and action buttons (both
 * mutable after construction), plus logging data.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class RadioItemVO(
        val description: List<RichTextItemVO<*>>? = null,
        var selected: Boolean? = false,
        var buttons: List<ActionButton>? = null,
        val logging: LoggingVO? = null
) : VO
