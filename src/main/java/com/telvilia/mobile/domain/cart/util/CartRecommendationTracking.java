/*
 * Callbacks that report a cart recommendation list's impression, item clicks, see-more clicks and
 * add-to-cart actions; item events also pass the product entity and its position.
 */
package com.telvilia.mobile.domain.cart.util;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.domain.cart.model.CartRecommendationModel;

public interface CartRecommendationTracking {

    void trackImpression(CartRecommendationModel model);

    void trackItemClick(CartRecommendationModel model, ProductVitaminEntity entity, int position);

    void trackSeeMoreClick(CartRecommendationModel model);

    void trackAddToCart(CartRecommendationModel model, ProductVitaminEntity entity, int position);
}
