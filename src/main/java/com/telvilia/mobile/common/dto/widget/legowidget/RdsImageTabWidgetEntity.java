/*
 * Lego entity whose payload is an ImageTabVO; it adds nothing to its base.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO;

public final class RdsImageTabWidgetEntity extends DefaultLegoWidgetEntity<ImageTabVO> {
}
