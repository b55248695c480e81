/*
 * Lego entity whose payload is a HeaderCouponTimerV2VO; it adds nothing to its base.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

public final class RdsHeaderCouponTimerV2WidgetEntity extends DefaultLegoWidgetEntity<HeaderCouponTimerV2VO> {
}
