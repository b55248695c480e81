/*
 * MVP presenter for the live home pager, with a LiveHomeMainModel as its model. requestCategory
 * passes the presenter itself to the interactor as the callback. A success hands the category
 * entity list to the view as tabs, and an error is ignored, so the tabs stay as they were.
 * trackSearchClick builds a search-button click schema from stored source values and sends it
 * through the event logger.
 */
package com.telvilia.mobile.domain.livestream.livehome

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryDTO
import com.telvilia.mobile.domain.livestream.livehome.main.LiveHomeMainModel
import com.telvilia.mobile.domain.livestream.log.schema.LiveViewerClickStartSearchButton
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class LiveHomePresenter(
    private val interactor: HomePagerInteractor
) : MvpBasePresenterModel<HomePagerContract.View, LiveHomeMainModel>(),
    HomePagerContract.Presenter<HomePagerContract.View>,
    HomePagerContract.Callback {
    override fun createModel(): LiveHomeMainModel {
        return LiveHomeMainModel()
    }

    override fun onCategorySuccess(category: LiveCategoryDTO) {
        getView().loadCategoryTabs(category.getEntityList())
    }

    override fun onCategoryError() {
    }

    override fun requestCategory() {
        interactor.requestCategory(this)
    }

    override fun trackSearchClick() {
        val builder = LiveViewerClickStartSearchButton.Builder()
        val store = SpLiveStore
        // Source and source type are read from SpLiveStore at click time, so the event carries the
        // values stored when the button was pressed.
        builder.setSource(store.source2)
        builder.setSourceType(store.sourceType2)
        builder.setFeedsId("-1")
        val schemaModel = builder.build()

        FluentLogger.createEventBuilder()
            .withSchema(schemaModel)
            .log()
    }
}
