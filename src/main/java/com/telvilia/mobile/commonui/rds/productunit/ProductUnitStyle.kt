/*
 * Ties each product unit style to an orientation, a size and a factory that builds its view from a
 * Context; callers pick a style, possibly by name through fromValue, then call viewCreator.
 */
package com.telvilia.mobile.commonui.rds.productunit

import android.content.Context
import androidx.annotation.Keep
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.dto.rds.base.ProductUnitSize
import com.telvilia.mobile.commonui.rds.productunit.layout.ProductUnitHorizontalLargeView
import com.telvilia.mobile.commonui.rds.productunit.layout.ProductUnitPinnedItemHorizontalLargeView
import com.telvilia.mobile.commonui.rds.productunit.layout.ProductUnitVerticalLargeView
import com.telvilia.mobile.commonui.rds.productunit.layout.ProductUnitVerticalMediumView

/**
 * Product Unit Visual Style
 * 상품단위 Style 정의
 */
@Keep
enum class ProductUnitStyle(
    val orientation: ProductUnitOrientation,
    val size: ProductUnitSize,
    val viewCreator: (Context) -> ProductUnitView
) {
    /**
     * Each viewCreator call builds a new view instance rather than reusing one.
     */
    VERTICAL_LARGE(ProductUnitOrientation.VERTICAL, ProductUnitSize.LARGE, { ProductUnitVerticalLargeView(it) }),
    VERTICAL_MEDIUM(ProductUnitOrientation.VERTICAL, ProductUnitSize.MEDIUM, { ProductUnitVerticalMediumView(it) }),
    HORIZONTAL_LARGE(ProductUnitOrientation.HORIZONTAL, ProductUnitSize.LARGE, { ProductUnitHorizontalLargeView(it) }),
    /**
     * Same orientation and size as HORIZONTAL_LARGE; only the view class differs, so those two
     * fields cannot tell these styles apart.
     */
    HORIZONTAL_LARGE_WITH_PIN_ITEM(ProductUnitOrientation.HORIZONTAL, ProductUnitSize.LARGE, { ProductUnitPinnedItemHorizontalLargeView(it) });

    /**
     * For example, "VERTICAL_MEDIUM" finds VERTICAL_MEDIUM, while "vertical_medium" returns null.
     */
    companion object {
        /**
         * The style named exactly so; null for a name that matches none.
         */
        fun fromValue(value: String): ProductUnitStyle? = values().find { it.name == value }
    }
}
