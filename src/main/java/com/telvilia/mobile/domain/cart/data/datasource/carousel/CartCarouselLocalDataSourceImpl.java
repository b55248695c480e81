/*
 * Keeps the carousel manager in a plain field: the getter returns whatever the last setter call
 * stored, or null before any call.
 */
package com.telvilia.mobile.domain.cart.data.datasource.carousel;

import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager;

import org.jetbrains.annotations.Nullable;

public final class CartCarouselLocalDataSourceImpl implements CartCarouselLocalDataSource {

    private CarouselManager carouselManager;

    @Nullable
    @Override
    public CarouselManager getCarouselManager() {
        return carouselManager;
    }

    @Override
    public void setCarouselManager(@Nullable CarouselManager carouselManager) {
        // Overwrites any previous manager; passing null clears it.
        this.carouselManager = carouselManager;
    }
}
