/*
 * Fixes the widget wrapper's entity type to MlpDynamicBannerEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.MlpDynamicBannerEntity;

public final class WrappedDynamicBannerEntity extends MlpWrappedWidgetEntity<MlpDynamicBannerEntity> {

}
