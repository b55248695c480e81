/*
 * List entity with optional height and width that reports the SPACER view type and supplies no
 * logging data.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class SpaceEntity(val height: Int? = null, val width: Int? = null): CommonListEntity {
    override fun getCommonViewType(): CommonViewType = CommonViewType.SPACER
    override fun getLoggingVO(): LoggingVO? = null
}
