/*
 * Contract to apply a ProductUnitStyle and to read the current one, with both marked non-null.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle;

import org.jetbrains.annotations.NotNull;

public interface ProductUnitStyleChangeable {
    void applyProductUnitStyle(@NotNull ProductUnitStyle productUnitStyle);

    @NotNull
    ProductUnitStyle getProductUnitStyle();
}
