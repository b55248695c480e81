/*
 * Carries optional timer, rich-text and logging data for one list row, and through
 * CommonListEntity tells the list which view type and logging data that row uses.
 */
package com.telvilia.mobile.domain.plp.dto.recommendation

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class FastDeliveryMessageBoxEntity(
    val promotionTimerInfo: PromotionTimerInfoVO? = null,
    val timerCondition: List<RichTextItemVO<*>>? = null,
    val deliveryInfo: List<RichTextItemVO<*>>? = null,
    val searchResult: List<RichTextItemVO<*>>? = null,
    val logging: LoggingVO? = null
) : CommonListEntity {

    override fun getCommonViewType(): CommonViewType = CommonViewType.FAST_DELIVERY_MESSAGE_BOX

    /**
     * Returns the constructor's logging value as is, so it is null when none was given.
     */
    override fun getLoggingVO(): LoggingVO? = logging
}
