/*
 * Contract for objects that supply a DynamicCommonListKey declared non-null.
 */
package com.telvilia.mobile.common.dto.uwidget;

import com.telvilia.mobile.common.dto.DynamicCommonListKey;

import org.jetbrains.annotations.NotNull;

public interface UWidgetEntityDelegate {
    @NotNull
    DynamicCommonListKey getDynamicCommonListKey();
}
