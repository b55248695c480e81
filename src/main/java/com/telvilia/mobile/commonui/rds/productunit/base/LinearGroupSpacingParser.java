/*
 * Applies top spacing to the non-null lower group of an adjacent pair, given the possibly null
 * upper group and data; the style methods are inherited.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LinearGroupSpacingParser extends ProductUnitStyleChangeable {
    void applyItemTopSpacing(@NotNull ProductUnitGroupHolder<?> adjacentDownGroup, @Nullable ProductUnitGroupHolder<?> adjacentUpGroup, @Nullable ProductUnitDataVO data);
}
