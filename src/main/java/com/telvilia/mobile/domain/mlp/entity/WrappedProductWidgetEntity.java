/*
 * Fixes the widget wrapper's entity type to ProductWidgetEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity;

public final class WrappedProductWidgetEntity extends MlpWrappedWidgetEntity<ProductWidgetEntity> {

}
