/*
 * Turns a loaded resource of type R into non-null ResourceDimensions.
 */
package com.telvilia.mobile.image.logging;

import org.jetbrains.annotations.NotNull;

public interface ResourceDimensionsExtractor<R> {
    @NotNull
    ResourceDimensions extract(R resource);
}
