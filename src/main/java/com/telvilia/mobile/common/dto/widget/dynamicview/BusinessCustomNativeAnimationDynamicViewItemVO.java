package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * <pre>
 * 애니메이션 기능 강화
 * </pre>
 */
public final class BusinessCustomNativeAnimationDynamicViewItemVO extends CustomNativeAnimationDynamicViewItemVO implements VO {
}
