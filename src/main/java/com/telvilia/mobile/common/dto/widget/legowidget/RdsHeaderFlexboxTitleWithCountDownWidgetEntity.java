/*
 * Lego entity whose payload is a HeaderFlexboxTitleWithCountDownVO; it adds nothing to its base.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

public final class RdsHeaderFlexboxTitleWithCountDownWidgetEntity extends DefaultLegoWidgetEntity<HeaderFlexboxTitleWithCountDownVO> {
}
