/*
 * Pairs an optional tag with a promotion timer and a separator colour, all defaulting to null.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.foundation.dto.VO

data class TimerTagVO(val tag: TagVO? = null, val timer: PromotionTimerVO? = null, val separatorColor: String? = null) : VO
