/*
 * Fixes the widget wrapper's entity type to PinGroupEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.PinGroupEntity;

public final class WrappedPinGroupEntity extends MlpWrappedWidgetEntity<PinGroupEntity> {

}
