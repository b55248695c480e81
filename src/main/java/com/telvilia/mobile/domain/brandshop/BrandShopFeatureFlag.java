/*
 * Exposes a single shared instance through INSTANCE, and the private constructor blocks any other
 * instance.
 */
package com.telvilia.mobile.domain.brandshop;

import org.jetbrains.annotations.NotNull;

public final class BrandShopFeatureFlag {
    @NotNull
    public static final BrandShopFeatureFlag INSTANCE = new BrandShopFeatureFlag();

    private BrandShopFeatureFlag() {
    }
}
