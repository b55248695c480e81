/*
 * Fixes the widget wrapper's entity type to MlpSchemeInfoEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.MlpSchemeInfoEntity;

public final class WrappedMlpSchemeInfoEntity extends MlpWrappedWidgetEntity<MlpSchemeInfoEntity> {
}
