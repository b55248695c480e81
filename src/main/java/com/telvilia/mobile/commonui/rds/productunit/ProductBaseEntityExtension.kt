package com.telvilia.mobile.commonui.rds.productunit

import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitVO

/**
 * The product unit an entity carries; only a ProductVitaminEntity holds one.
 */
val ProductBaseEntity.productUnit: ProductUnitVO?
    get() = (this as? ProductVitaminEntity)?.productUnitData
