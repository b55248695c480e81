/*
 * Loads category browser data for CategoryListInteractor. It fetches a URL as JsonCategoryTabVO
 * and attaches any log interceptors set earlier, then unwraps the response into a Single. The
 * Single emits rdata only when the result code matches and rdata is a CategoryBrowserVO; otherwise
 * it fails with ApiErrorException carrying the response message.
 */
package com.telvilia.mobile.domain.plp.presentation.model.legacy

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.category.CategoryBrowserVO
import com.telvilia.mobile.common.dto.category.JsonCategoryTabVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.plp.common.interactor.CategoryListInteractor

import io.reactivex.rxjava3.core.Single

class CategoryListInteractorImpl(private val network: CoupangNetwork) : CategoryListInteractor {

    /**
     * Stays null until setLogInterceptorList is called, so loads started before that pass null.
     */
    private var logInterceptors: List<RequestLogInterceptor<*, *>>? = null

    override fun loadCategoryList(url: String): Single<CategoryBrowserVO> {
        return network
            .get(url, JsonCategoryTabVO::class.java)
            .withLogInterceptors(logInterceptors)
            .toObservable()
            .L0()
            .flatMap { result: JsonCategoryTabVO ->
                val rdata = result.rdata
                // Both checks are required: a matching code with rdata of another type still
                // produces an error.
                if (("RET0000" == result.getrCode()) && (rdata is CategoryBrowserVO)) {
                    Single.just(rdata)
                } else {
                    Single.error<CategoryBrowserVO>(ApiErrorException(result.getrMessage()))
                }
            }
    }

    /**
     * The field is read while loadCategoryList builds its chain, so replacing the list affects
     * only requests built afterward.
     */
    override fun setLogInterceptorList(interceptorList: List<RequestLogInterceptor<*, *>>) {
        logInterceptors = interceptorList
    }

}
