/*
 * Lego entity with a FillTabVO payload; it is a separate type from RdsFillTabWidgetEntity, which
 * has the same payload.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO;

public final class RdsFixedFillTabWidgetEntity extends DefaultLegoWidgetEntity<FillTabVO> {
}
