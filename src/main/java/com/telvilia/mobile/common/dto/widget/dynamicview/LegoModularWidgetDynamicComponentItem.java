package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;

/**
 * <pre>
 *     Lego 의 모듈러 위젯 구현을 위한 VO
 * </pre>
 *
 */
public final class LegoModularWidgetDynamicComponentItem extends DynamicComponentItemVO<ModularWidgetEntity> {
}
