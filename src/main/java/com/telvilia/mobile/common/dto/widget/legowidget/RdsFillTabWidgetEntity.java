/*
 * Lego entity whose payload is a FillTabVO; it adds nothing to its base.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO;

public final class RdsFillTabWidgetEntity extends DefaultLegoWidgetEntity<FillTabVO> {
}
