/*
 * Lego entity whose payload is a ButtonVO; it adds nothing to its base.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO;

public final class RdsButtonWidgetEntity extends DefaultLegoWidgetEntity<ButtonVO> {
}
