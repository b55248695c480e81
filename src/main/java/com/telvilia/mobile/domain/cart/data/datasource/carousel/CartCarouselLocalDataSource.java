/*
 * Contract for a local slot that holds one carousel manager for the cart; both the value read and
 * the value written may be null.
 */
package com.telvilia.mobile.domain.cart.data.datasource.carousel;

import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager;
import com.telvilia.mobile.foundation.arch.DataSource;

import org.jetbrains.annotations.Nullable;

public interface CartCarouselLocalDataSource extends DataSource {

    @Nullable
    CarouselManager getCarouselManager();

    void setCarouselManager(@Nullable CarouselManager carouselManager);
}
