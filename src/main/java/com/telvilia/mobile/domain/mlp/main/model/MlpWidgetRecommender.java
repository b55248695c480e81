/*
 * Contract that reacts to product clicks, with clear and onResume hooks and the optional view
 * state inherited from ViewStateProvider.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

import org.jetbrains.annotations.NotNull;

public interface MlpWidgetRecommender extends ViewStateProvider {

    void onProductClick(@NotNull final ProductVitaminEntity item);

    void clear();

    void onResume();
}
