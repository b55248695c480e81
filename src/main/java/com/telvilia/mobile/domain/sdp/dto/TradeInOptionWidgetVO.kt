/*
 * Describes a trade-in widget with a header, a list of option items, a disclaimer, a divider, a
 * reload URL and logging data, and hands its implicit log to callers through the provider
 * interface.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

/**
 * keepStatusTimeSeconds defaults to -1 rather than null, though its type still allows null;
 * options may be null as well as empty.
 */
data class TradeInOptionWidgetVO(
    val header: HeaderVO? = null,
    val options: List<TradeInOptionItemVO>? = null,
    val reloadPageUrl: String? = null,
    val keepStatusTimeSeconds: Long? = -1L,
    val divider: DividerVO? = null,
    val logging: LoggingVO? = null,
    val implicitLog: ImplicitLogData? = null,
    val disclaimer: RdsTextViewVO? = null,
    val useNewStyle: Boolean = false
) : VO, ImplicitLogDataProvider {

    /**
     * Returns the stored implicitLog as is, so a null field yields null.
     */
    override fun provideImplicitLog(): ImplicitLogData? = implicitLog
}
