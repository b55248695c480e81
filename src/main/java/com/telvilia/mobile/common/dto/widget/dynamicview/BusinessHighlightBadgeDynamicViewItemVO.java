package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * <pre>
 *     Highlight Badge 기능 강화
 * </pre>
 */
public final class BusinessHighlightBadgeDynamicViewItemVO extends HighlightBadgeDynamicViewItemVO implements VO {
}
