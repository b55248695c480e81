/*
 * Wraps optional rehearsal stream info as a list entry whose view type is looked up from the
 * viewType string.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class RehearsalPreviewEntranceEntity(
    val viewType: String?,

    val rehearsalInfo: RehearsalPreviewInfo?
) : CommonListEntity {

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    /**
     * Returns null, so this entry supplies no logging data.
     */
    override fun getLoggingVO(): LoggingVO? {
        return null
    }

}
