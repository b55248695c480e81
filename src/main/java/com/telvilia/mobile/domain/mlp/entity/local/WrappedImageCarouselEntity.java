/*
 * Empty final subclass that fixes MlpWrappedWidgetEntity's type parameter to
 * MlpProductThumbnailCarouselEntity.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

import com.telvilia.mobile.domain.mlp.entity.MlpWrappedWidgetEntity;

public final class WrappedImageCarouselEntity extends MlpWrappedWidgetEntity<MlpProductThumbnailCarouselEntity> {
}
