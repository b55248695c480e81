/*
 * Loads the category tree with a GET decoded as JsonCategoryTabVO, adding the common headers and
 * any interceptors set before the call. The result is a Single that yields the CategoryBrowserVO
 * only when the return code means success and rdata has that type; otherwise it fails with
 * ApiErrorException carrying the server message. setInterceptorList must be called before
 * loadCategoryList for the interceptors to apply.
 */
package com.telvilia.mobile.domain.plp.common.interactor

import com.telvilia.mobile.common.dto.category.CategoryBrowserVO
import com.telvilia.mobile.common.dto.category.JsonCategoryTabVO
import com.telvilia.mobile.common.interactor.ApiErrorException
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.Single

class CategoryListInteractorImpl : CategoryListInteractor {

    /**
     * Read on each loadCategoryList call, so a new list only affects later loads; while it is
     * still null, null is what gets passed to addInterceptors.
     */
    private var interceptorList: List<Interceptor<Any>>? = null

    override fun loadCategoryList(url: String): Single<CategoryBrowserVO> {
        return Network
                .get(url, JsonCategoryTabVO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .addInterceptors(interceptorList)
                .buildObservable()
                .singleOrError()
                .flatMap { extractCategoryBrowser(it as JsonCategoryTabVO)}
    }

    override fun setInterceptorList(interceptorList: List<Interceptor<Any>>) {
        this.interceptorList = interceptorList
    }

    private fun extractCategoryBrowser(it: JsonCategoryTabVO) : Single<CategoryBrowserVO> {
        val data = it.rdata

        // "RET0000" is the success return code
        return if ( it.getrCode() == "RET0000" && data is CategoryBrowserVO) {
            Single.just(data)
        } else {
            // Covers both a code other than the success code and a success code whose rdata is not
            // a CategoryBrowserVO, for example when it is null.
            Single.error(ApiErrorException(it.getrMessage()))
        }
    }
}
