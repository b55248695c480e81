/*
 * Fixes the widget wrapper's entity type to MlpCarouseDataEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouseDataEntity;

public final class WrappedCarouseDataEntity extends MlpWrappedWidgetEntity<MlpCarouseDataEntity> {
}
