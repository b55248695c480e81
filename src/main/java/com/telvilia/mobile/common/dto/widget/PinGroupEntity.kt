/*
 * Groups a type string with a list of WidgetPinInfo as a list entity that reports the NONE view
 * type and supplies no LoggingVO.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class PinGroupEntity(
        val type: String? = null,
        val pinInfoList: List<WidgetPinInfo>? = null
) : CommonListEntity, VO {

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.NONE
    }

    override fun getLoggingVO(): LoggingVO? {
        return null
    }
}
