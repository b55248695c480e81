package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.front.datamodel.common.definition.business.animation.text.AnimatedTextViewDynamicViewItemVO;
import com.telvilia.mobile.foundation.dto.VO;

/**
 * <pre>
 *     Animated Text View 기능 강화
 * </pre>
 */
public final class BusinessAnimatedTextViewDynamicViewItemVO extends AnimatedTextViewDynamicViewItemVO implements VO {
}
