/*
 * Wraps one carousel item's flexbox layout; null when the item has none.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

data class FlexboxCarouselItemVO(
    val flexbox  : FlexBoxVO? = null
) : VO
