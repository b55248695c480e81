/*
 * Carries a text-tab widget as a list item and keeps its selected tab in step with a status
 * string. List diffing compares entities first by uniqueId and then by full data-class equality,
 * and the logging getters return the same logging value for both impression and general logging.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.foundation.dto.VO
import java.util.UUID

data class DynamicTextTabEntity(
        val type: String? = null,
        val viewType: String? = null,
        val uniqueId: String = UUID.randomUUID().toString(),
        val textTab: TextTabVO? = null,
        val status: String? = null,
        val visibleLabels: List<Int>? = null,
        val enableLoading: Boolean = false,
        val minVisibleTabNum: Int = 1,
        var waitingTabId: String? = null,
        var clickedTabId: String? = null,
        var batchState: BatchTabState? = null,
        val featureOff: String? = null,
        val fallback: String? = null,
        val logging: LoggingVO? = null
) : CommonListEntity, UpdatableItem, IImpressionLoggable, Widget, VO {

    /**
     * Identity rests only on uniqueId, which defaults to a new random UUID for each instance, so
     * two entities built without an explicit id never match.
     */
    override fun isItemSameWith(entity: CommonListEntity?): Boolean {
        return entity is DynamicTextTabEntity && uniqueId == entity.uniqueId
    }

    /**
     * Data-class equality covers every constructor property, including the mutable waitingTabId,
     * clickedTabId and batchState, so changing any of them makes the content differ.
     */
    override fun isContentSameWith(entity: CommonListEntity?): Boolean {
        return this == entity
    }

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getName(): String? {
        return type
    }

    override fun getImpressionLoggingVO(): LoggingVO? {
        return logging
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override fun getImpressionSectionsLoggingVO(): List<LoggingVO?>? {
        return null
    }

    /**
     * Treats status as a tab id: with tab ids a, b and c and status b, selectedTabPosition becomes
     * 1, while a null status, missing tabs or no match leave it unchanged.
     */
    fun updateTextTabSelectedPosition(status: String?) {
        if (status == null) {
            return
        }
        // Position of the tab item whose id matches, or -1 when there is none
        val selectedPosition = textTab?.tabItems?.indexOfFirst { it?.id == status } ?: -1
        if (selectedPosition == -1) {
            return
        }
        textTab?.selectedTabPosition = selectedPosition
    }
}
