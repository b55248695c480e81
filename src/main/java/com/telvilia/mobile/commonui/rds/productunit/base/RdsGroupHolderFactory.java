/*
 * Creates a group holder of type T for a Context, a style and a group type; every argument and the
 * result are marked non-null.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

import android.content.Context;

import com.telvilia.mobile.common.dto.rds.RdsGroupType;
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle;

import org.jetbrains.annotations.NotNull;

public interface RdsGroupHolderFactory<T extends ProductUnitGroupHolder<?>> {

    @NotNull
    T onCreateGroupHolder(@NotNull Context context, @NotNull ProductUnitStyle style, @NotNull RdsGroupType type);
}
