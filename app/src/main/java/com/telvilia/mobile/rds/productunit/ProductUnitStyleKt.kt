/*
 * Adds boolean shortcuts that test a product unit style's size and orientation.
 */
package com.telvilia.mobile.rds.productunit

val ProductUnitStyle.isSmall: Boolean get() =
    size == ProductUnitSize.SMALL

val ProductUnitStyle.isVertical: Boolean get() =
    orientation == ProductUnitOrientation.VERTICAL
