/*
 * Carries a history widget's raw view type and period string. As a plain class rather than a data
 * class, its equality is by reference.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class HistoryWidgetEntity(val viewType: String?,
                          val historyPeriod: String?) : CommonListEntity {

    override fun getCommonViewType(): CommonViewType {
        // The nullable viewType is resolved through CommonViewType.findCommonViewType.
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getLoggingVO(): LoggingVO? {
        // Always reports no logging data.
        return null
    }

}
