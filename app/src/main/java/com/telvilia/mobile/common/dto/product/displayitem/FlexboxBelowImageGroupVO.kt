/*
 * Holds a flexbox layout with an optional impression tag key and value.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every argument is required, but either tag part may be null.
 */
data class FlexboxBelowImageGroupVO(
    val flexbox: FlexBoxVO,
    val unitImpressionTagKey: String?,
    val unitImpressionTagValue: String?
): VO
