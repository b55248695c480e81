/*
 * Sends wish-pager analytics. Server-provided LoggingVO objects go straight to ComponentLogFacade
 * as click logs, and the add-to-cart warning dialog view is sent as a schema built here through
 * FluentLogger. No state is kept between calls.
 */
package com.telvilia.mobile.domain.wish.log

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.schema.PlpAddToCartWarningDialogPageView
import com.telvilia.mobile.foundation.util.NumberUtil

class WishPagerLogger {

    private fun logComponent(detail: LoggingVO?) {
        // The Boolean the facade returns is discarded here.
        ComponentLogFacade.sendClickLogs(detail)
    }

    fun logServerLogging(detail: LoggingVO?) {
        logComponent(detail)
    }

    fun logAddToCartWarning(displayItemData: DisplayItemData) {
        // Each id is parsed from the display item's string fields into a Long, with 0 passed as
        // the default for text that cannot be parsed.
        val schemaModel = PlpAddToCartWarningDialogPageView.newBuilder()
            .setProductId(NumberUtil.parseLongOrDefault(displayItemData.getCategoryLabel(), 0L))
            .setItemId(NumberUtil.parseLongOrDefault(displayItemData.getStatusName(), 0L))
            .setVendorItemId(NumberUtil.parseLongOrDefault(displayItemData.getVendorItemId(), 0L))
            .build()
        FluentLogger.createEventBuilder().withModel(schemaModel).send()
    }
}
