/*
 * Typed wrapper that binds the shared wrapped-widget base to WidgetGroupEntity.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.WidgetGroupEntity;

public final class WrappedWidgetGroupEntity extends MlpWrappedWidgetEntity<WidgetGroupEntity> {}
