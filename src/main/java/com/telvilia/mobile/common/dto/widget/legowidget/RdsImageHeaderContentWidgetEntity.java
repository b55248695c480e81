/*
 * Lego entity whose payload is an RdsImageHeaderContentVO; it adds nothing to its base.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.carousel.RdsImageHeaderContentVO;

public final class RdsImageHeaderContentWidgetEntity extends DefaultLegoWidgetEntity<RdsImageHeaderContentVO> {
}
