/*
 * Mutable holder of a product id and an item id that serves as a request parameter for the ad
 * carousel.
 */
package com.telvilia.mobile.domain.cart.data.datasource.carousel;

import androidx.annotation.Keep;

/**
 * Stops code shrinking from removing or renaming the class and its members, so its fields keep
 * their names.
 */
@Keep
public final class AdCarouselRequestParam {
    private long productId;
    private long itemId;

    public AdCarouselRequestParam(long productId, long itemId) {
        this.productId = productId;
        this.itemId = itemId;
    }

    public final long getItemId() {
        return itemId;
    }

    public final long getProductId() {
        return productId;
    }

    public final void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public final void setProductId(long productId) {
        this.productId = productId;
    }
}
