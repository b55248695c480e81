/*
 * Pairs a title badge with a text badge, and either one may be null.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.foundation.dto.VO

data class PriceDetailVO(val title: BadgeVO?,
                         val text: BadgeVO?) : VO
