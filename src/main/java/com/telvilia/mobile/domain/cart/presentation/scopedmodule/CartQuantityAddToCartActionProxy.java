/*
 * Proxy with one action that adds to the cart from a similar-item recommendation widget's quantity
 * add-to-cart value object.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule;

import com.telvilia.mobile.common.dto.cart.SimilarItemRecommendationWidgetQATCVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface CartQuantityAddToCartActionProxy extends ScopedModule.Proxy {
    void addToCart(@NotNull SimilarItemRecommendationWidgetQATCVO vo);
}
