/*
 * Tells whether a widget's metadata marks it as a product-unit widget.
 */
package com.telvilia.mobile.domain.search.util

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity

fun UWidgetVO.hasProductUnitWidget(): Boolean {
    // A missing map, a missing key or a non-String value gives null, which compares unequal; the
    // match is case-sensitive.
    return (this.metadata?.get("widgetType") as? String).equals("PRODUCT_UNIT")
}

fun UWidgetEntity.hasProductUnitWidget(): Boolean {
    // An entity without a widget gives false.
    return widget?.hasProductUnitWidget() ?: false
}
