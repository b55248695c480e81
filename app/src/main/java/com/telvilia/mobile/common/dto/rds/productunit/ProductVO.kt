/*
 * Carries one product sold-out flag, which defaults to false.
 */
package com.telvilia.mobile.common.dto.rds.productunit

import com.telvilia.mobile.foundation.dto.VO

data class ProductVO(
        val isSoldOut: Boolean = false
) : VO
