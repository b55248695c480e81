/*
 * Fixes the widget wrapper's entity type to AsyncWidgetEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.AsyncWidgetEntity;

public final class WrappedAsyncWidgetEntity extends MlpWrappedWidgetEntity<AsyncWidgetEntity> {

}
