/*
 * Groups the ordered items of a merged order with an optional divider flag and a styled see-more
 * link, carrying that link's click event and the bottom sheet content it leads to.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

data class MergedOrderItemInfo(
    val orderedItemInfos : List<OrderedItemInfo>? = null,
    val divider : Boolean? = null,
    val seeMoreLink : List<TextAttributeVO>? = null,
    val seeMoreClickLogging : EventModel? = null,
    val bottomSheetInfo : MergedOrderBottomSheetInfo? = null,
) : VO
