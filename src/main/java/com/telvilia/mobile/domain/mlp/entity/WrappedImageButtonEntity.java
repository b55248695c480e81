/*
 * Fixes the widget wrapper's entity type to MlpImageButtonEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.domain.mlp.interfaces.entity.MlpImageButtonEntity;

public final class WrappedImageButtonEntity extends MlpWrappedWidgetEntity<MlpImageButtonEntity> {
}
