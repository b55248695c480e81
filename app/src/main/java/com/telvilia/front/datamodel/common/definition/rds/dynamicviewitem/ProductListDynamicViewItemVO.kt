/*
 * Fixes the payload of a dynamic component item to PredefinedProductListVO and forwards all six
 * constructor values unchanged to DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.PredefinedProductListVO
import java.io.Serializable

/**
 * Each parameter defaults to null, so an instance built with no arguments carries no product list
 * and no styling, exposure or layout values.
 */
open class ProductListDynamicViewItemVO(
    type: String? = null,
    data: PredefinedProductListVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<PredefinedProductListVO>(
    type,
    data,
    id,
    style,
    exposureStrategy,
    layoutParams
),
    Serializable
