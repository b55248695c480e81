/*
 * Groups a titled list of FbiWidgetItemVO entries with a divider, two logging objects and a map of
 * named layout pieces, all optional and defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

data class FbiWidgetVO(
    val title: List<RichTextItemVO<*>>? = null,
    val fbiItemList: List<FbiWidgetItemVO>? = null,
    val divider: DividerVO? = null,
    val abLogging: LoggingVO? = null,
    val logging: LoggingVO? = null,
    val implicitLog: ImplicitLogData? = null,
    val layoutMap: Map<String, LegoPieceVO<*>>? = null
) : VO, ImplicitLogDataProvider {
    /**
     * Here implicitLog is a val, so this returns only the value given at construction.
     */
    override fun provideImplicitLog(): ImplicitLogData? = implicitLog
}
