/*
 * Lego entity whose payload is a MessageBoxVO; it adds nothing to its base.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;

public final class RdsMessageBoxWidgetEntity extends DefaultLegoWidgetEntity<MessageBoxVO> {
}
