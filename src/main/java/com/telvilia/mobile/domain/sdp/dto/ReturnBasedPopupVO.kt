/*
 * Carries a popup's text and logging data. The title is one list of rich-text items, and the body
 * is a list of such lists.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

data class ReturnBasedPopupVO(val title: List<RichTextItemVO<*>>? = null,
                              val body: List<List<RichTextItemVO<*>>>? = null,
                              val logging: LoggingVO? = null,
                              val implicitLog: ImplicitLogData? = null) : VO, ImplicitLogDataProvider {
    /**
     * Returns the implicitLog field unchanged, so the result is null when no value was supplied.
     */
    override fun provideImplicitLog(): ImplicitLogData? = implicitLog
}
