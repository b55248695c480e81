/*
 * Header row content for a countdown: rich text plus a finish timestamp in milliseconds or
 * seconds, reported as the NO_MINIMUM_SPEND_COUNT_DOWN row type.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO

data class CartNoMinimumSpendCountDown(
    val textExpression: List<RichTextItemVO<*>>? = null,

    val finishTimeStamp: Long,

    val timeTextIndex: Int = -1,
    val timeFormat: String? = null,

    val bypassLogging: LoggingVO? = null
) : HeaderContent() {

    override fun getType(): RowType = RowType.NO_MINIMUM_SPEND_COUNT_DOWN
}
