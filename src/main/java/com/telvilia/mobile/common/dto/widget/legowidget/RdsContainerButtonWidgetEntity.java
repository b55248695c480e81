/*
 * Lego entity whose payload is a ContainerButtonVO; it adds nothing to its base.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO;

public final class RdsContainerButtonWidgetEntity extends DefaultLegoWidgetEntity<ContainerButtonVO> {
}
