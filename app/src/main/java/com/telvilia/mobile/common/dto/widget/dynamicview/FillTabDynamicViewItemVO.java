package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO;
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO;
import com.telvilia.mobile.foundation.dto.VO;

/**
 * <pre>
 *     Fill 탭 컴포넌트
 * </pre>
 */
public final class FillTabDynamicViewItemVO extends DynamicComponentItemVO<FillTabVO> implements VO {
}
