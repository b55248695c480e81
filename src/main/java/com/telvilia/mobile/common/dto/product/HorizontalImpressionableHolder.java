/*
 * Contract for an object holding one nullable child impressionable that also supplies logging
 * data.
 */
package com.telvilia.mobile.common.dto.product;

import org.jetbrains.annotations.Nullable;

public interface HorizontalImpressionableHolder {
    @Nullable
    HorizontalImpressionableWithLogging getChildImpressionable();

    void setChildImpressionable(@Nullable HorizontalImpressionableWithLogging childImpressionable);
}
