/*
 * Wraps an optional rich text list as one value; @JvmOverloads gives Java callers a no-argument
 * constructor.
 */
package com.telvilia.mobile.common.dto.messageboxnudging

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class NudgingCouponText @JvmOverloads constructor(
        val text: List<RichTextItemVO<*>>? = null
) : VO
