/*
 * Wraps promotion timer details as a dynamic component item, fixing the parent's payload type to
 * PromotionTimerInfoVO.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All three arguments default to null and are passed to the parent constructor in this order.
 */
class BusinessBorderTimerInfoDynamicViewItemVO(
        text: String? = null,
        promotionTimerInfo: PromotionTimerInfoVO? = null,
        subText: String? = null
) : DynamicComponentItemVO<PromotionTimerInfoVO>(
    text,
    promotionTimerInfo,
    subText
), VO
