/*
 * Holds a notice widget's stream and live entries with a header, typed as a live-notice-widget
 * list item.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class NoticeWidgetEntity(
        val viewType: String?,
        val data: List<StreamEntity>?,
        val liveEntities: List<LiveWidgetEntity>?,
        val header: HeaderVO?,
        val showTailMore: Boolean = false,
        var categoryAndTag: Pair<String, String>?,
        var needBottomMargin: Boolean = false) : CommonListEntity {
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.LIVE_NOTICE_WIDGET_ITEM
    }

    override fun getLoggingVO(): LoggingVO? = null

    /**
     * True only when both lists are null or empty; one live entry with empty data counts as
     * non-empty.
     */
    fun isDataListEmpty(): Boolean = (data == null || data.isEmpty()) && (liveEntities == null || liveEntities.isEmpty())

    /**
     * Sets pageName on each entry of both lists in place; null lists are skipped.
     */
    fun rewritePageName(pageName: String) {
        data?.run { forEach { it.pageName = pageName } }
        liveEntities?.run { forEach { it.pageName = pageName } }
    }
}
