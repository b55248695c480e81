/*
 * Fixes the widget wrapper's entity type to CouponTicketEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.CouponTicketEntity;

public final class WrappedCouponTicketEntity extends MlpWrappedWidgetEntity<CouponTicketEntity> {
}
