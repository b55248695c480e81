/*
 * Fixes the widget wrapper's entity type to BannerEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.BannerEntity;

public final class WrappedBannerEntity extends MlpWrappedWidgetEntity<BannerEntity> {

}
