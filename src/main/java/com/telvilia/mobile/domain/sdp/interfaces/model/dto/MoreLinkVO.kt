/*
 * Describes a more-link entry with optional button, title text, action and logging, all defaulting
 * to null, and supplies implicit log data to ImplicitLogDataProvider callers.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

data class MoreLinkVO(
    val button: ButtonVO? = null,
    val title: List<TextAttributeVO>? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null,
    var implicitLog: ImplicitLogData? = null
) : VO, ImplicitLogDataProvider {

    override fun provideImplicitLog(): ImplicitLogData? = implicitLog
}
