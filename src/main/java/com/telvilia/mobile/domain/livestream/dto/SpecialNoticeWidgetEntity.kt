/*
 * A list entity for a special preview widget that always reports the same view type, supplies no
 * logging data and exposes one of two widget lists.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class SpecialNoticeWidgetEntity(
    val viewType: String?,
    val data: List<LiveWidgetEntity>?,
    val liveEntities: List<LiveWidgetEntity>?
) : CommonListEntity {

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.SPECIAL_PREVIEW_WIDGET_ENTITY
    }

    /**
     * Prefers data when it has at least one item, treating null data as empty via orEmpty;
     * otherwise it returns liveEntities, which may itself be null or empty.
     */
    fun getEntities(): List<LiveWidgetEntity>? {
        return if (this@SpecialNoticeWidgetEntity.data.orEmpty().isNotEmpty()) {
            this@SpecialNoticeWidgetEntity.data
        } else {
            this@SpecialNoticeWidgetEntity.liveEntities
        }
    }

    override fun getLoggingVO(): LoggingVO? {
        return null
    }
}
