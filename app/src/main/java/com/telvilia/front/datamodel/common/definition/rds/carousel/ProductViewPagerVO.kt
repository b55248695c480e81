/*
 * Carries the settings of a product view pager, with the same unit style, width and template
 * fields as ProductListVO and no logic.
 */
package com.telvilia.front.datamodel.common.definition.rds.carousel

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import java.io.Serializable

open class ProductViewPagerVO(

    var viewPagerStyle: String? = null,
    var indicatorStyle: String? = null,
    var productUnitStyle: String? = null,
    var productUnitWidthValue: Int = 0,
    var productUnitTemplate: LegoPieceVO<*>? = null,

    ) : Serializable
