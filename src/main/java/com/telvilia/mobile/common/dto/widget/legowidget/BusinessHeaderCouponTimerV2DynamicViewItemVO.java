/*
 * Dynamic component item whose payload is a HeaderCouponTimerV2VO, tagged with the VO marker
 * interface.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO;
import com.telvilia.mobile.foundation.dto.VO;

public final class BusinessHeaderCouponTimerV2DynamicViewItemVO extends DynamicComponentItemVO<HeaderCouponTimerV2VO> implements VO {
}
