/*
 * Lego entity whose payload is an RdsImageHeaderVO; it adds nothing to its base.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.carousel.RdsImageHeaderVO;

public final class RdsImageHeaderWidgetEntity extends DefaultLegoWidgetEntity<RdsImageHeaderVO> {
}
