package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * <pre>
 *      lottie 애니메이션 기능 강화
 * </pre>
 */
public final class BusinessLottieAnimationDynamicViewItemVO extends LottieAnimationDynamicViewItemVO implements VO {
}
