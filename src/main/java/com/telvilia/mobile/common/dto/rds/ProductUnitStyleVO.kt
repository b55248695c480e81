/*
 * Wraps a single required, mutable style set as a VO.
 */
package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.foundation.dto.VO

data class ProductUnitStyleVO(
        var styleSet: ProductUnitStyleSet
) : VO
