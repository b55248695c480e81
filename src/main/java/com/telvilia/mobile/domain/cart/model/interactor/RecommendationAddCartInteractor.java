/*
 * Declares a generic add-to-cart contract whose only member is a Callback receiving the product
 * and a typed response.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

public interface RecommendationAddCartInteractor<T> {
    interface Callback<T> {
        void onRecommendationAdded(@NonNull ProductVitaminEntity product, @NonNull T response);
    }
}
