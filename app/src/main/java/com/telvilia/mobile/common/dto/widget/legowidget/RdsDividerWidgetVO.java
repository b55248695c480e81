/*
 * Lego widget value object whose payload is a DividerVO, tagged with the VO marker interface.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO;
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO;
import com.telvilia.mobile.foundation.dto.VO;

public final class RdsDividerWidgetVO extends LegoWidgetVO<DividerVO> implements VO {
}
