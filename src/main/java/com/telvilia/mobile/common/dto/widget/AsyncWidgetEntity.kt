/*
 * Describes a widget whose content is loaded separately, carrying load settings, logging data and,
 * once available, the loaded widget list. List diffing uses two checks: identity by uniqueId and
 * content equality by the data class's generated equals.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.foundation.dto.VO
import java.util.UUID

data class AsyncWidgetEntity(
        val type: String? = null,
        val viewType: String? = null,
        val uniqueId: String = UUID.randomUUID().toString(),
        val url: String? = null,
        val loadTimeoutMs: Int? = null,
        val mode: String? = null,
        val status: String? = null,
        val logging: LoggingVO? = null,
        val loadedWidgetNum : Int = 0,
        var visible : Boolean? = null,
        var hideLoading : Boolean = false,

        var widgetList: List<CommonListEntity>? = null
): CommonListEntity, UpdatableItem, IImpressionLoggable, Widget, VO {

    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)

    /**
     * Generated equality includes the mutable visible, hideLoading and widgetList, so
     * copy(hideLoading = true) is the same item but different content.
     */
    override fun isContentSameWith(entity: CommonListEntity?): Boolean {
        return equals(entity)
    }

    override fun isItemSameWith(entity: CommonListEntity?): Boolean {
        return entity is AsyncWidgetEntity && uniqueId == entity.uniqueId
    }

    override fun getImpressionLoggingVO(): LoggingVO? = logging

    override fun getLoggingVO(): LoggingVO? = logging

    override fun getName(): String? = type

    override fun getImpressionSectionsLoggingVO(): List<LoggingVO>? = null
}
