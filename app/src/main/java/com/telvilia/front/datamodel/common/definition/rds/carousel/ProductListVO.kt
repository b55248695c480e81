/*
 * Carries the layout settings of a product list as plain mutable properties with no logic, so any
 * checks on their values belong to the code that reads them.
 */
package com.telvilia.front.datamodel.common.definition.rds.carousel

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import java.io.Serializable

/**
 * horizontalSpacing and rowGap default to 12, but verticalSpacing, columnGap and
 * horizontalEdgePadding default to -1; Java serialization also needs any value stored in logging
 * to be serializable.
 */
open class ProductListVO(
    var rowCount: Int = 0,
    var divider: String? = null,

    var seeMoreItem: SeeMoreItemVO? = null,

    var productUnitTemplate: LegoPieceVO<*>? = null,

    var productUnitStyle: String? = null,
    var productUnitWidthStyle: String? = null,
    var productUnitHorizontalAmount: Float = 0.0f,
    var productUnitWidthValue: Int = 0,

    var productUnitHeightStyle: String? = null,

    var productListBorderStyle: String? = null,

    var layoutOrientation: String? = null,

    var horizontalSpacing: Int = 12,

    var verticalSpacing: Int = -1,

    var logging: Any? = null,

    var rowGap: Int = 12,

    var columnGap: Int = -1,

    var horizontalEdgePadding: Int = -1,
    var columnCount: Int = 0,
    var foldedRowCount: Int = 0,
    var productListStyle: String? = null,

) : Serializable
