/*
 * Empty final subclass that fixes MlpWrappedWidgetEntity's type parameter to
 * MlpProductDetailInfoEntity.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

import com.telvilia.mobile.domain.mlp.entity.MlpWrappedWidgetEntity;

public final class WrappedProductDetailInfoEntity extends MlpWrappedWidgetEntity<MlpProductDetailInfoEntity> {
}
