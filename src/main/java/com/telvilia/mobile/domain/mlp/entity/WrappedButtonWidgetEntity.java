/*
 * Fixes the widget wrapper's entity type to ButtonWidgetEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.ButtonWidgetEntity;

public final class WrappedButtonWidgetEntity extends MlpWrappedWidgetEntity<ButtonWidgetEntity> {

}
