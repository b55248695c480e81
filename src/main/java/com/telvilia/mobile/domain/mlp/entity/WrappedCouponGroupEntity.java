/*
 * Fixes the widget wrapper's entity type to CouponGroupEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.CouponGroupEntity;

public final class WrappedCouponGroupEntity extends MlpWrappedWidgetEntity<CouponGroupEntity> {

}
