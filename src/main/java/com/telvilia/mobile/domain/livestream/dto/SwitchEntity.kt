/*
 * Holds one list row with switch states, button texts and stream details, and tells the common
 * list which view type it uses and that it has no logging data.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class SwitchEntity(
    val viewType: String?,
    val liveRoomBatchId: String?,
    val text: List<TextAttributeVO>?,
    val previewTime: Long?,
    val mainPushSwitchOpen: Boolean?,
    var liveStartPushSwitchOpen: Boolean?,
    var pushOnBtnText: String? = null,
    var pushOffBtnText: String? = null,
    var liveBatchName: String?,
    var streamUserId: String?,
    var isFollow: Boolean?
) : CommonListEntity {
    override fun getLoggingVO(): LoggingVO? {
        return null
    }

    /**
     * Always SWITCH_INFO; the viewType field plays no part here.
     */
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.SWITCH_INFO
    }
}
