/*
 * Loads a following page of a product list through the interactor's loadNextData and wraps the
 * result in Response.Success once the Single is subscribed.
 */
package com.telvilia.mobile.common.usecase

import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.network.url.UrlParams
import com.telvilia.mobile.common.network.url.UrlProvider
import com.telvilia.mobile.common.usecase.schedulers.SchedulersProvider
import io.reactivex.Single

class ProductListNextLoadUseCase(
        private val listLoadInteractor: ListLoadInteractor,
        private val urlProvider: UrlProvider,
        schedulersProvider: SchedulersProvider
):
        SingleUseCase<ProductListNextLoadUseCase.Response, ProductListNextLoadUseCase.Params>(schedulersProvider)
{
    /**
     * A null urlParams is passed to urlProvider.buildUrl as it is.
     */
    data class Params(val urlParams: UrlParams? = null)

    sealed class Response {
        data class Success(val dealListVO: DealListVO): Response()
    }

    override fun buildUseCaseSingle(params: Params): Single<Response> {
        return Single.create { emitter ->
            listLoadInteractor.loadNextData(urlProvider.buildUrl(params.urlParams), object : ListLoadInteractor.Callback {
                // Only onListLoadNext emits; every other callback is a no-op, which is why
                // Response has a single case.
                override fun onListStart() {}
                override fun onListError() {}
                override fun onInvalidCategoryError(code: String?, message: String?) {}
                override fun onListLoadNext(dealListVO: DealListVO) {
                    emitter.onSuccess(Response.Success(dealListVO))
                }
                override fun onListLoad(dealListVO: DealListVO) {}
                override fun onListCancel() {}

            })
        }
    }
}
