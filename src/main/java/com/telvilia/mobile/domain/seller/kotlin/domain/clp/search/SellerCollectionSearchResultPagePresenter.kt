/*
 * Renders paged search results and handles the case where a search finds nothing. updatePageState
 * appends the model's items, updates the paging and list state, and on an empty first page shows a
 * styled "no result" message and logs an empty impression. refreshPage first shows the search
 * loading state and then sends a request only when there is a keyword to search for.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.search

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListPageInteractor
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListPagePresenter
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView
import com.telvilia.mobile.domain.seller.schema.ScsrpSearchEmptyImpression
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog

class SellerCollectionSearchResultPagePresenter(
    dataInteractor: SellerCollectionListPageInteractor,
    categoryId: String,
    requestUrl: String,
    searchKeyword: String,
    logHandler: LogHandlerInterface,
    resourceWrapper: ResourceWrapper,
    latencyLogger: SimpleLatencyLogger?,
    internalLog: InternalLog
) : SellerCollectionListPagePresenter(
    dataInteractor, categoryId, requestUrl, searchKeyword,
    logHandler, resourceWrapper, latencyLogger, internalLog
) {

    override fun updatePageState(loadNext: Boolean) {

        view().appendEntities(model().items)
        // loadNext is false for a first page or a refresh, so only those loads hide the
        // pull-to-refresh indicator; appended pages leave it alone.
        if (!loadNext)
            view().hideRefresh()
        // Paging stays enabled only while the server has returned a non-blank nextPageKey.
        view().updatePaging(model().nextPageKey.isNotBlank(), 20)
        // NO_DATA is shown when the result is empty and null otherwise; the last argument is true
        // while more pages remain.
        view().showListState(if(model().isEmptyResult) SellerListEmptyView.LoadStatus.NO_DATA else null, model().entityList, !model().isLastPage)
        view().setScrollEnabled(!model().isLastPage)

        // This check runs only for the first page, so an empty page appended later neither repeats
        // the message nor logs the impression again.
        if(!loadNext && model().isEmptyResult) {
            view().showEmptyText(buildNoResultAttributes())
            logSearchEmptyImpression()
        }

    }

    private fun buildNoResultAttributes(): List<TextAttributeVO>? {

        // A blank keyword gives an empty list, so there are no text segments to show.
        if(model().searchKeyword.isBlank()) return arrayListOf()

        // Returns two segments, each with its own color and size 16: the keyword in single quotes,
        // then the localized no-result text. For example, "shoes" becomes "'shoes'" followed by
        // that string.
        return listOf(TextAttributeVO("'${model().searchKeyword}'", "#346aff", false, 16), TextAttributeVO(resourceWrapper.getString(R.string.has_no_result_about), "#111111", false, 16))

    }

    override fun refreshPage() {
        // The SEARCH state is shown before any request; with a blank keyword the list stays in
        // that state and nothing is requested.
        view().showListState(SellerListEmptyView.LoadStatus.SEARCH, model().entityList, false)
        if(!model().searchKeyword.isBlank()) {
            requestData(false)
        }
    }

    fun logSearchEmptyImpression() {
        logHandler.log(
            ScsrpSearchEmptyImpression.newBuilder()
                .setKeyword(model().searchKeyword)
                .build()
        )
    }

}
