/*
 * A measure that yields a pixel value as a float, given a Density.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention;

import org.jetbrains.annotations.NotNull;

public interface SizeUnit {
    float toPx_0zG8LIg(@NotNull Density density);
}
