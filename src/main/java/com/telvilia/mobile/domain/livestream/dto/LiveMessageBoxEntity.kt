/*
 * Wraps a flex-box layout as a list entry whose view type is always the message-box type and whose
 * logging comes from the layout's own logging field.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class LiveMessageBoxEntity(
    /* 최상위 컨테이너 */
    val data: FlexBoxVO? = null,
    val viewType: String? = null,
    val dataType: String? = null,
    val requestUri: String? = null,
) : CommonListEntity {
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.RDS_MESSAGE_BOX
    }

    override fun getLoggingVO(): LoggingVO? {
        // Yields null, rather than throwing, when data is null or when its logging value is not a
        // LoggingVO.
        return data?.logging as? LoggingVO
    }
}
