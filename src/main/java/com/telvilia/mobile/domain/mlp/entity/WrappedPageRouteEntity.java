/*
 * Fixes the widget wrapper's entity type to MlpPageRouteEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.MlpPageRouteEntity;

public final class WrappedPageRouteEntity extends MlpWrappedWidgetEntity<MlpPageRouteEntity> {

}
