/*
 * Loads a further page of a deal list as a Single. Only onListLoadNext emits, wrapped in
 * Response.Success. Every other callback, including errors and cancels, is a no-op, so a failed
 * load neither succeeds nor errors and the Single stays pending until disposed. No latency logging
 * is set up here.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.network.url.UrlParams
import com.telvilia.mobile.common.network.url.UrlProvider
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class ProductListNextLoadUseCase(
    private val listLoadInteractor: ListLoadInteractor,
    private val urlProvider: UrlProvider,
    schedulersProvider: SchedulersProvider
) : SingleUseCase<ProductListNextLoadUseCase.Response, ProductListNextLoadUseCase.Params>(schedulersProvider) {

    data class Params(
        val urlParams: UrlParams?
    )

    override fun buildUseCaseSingle(params: Params): Single<Response> {
        return Single.create { loadNextDealList(params, it) }
    }

    /**
     * The URL is built from the nullable urlParams inside Single.create, so each subscription
     * provides a fresh URL and issues a new loadNextData call.
     */
    private fun loadNextDealList(params: Params, emitter: SingleEmitter<Response>) =
            listLoadInteractor.loadNextData(
                    urlProvider.provide(params.urlParams),
                    object : ListLoadInteractor.Callback {
                        override fun onListStart() {}
                        override fun onListLoad(dealListVO: DealListVO) {}
                        override fun onInvalidCategoryError(code: String?, message: String?) {}
                        override fun onListLoadNext(dealListVO: DealListVO) {
                            emitter.onSuccess(Response.Success(dealListVO))
                        }

                        override fun onListCancel() {}
                        override fun onListError() {}
                    })


    /**
     * Success is the only variant, matching the one callback that emits.
     */
    sealed class Response {
        data class Success(val dealListVO: DealListVO): Response()
    }
}
