/*
 * Holds optional product unit data and layout info, both null by default, as RDS component data.
 */
package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.common.dto.rds.productunit.ProductUnitLayoutInfoVO

data class ProductUnitVO(
        var data: ProductUnitDataVO? = null,
        var layoutInfo: ProductUnitLayoutInfoVO? = null
) : RDSComponentDataVO
