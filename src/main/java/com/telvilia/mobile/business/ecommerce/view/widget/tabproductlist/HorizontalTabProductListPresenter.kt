/*
 * Presenter for a horizontal tab product list that sends loading and cancelling to its own
 * interactor. It prepares a group entity's logging state and forwards exposure and click logs to
 * ComponentLogFacade.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.tabproductlist

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.plp.monitoring.logger.HorizontalWidgetImpressionHandlerImpl
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.mvp.MvpView

class HorizontalTabProductListPresenter(
    private val impressionHandler: HorizontalWidgetImpressionHandlerImpl,
    private val network: CoupangNetwork,
) : MvpBasePresenterModel<MvpView, MixedProductGroupEntity>() {
    private val interactor = HorizontalTabProductListInteractor(network)

    private fun resetScrollState(entity: MixedProductGroupEntity?) {
        // The impression is logged before the scroll counters are cleared, so it sees their old
        // values. The handler is called even when the entity is null.
        impressionHandler.logMixedProductGroupImpression(entity)
        entity?.run {
            lastSentNumScrolledToItems = -1
            numScrolledToItems = 0
            numVisibleItems = 0
        }
    }

    override fun createModel(): MixedProductGroupEntity {
        return MixedProductGroupEntity()
    }

    fun loadProducts(
        requestUri: String,
        onSuccess: (MixedProductGroupEntity) -> Unit,
        onFailure: () -> Unit,
    ) {
        interactor.requestProductList(requestUri, onSuccess, onFailure)
    }

    fun setEntityLogging(
        entity: MixedProductGroupEntity?,
        logging: LoggingVO?,
        shouldResetScroll: Boolean,
    ) {
        // The reset runs before setLogging, so any impression it logs uses the entity's previous
        // logging data.
        if (shouldResetScroll) {
            resetScrollState(entity)
        }
        entity?.setLogging(logging)
        // With a null entity, neither the logging nor the sent flag is set.
        entity?.loggingVO?.setLogSent(true)
    }

    fun cancelRequest() {
        interactor.cancelRequest()
    }

    fun logImpression(vo: LoggingVO?) {
        // Exposure logs are sent here, while logEvent sends click logs for the same kind of
        // LoggingVO.
        ComponentLogFacade.sendExposureLogs(vo)
    }

    fun logEvent(vo: LoggingVO?) {
        ComponentLogFacade.sendClickLogs(vo)
    }
}
