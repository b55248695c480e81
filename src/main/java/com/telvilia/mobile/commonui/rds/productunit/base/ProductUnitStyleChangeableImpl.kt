/*
 * Holds a style that starts as null; getProductUnitStyle returns HORIZONTAL_LARGE until
 * applyProductUnitStyle stores a value, and after that it returns the last value applied.
 */
package com.telvilia.mobile.commonui.rds.productunit.base

import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle

class ProductUnitStyleChangeableImpl : ProductUnitStyleChangeable {
    private var productUnitStyle: ProductUnitStyle? = null

    override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) {
        this.productUnitStyle = productUnitStyle
    }

    override fun getProductUnitStyle(): ProductUnitStyle {
        return productUnitStyle ?: ProductUnitStyle.HORIZONTAL_LARGE
    }
}
