/*
 * Fixes the widget wrapper's entity type to DynamicTextTabEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity;

public final class WrappedDynamicTextTabEntity extends MlpWrappedWidgetEntity<DynamicTextTabEntity> {
}
