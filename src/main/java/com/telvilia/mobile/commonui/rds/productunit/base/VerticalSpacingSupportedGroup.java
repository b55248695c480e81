/*
 * Lets a group describe its vertical spacing: a non-null DividerSet for the top, plus optional top
 * and bottom overrides computed from the adjacent group and the data. @Px marks the override
 * values as pixels, while DividerSet holds dp.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

import androidx.annotation.Px;

import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO;
import com.telvilia.mobile.commonui.rds.productunit.DividerSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VerticalSpacingSupportedGroup {
    @NotNull
    DividerSet getTopDividerSet();

    @Px
    @Nullable
    Integer getSpecialTopDivider(@Nullable ProductUnitGroupHolder<?> adjacentUpGroup,
                                 @Nullable ProductUnitDataVO data);

    @Px
    @Nullable
    Integer getSpecialBottomDivider(@Nullable ProductUnitGroupHolder<?> adjacentDownGroup,
                                    @Nullable ProductUnitDataVO data);
}
