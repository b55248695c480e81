/*
 * Presenter whose model is a MixedProductGroupEntity. It passes product-list loading and
 * cancelling through to its interactor, and sends click and impression logging through
 * ComponentLogFacade. When a new product list is exposed, it also resets an entity's impression
 * and scroll counters before attaching fresh logging data.
 */
package com.telvilia.mobile.application.viewtype.item.tabproductlist

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.mvp.MvpView

class HorizontalTabProductListPresenter : MvpBasePresenterModel<MvpView, MixedProductGroupEntity>() {
    private val interactor = HorizontalTabProductListInteractor()
    private val impressionHandler = HorizontalWidgetImpressionHandler()

    override fun createModel(): MixedProductGroupEntity {
        return MixedProductGroupEntity()
    }

    fun logClickLog(loggingVO: LoggingVO?) {
        ComponentLogFacade.b(loggingVO)
    }

    fun logImpressionLog(loggingVO: LoggingVO?) {
        ComponentLogFacade.c(loggingVO)
    }

    fun loadProductList(requestUri: String, onSuccess: (MixedProductGroupEntity) -> Unit, onFailure: () -> Unit) {
        interactor.requestDealList(requestUri, onSuccess, onFailure)
    }

    /**
     * For a null entity, every property assignment here is skipped. loggingVO is marked as sent
     * whether or not a reset happened.
     */
    fun bindLogging(entity: MixedProductGroupEntity?, newLoggingVO: LoggingVO?, exposureProductList: Boolean) {
        if (exposureProductList) resetEntityState(entity)
        entity?.logging = newLoggingVO
        entity?.loggingVO?.logSent = true
    }

    fun cancelProductRequest() {
        interactor.cancelRequest()
    }

    private fun resetEntityState(entity: MixedProductGroupEntity?) {
        impressionHandler.g(entity)
        // Starting the last-sent value at -1 keeps it unequal to the reset scroll count of 0.
        entity?.lastSentNumScrolledToItems = -1
        entity?.numScrolledToItems = 0
        entity?.numVisibleItems = 0
    }
}
