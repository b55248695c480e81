/*
 * Loads the first page of a deal list as a Single. Before the Single is built, optional latency
 * logging is configured from the params. On subscription, the interactor's callbacks are turned
 * into one Response value. Failures and cancels are delivered through onSuccess as Fail or Cancel,
 * not as Single errors. Only onListStart and onListLoadNext emit nothing.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.network.url.UrlParams
import com.telvilia.mobile.common.network.url.UrlProvider
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class ProductListLoadUseCase(
    private val listLoadInteractor: ListLoadInteractor,
    private val latencyInteractor: LatencyInteractor? = null,
    private val urlProvider: UrlProvider,
    schedulersProvider: SchedulersProvider
) : SingleUseCase<ProductListLoadUseCase.Response, ProductListLoadUseCase.Params>(schedulersProvider) {

    data class Params(
        val urlParams: UrlParams? = null,
        val campaignId: String? = null,
        val hasToSetParamsTTILogger: Boolean? = false,
        val categoryType: String? = null
    )

    override fun buildUseCaseSingle(params: Params): Single<Response> {
        /**
         * The logger gets its own current logging value back together with the category type; a
         * null or false flag leaves it untouched.
         */
        if (params.hasToSetParamsTTILogger == true) {
            latencyInteractor?.let {
                it.setParamsTTILogger(it.getTTILoggingValue(), params.categoryType)
            }
        }

        /**
         * A null or empty campaign id is not passed to the logger.
         */
        if (!params.campaignId.isNullOrEmpty()) {
            latencyInteractor?.setCampaignIdInTTILogger(params.campaignId)
        }

        /**
         * This runs when the Single is built, not when it is subscribed, so the interactor holds
         * the interceptor list even if the returned Single is never subscribed.
         */
        latencyInteractor?.let {
            listLoadInteractor.setLogInterceptorList(it.getLogInterceptorList())
        }
        /**
         * Single.create defers the load to subscription, so each subscription starts a new
         * loadData call.
         */
        return Single.create {
            loadDealList(params, it)
        }
    }

    private fun loadDealList(params: Params, emitter: SingleEmitter<Response>) {
        listLoadInteractor.loadData(
            urlProvider.provide(params.urlParams),
            object : ListLoadInteractor.Callback {
                override fun onListStart() {}
                override fun onListLoad(dealListVO: DealListVO) {
                    emitter.onSuccess(Response.Success(dealListVO))
                }

                override fun onInvalidCategoryError(code: String?, message: String?) {
                    emitter.onSuccess(Response.InvalidCategoryError(code, message))
                }

                // A next-page callback emits nothing here; if the interactor reported only this,
                // the Single would never complete.
                override fun onListLoadNext(dealListVO: DealListVO) {}
                override fun onListCancel() {
                    emitter.onSuccess(Response.Cancel)
                }

                override fun onListError() {
                    emitter.onSuccess(Response.Fail)
                }
            })
    }

    /**
     * Fail and Cancel carry no data; InvalidCategoryError keeps the nullable code and message
     * exactly as the interactor passed them.
     */
    sealed class Response {
        data class Success(val dealListVO: DealListVO): Response()
        data class InvalidCategoryError(val code: String?, val message: String?): Response()
        object Fail: Response()
        object Cancel: Response()
    }
}
