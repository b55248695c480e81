/*
 * Helpers that wrap a list entity and its view holder's item view into LoggingInfo, returning null
 * when a required piece is missing.
 */
@file:JvmName("LoggingInfoFactory")

package com.telvilia.mobile.commonui.logger

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.dto.manager.LoggingInfo
import com.telvilia.mobile.common.logger.dto.manager.LoggingInfoRule

fun createLoggingInfo(uiEntity: CommonListEntity?, viewHolder: RecyclerView.ViewHolder?): LoggingInfo<CommonListEntity>? {
    if(uiEntity == null) return null
    val loggingUniqueId = uiEntity.loggingUniqueId ?: return null
    if(uiEntity.loggingVO==null || viewHolder==null) return null

    // A missing rule falls back to a default LoggingInfoRule.
    return LoggingInfo(loggingUniqueId, uiEntity, viewHolder.itemView, uiEntity.loggingVO?.rule ?: LoggingInfoRule())
}

fun createListLoggingInfo(uiEntity: CommonListEntity?, dataList: List<*>?, viewHolder: RecyclerView.ViewHolder?): LoggingInfo<List<*>?>? {
    if(uiEntity == null) return null
    val loggingUniqueId = uiEntity.loggingUniqueId ?: return null
    // A null data list is accepted, but an empty list or a missing view holder yields null.
    if(dataList != null && dataList.isEmpty() || viewHolder==null) return null

    return LoggingInfo(loggingUniqueId, dataList, viewHolder.itemView)
}
