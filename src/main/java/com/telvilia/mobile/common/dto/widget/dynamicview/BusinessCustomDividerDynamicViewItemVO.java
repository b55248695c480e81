package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * <pre>
 *     Divider 기능 강화
 * </pre>
 */
public final class BusinessCustomDividerDynamicViewItemVO extends CustomDividerDynamicViewItemVO implements VO {
}
