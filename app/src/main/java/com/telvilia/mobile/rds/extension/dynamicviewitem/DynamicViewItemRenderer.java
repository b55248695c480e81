/*
 * Creates a view of type T_VIEW for a given Android Context.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface DynamicViewItemRenderer<T_VIEW> {
    T_VIEW onCreateView(@NotNull Context context);
}
