/*
 * Holds a nullable maximum item height that callers can read and replace.
 */
package com.telvilia.mobile.common.dto.modularwidget;

import org.jetbrains.annotations.Nullable;

public interface PreMeasureData {
    @Nullable
    Integer getMaxItemHeight();

    void setMaxItemHeight(@Nullable Integer maxItemHeight);
}
