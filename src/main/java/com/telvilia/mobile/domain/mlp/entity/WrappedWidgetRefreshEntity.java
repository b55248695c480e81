/*
 * Typed wrapper that binds the shared wrapped-widget base to WidgetRefreshEntity.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.WidgetRefreshEntity;

public final class WrappedWidgetRefreshEntity extends MlpWrappedWidgetEntity<WidgetRefreshEntity> {}
