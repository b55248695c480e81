/*
 * Fixes the widget wrapper's entity type to ProductVitaminEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

public final class WrappedProductVitaminEntity extends MlpWrappedWidgetEntity<ProductVitaminEntity> {
}
