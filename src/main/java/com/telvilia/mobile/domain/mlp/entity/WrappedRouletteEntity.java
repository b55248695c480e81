/*
 * Typed wrapper that binds the shared wrapped-widget base to RouletteEntity.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.RouletteEntity;

public final class WrappedRouletteEntity extends MlpWrappedWidgetEntity<RouletteEntity> {}
