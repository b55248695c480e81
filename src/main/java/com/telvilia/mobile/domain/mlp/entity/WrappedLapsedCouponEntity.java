/*
 * Fixes the widget wrapper's entity type to LapsedCouponEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.LapsedCouponEntity;

public final class WrappedLapsedCouponEntity extends MlpWrappedWidgetEntity<LapsedCouponEntity> {

}
