/*
 * Makes a view through the style's viewCreator, then applies that same style to it before
 * returning it.
 */
package com.telvilia.mobile.commonui.rds.productunit

import android.content.Context

class ProductUnitFactory {
    companion object {
        fun create(context: Context, style: ProductUnitStyle): ProductUnitView {
            return style.viewCreator(context).apply {
                applyProductUnitStyle(style)
            }
        }
    }
}
