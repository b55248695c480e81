/*
 * Loads the first page of a product list as a Single: optional latency logging is set up first,
 * then the interactor's callbacks are mapped to a sealed Response. Each terminal callback (load,
 * error, invalid category, cancel) completes through onSuccess with a Response subtype, so callers
 * branch on the type rather than on the error channel. The start and next-page callbacks emit
 * nothing.
 */
package com.telvilia.mobile.common.usecase

import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.network.url.UrlParams
import com.telvilia.mobile.common.network.url.UrlProvider
import com.telvilia.mobile.common.usecase.schedulers.SchedulersProvider
import io.reactivex.Single

class ProductListLoadUseCase(private val listLoadInteractor: ListLoadInteractor,
                             private val latencyInteractor: LatencyInteractor?,
                             private val urlProvider: UrlProvider,
                             schedulersProvider: SchedulersProvider
):
        SingleUseCase<ProductListLoadUseCase.Response, ProductListLoadUseCase.Params>(schedulersProvider)
{
    data class Params (
            val urlParams: UrlParams? = null,
            val campaignId: String? = null,
            val hasToSetParamsTTILogger: Boolean? = false,
            val categoryType: String? = null
    )

    sealed class Response {
        data class Success(val dealListVO: DealListVO): Response()
        data class InvalidCategoryError(val code: String?, val message: String?): Response()
        object Fail: Response()
        object Cancel: Response()
    }

    override fun buildUseCaseSingle(params: Params): Single<Response> {

        // The flag is a nullable Boolean, so only an explicit true triggers the TTI setup; null
        // and false skip it.
        if (params.hasToSetParamsTTILogger == true){
            latencyInteractor?.setParamsTtiLogger(latencyInteractor.getTtiLogger(), params.categoryType)
        }

        // Null and empty campaign ids are skipped, leaving the interactor's campaign as it was.
        if (params.campaignId.isNullOrEmpty().not()) {
            latencyInteractor?.setCampaignId(params.campaignId)
        }

        // The list interactor gets a latency logger only when a LatencyInteractor was injected.
        latencyInteractor?.let {
            listLoadInteractor.setLatencyLogger(it.getLatencyLogger())
        }

        // The logging setup above runs as soon as buildUseCaseSingle is called, while loadData
        // starts only when the Single is subscribed.
        return Single.create { emitter ->
            listLoadInteractor.loadData(urlProvider.buildUrl(params.urlParams), object : ListLoadInteractor.Callback {
                override fun onListLoad(dealListVO: DealListVO) {
                    emitter.onSuccess(Response.Success(dealListVO))
                }

                override fun onListError() {
                    emitter.onSuccess(Response.Fail)
                }

                override fun onInvalidCategoryError(code: String?, message: String?) {
                    emitter.onSuccess(Response.InvalidCategoryError(code, message))
                }

                override fun onListCancel() {
                    emitter.onSuccess(Response.Cancel)
                }

                override fun onListStart() {}

                override fun onListLoadNext(dealListVO: DealListVO) {}

            })
        }
    }
}
