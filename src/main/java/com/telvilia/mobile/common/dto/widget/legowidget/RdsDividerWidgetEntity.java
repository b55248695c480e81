/*
 * Lego entity whose payload is a DividerVO; it adds nothing to its base.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO;

public final class RdsDividerWidgetEntity extends DefaultLegoWidgetEntity<DividerVO> {
}
