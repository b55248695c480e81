package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO;
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO;
import com.telvilia.mobile.foundation.dto.VO;

/**
 * <pre>
 *     이미지 탭 컴포넌트
 * </pre>
 */
public final class ImageTabDynamicViewItemVO extends DynamicComponentItemVO<ImageTabVO> implements VO {
}
