/*
 * Refreshes the collection list view from the model after each load. It appends the model's
 * entities and sets paging, list status and scrolling. When loadNext is false it also hides the
 * refresh indicator, sets the title and logs an impression if the list is empty. refreshPage
 * starts such a load through the inherited requestData.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list

import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListPageInteractor
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListPagePresenter
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView
import com.telvilia.mobile.domain.seller.schema.ClpEmptyImpression
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog

class SellerCollectionListPageListPresenter(dataInteractor: SellerCollectionListPageInteractor,
                                            categoryId: String,
                                            requestUrl: String,
                                            searchKeyword: String,
                                            logHandler: LogHandlerInterface,
                                            resourceWrapper: ResourceWrapper,
                                        latencyLogger: SimpleLatencyLogger?,
                                        internalLog: InternalLog)
    : SellerCollectionListPagePresenter(dataInteractor, categoryId, requestUrl, searchKeyword, logHandler,
                                        resourceWrapper, latencyLogger, internalLog) {

    override fun updatePageState(loadNext: Boolean) {
        view.appendEntities(model.entities())

        if (!loadNext) {
            view.hideRefresh()
        }

        // Paging is checkable only when a search keyword is present, so "" or "  " gives false. It
        // is passed with the fixed value 20.
        val checkable = !model.searchKeyword().isBlank()
        view.updatePaging(checkable, 20)

        // An empty model gets the NO_DATA status, and a model with entries passes null.
        val firstLoad = if (model.isEmpty()) SellerListEmptyView.LoadStatus.NO_DATA else null
        view.showListState(firstLoad, model.hasNext(), !model.isLoading)
        // Scrolling stays off while the model reports a load in progress.
        view.setScrollEnabled(!model.isLoading)

        // An appended page stops here, so the title and the empty impression are handled only on a
        // fresh load.
        if (loadNext) {
            return
        }

        view.updateTitle(model.title())
        if (model.isEmpty()) {
            logEmptyImpression()
        }
    }

    override fun refreshPage() {
        // false takes the fresh-load path of updatePageState, which hides the refresh indicator
        // and updates the title.
        requestData(false)
    }

    /**
     * Sends ClpEmptyImpression with the model's category id. updatePageState calls it only after a
     * fresh load that left the model empty.
     */
    fun logEmptyImpression() {
        logHandler.send(
                ClpEmptyImpression.newBuilder()
                        .setCategoryId(model.categoryId())
                        .build())
    }
}
