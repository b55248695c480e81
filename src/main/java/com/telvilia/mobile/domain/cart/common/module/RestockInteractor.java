/*
 * Declares a restock request for a product entity, with completion reported by handing an entity
 * to Callback.onRestocked.
 */
package com.telvilia.mobile.domain.cart.common.module;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

/**
 * Handle product restock request
 */
public interface RestockInteractor {

    void requestRestock(ProductVitaminEntity productVitaminEntity, Callback callback);

    interface Callback {
        void onRestocked(ProductVitaminEntity productVitaminEntity);
    }
}
