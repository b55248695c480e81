/*
 * Lego widget value object with an untyped Object payload, tagged with the VO marker interface.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO;
import com.telvilia.mobile.foundation.dto.VO;

public final class DefaultLegoWidgetVO extends LegoWidgetVO<Object> implements VO {
}
