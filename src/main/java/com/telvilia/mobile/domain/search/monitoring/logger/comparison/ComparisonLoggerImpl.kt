/*
 * Sends search-results comparison events through FluentLogger, building each schema model from the
 * current keyword and typeahead of the shared SearchResultModel. Each method builds one model and
 * sends it at once, so the keyword values are the ones the model holds when the event fires.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.comparison

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.monitoring.schema.SrpAiComparisonProductClick
import com.telvilia.mobile.domain.search.monitoring.schema.SrpAiComparisonSnackbarImpression

class ComparisonLoggerImpl(
    private val searchResultModel: SearchResultModel,
) : ComparisonLogger {
    override fun logCategoryMismatchError() {
        val logDataBuilder =
            SrpAiComparisonSnackbarImpression.Builder(searchResultModel.currentKeyword, searchResultModel.typeahead)
        FluentLogger.createEventBuilder()
            .withModel(logDataBuilder.build())
            .send()
    }

    /**
     * clickArea and comparedVendorItemIds go to the builder unchanged, and the id string may be
     * null.
     */
    override fun logComparisonProductClick(clickArea: String, comparedVendorItemIds: String?) {
        val model = SrpAiComparisonProductClick.Builder(
            searchResultModel.currentKeyword,
            searchResultModel.typeahead,
            clickArea,
            comparedVendorItemIds,
        )
        FluentLogger.createEventBuilder()
            .withModel(model.build())
            .send()
    }

}
