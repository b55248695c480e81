/*
 * Loads an asynchronous filter group as an RxJava Single. Product types, when present, are added
 * to the URL as a query parameter. The callback-based interactor call is then wrapped in
 * Single.create, and its callback turns a non-null result into success and a null result or a
 * failure into an error.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.common.domainmodel.product.interactor.FilterInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterInteractor
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestAsyncFilterGroupUseCase
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class RequestAsyncFilterGroupUseCaseImpl(
    private val productFilterInteractor: ProductFilterInteractor
) : RequestAsyncFilterGroupUseCase {

    companion object {
        private const val KEY_PRODUCT_TYPES = "productTypes"
    }

    /**
     * Null or blank product types return the URL unchanged; otherwise UrlUtil appends them under
     * the productTypes key.
     */
    private fun addProductTypesToUrl(productTypes: String?, url: String): String {
        return productTypes?.takeIf { it.isNotBlank() }
            ?.let { UrlUtil.appendQueryParamSafe(url, KEY_PRODUCT_TYPES, it) }
            ?: url
    }

    private fun createCallback(emitter: SingleEmitter<OnlySearchFilterVO>): FilterInteractor.AsyncFilterCallback {
        return object : FilterInteractor.AsyncFilterCallback {
            override fun onAsyncFilterLoadSuccess(vo: OnlySearchFilterVO?) {
                vo?.let {
                    emitter.onSuccess(it)
                } ?: emitter.tryOnError(Throwable("No response for loadAsyncFilter"))
            }

            override fun onAsyncFilterLoadFail(e: Exception?) {
                // Emits an error with a fixed message; tryOnError keeps it away from the global
                // RxJava error handler if the subscriber is already gone.
                emitter.tryOnError(Throwable("Failed to loadAsyncFilter"))
            }
        }
    }

    private fun loadAsyncFilterToEmitter(
        url: String,
        interceptor: Interceptor?,
        emitter: SingleEmitter<OnlySearchFilterVO>
    ) {
        productFilterInteractor.loadAsyncFilter(url, createCallback(emitter), interceptor, "srp")
    }

    override fun invoke(
        url: String,
        productTypes: String?,
        logInterceptor: Interceptor?,
    ): Single<OnlySearchFilterVO> {
        // The URL is built once per invoke, while the request itself runs on each subscription
        // because Single.create is lazy.
        val finalUrl = addProductTypesToUrl(productTypes, url)
        return Single.create({ emitter ->
            loadAsyncFilterToEmitter(finalUrl, logInterceptor, emitter)
        })
    }
}
