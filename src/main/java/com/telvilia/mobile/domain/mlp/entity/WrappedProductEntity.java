/*
 * Fixes the widget wrapper's entity type to ProductEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.product.ProductEntity;

public final class WrappedProductEntity extends MlpWrappedWidgetEntity<ProductEntity> {

}
