package com.telvilia.mobile.rds.productunit

/**
 * The product unit's visual style: its orientation and size.
 */
enum class ProductUnitStyle(
    val orientation: ProductUnitOrientation,
    val size: ProductUnitSize
) {
    VERTICAL_SMALL(ProductUnitOrientation.VERTICAL, ProductUnitSize.SMALL),
    VERTICAL_MEDIUM(ProductUnitOrientation.VERTICAL, ProductUnitSize.MEDIUM),
    VERTICAL_LARGE(ProductUnitOrientation.VERTICAL, ProductUnitSize.LARGE),
    HORIZONTAL_SMALL(ProductUnitOrientation.HORIZONTAL, ProductUnitSize.SMALL),
    HORIZONTAL_MEDIUM(ProductUnitOrientation.HORIZONTAL, ProductUnitSize.MEDIUM),
    HORIZONTAL_LARGE(ProductUnitOrientation.HORIZONTAL, ProductUnitSize.LARGE);

    companion object {
        /**
         * The style named exactly so; null for an unknown or null name.
         */
        fun findByName(name: String?): ProductUnitStyle? = values().find { it.name == name }
    }
}
