/*
 * Fixes the widget wrapper's entity type to HeaderWrapperEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.HeaderWrapperEntity;

public final class WrappedHeaderWrapperEntity extends MlpWrappedWidgetEntity<HeaderWrapperEntity> {
}
