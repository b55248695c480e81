/*
 * Wraps an optional UWidgetVO as a common list item that reports a fixed view type and passes
 * through its logging and implicit-log data.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.implicitlogging.ImplicitLogData

class PACUWidgetEntity(
    var widget: UWidgetVO? = null
) : BaseItemDTO(), CommonListEntity {
    /**
     * Returned even when widget is null.
     */
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.PAC_TOP_BANNER_UWIDGET
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override fun provideImplicitLog(): ImplicitLogData? {
        return implicitLog
    }
}
