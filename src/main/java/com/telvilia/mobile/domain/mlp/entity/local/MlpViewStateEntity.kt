/*
 * Carries a ready widget-list view state, logging with the given value or, when that is null, the
 * base class's.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

class MlpViewStateEntity(val viewState: WidgetListContract.ViewState? = null, private val logging: LoggingVO? = null): MlpLocalEntity() {
    override fun getLoggingVO(): LoggingVO? {
        return logging ?: super.getLoggingVO()
    }
}
