/*
 * Binds product unit data to the RDS dynamic product unit view type, and @JvmOverloads lets Java
 * callers omit the id, which defaults to 0.
 */
package com.telvilia.mobile.common.dto.widget.legowidget

import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitDataVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class RdsProductUnitWidgetEntity @JvmOverloads constructor(id: Long = 0L) :
    DynamicProductUnitWidgetEntity<ProductUnitDataVO>(id) {

    override fun getCommonViewType(): CommonViewType = CommonViewType.RDS_DYNAMIC_PRODUCT_UNIT

}
