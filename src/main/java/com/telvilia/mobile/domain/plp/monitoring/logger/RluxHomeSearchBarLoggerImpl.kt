/*
 * Sends a GNB top-search click event when the list screen's search bar is tapped, carrying the
 * caller's section, category id and category type.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.gnb.schema.GnbTopSearchClick

class RluxHomeSearchBarLoggerImpl : RluxHomeSearchBarLogger {

    companion object {
        private const val VIEW_GNB_VALUE: String = "list"
    }

    override fun logOnSearchBarClick(categoryId: String?, categoryType: String?, sectionName: String?) {
        // The domain, the "list" view value, true and 0L are fixed. The nullable arguments are
        // passed through unchanged.
        val schemaBuilder: GnbTopSearchClick.Builder = GnbTopSearchClick.Builder(GnbTopSearchClick.Domain.GNB, VIEW_GNB_VALUE, true, 0L)
                .setSectionName(sectionName)
                .setCategoryId(categoryId)
                .setCategoryType(categoryType)

        FluentLogger.createEventBuilder()
                .withSchema(schemaBuilder.build())
                .send()
    }
}
