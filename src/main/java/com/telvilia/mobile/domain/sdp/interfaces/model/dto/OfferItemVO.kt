/*
 * Describes one offer entry with optional style, used-status text, rich-text price expression and
 * action, and hands its implicit log data to ImplicitLogDataProvider callers.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

data class OfferItemVO(
    val style: StyleVO? = null,
    val usedStatusName: List<TextAttributeVO>? = null,
    val priceExpression: List<RichTextItemVO<*>>? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO?,
    var implicitLog: ImplicitLogData?
) : VO, ImplicitLogDataProvider {

    /**
     * Returns whatever implicitLog holds at call time, reflecting any later reassignment.
     */
    override fun provideImplicitLog(): ImplicitLogData? = implicitLog
}
