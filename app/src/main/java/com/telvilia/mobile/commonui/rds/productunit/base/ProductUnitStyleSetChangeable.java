/*
 * Contract for applying an IProductUnitStyleSet to an implementer, where the style set argument
 * may be null.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

import com.telvilia.mobile.common.dto.rds.IProductUnitStyleSet;

import org.jetbrains.annotations.Nullable;

public interface ProductUnitStyleSetChangeable {

    void applyProductUnitStyleSet(@Nullable IProductUnitStyleSet productUnitStyleSet);
}
