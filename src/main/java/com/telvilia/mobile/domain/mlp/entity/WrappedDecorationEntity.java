/*
 * Fixes the widget wrapper's entity type to MlpDecorationEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.domain.mlp.interfaces.entity.MlpDecorationEntity;

public final class WrappedDecorationEntity extends MlpWrappedWidgetEntity<MlpDecorationEntity> {

}
