/*
 * Ties missed coupon progress data to its business view type, with no logging data, and supports
 * incremental updates.
 */
package com.telvilia.mobile.common.dto.widget.legowidget

import com.telvilia.front.datamodel.common.definition.business.MissedCouponProgressViewVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class MissedCouponWidgetEntity: DefaultLegoWidgetEntity<MissedCouponProgressViewVO>(), IncrementalUpdateWidget {
    override fun getCommonViewType(): CommonViewType = CommonViewType.BUSINESS_MISSED_COUPON

    override fun getLoggingVO(): LoggingVO? = null

    override fun incrementalUpdate(sourceLegoWidgetEntity: LegoWidgetEntity<*>?, updateType: String) {
        // Only another missed coupon entity is used: its uiState, or null when it has no data,
        // replaces the uiState in this widget's existing data.
        if(sourceLegoWidgetEntity is MissedCouponWidgetEntity) {
            val uiState = widget?.data
            if(uiState != null) {
                val requestState = sourceLegoWidgetEntity.data
                uiState.uiState = requestState?.uiState
            }
        }
    }
}
