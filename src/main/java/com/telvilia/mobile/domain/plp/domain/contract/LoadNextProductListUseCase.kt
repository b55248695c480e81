/*
 * Declares the input and output types for loading the next page of a product list: a Param carries
 * the current list, the index of its last item, URL parameters, the view type and the next page
 * key, and a result is one of the four nested Result types.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.network.url.UrlParams
import com.telvilia.mobile.foundation.arch.ObservableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface LoadNextProductListUseCase :
    ObservableUseCase<LoadNextProductListUseCase.Param, LoadNextProductListUseCase.Result> {

    /**
     * switchEmptyListToSingleOOS is the only var and defaults to null, so it may be set after
     * construction.
     */
    data class Param(
        val lastItemIndex: Int,
        val list: List<CommonListEntity>,
        val urlParams: UrlParams,
        val selectedViewType: CommonViewType?,
        val nextPageKey: String?,
        var switchEmptyListToSingleOOS: String? = null
    ) : UseCaseContract.Request

    interface Result : UseCaseContract.Response {

        /**
         * The lists are typed List<*>, so consumers must cast their elements.
         */
        data class LoadNextListSuccess(
            val list: List<*>,
            val nextPageKey: String?,
            val totalCount: Int,
            var switchEmptyListToSingleOOS: String? = null,
            val pageList: List<*> = emptyList<Any>(),
            val pageKey: String? = null
        ) : Result

        data class LoadAsyncListSuccess(
            val list: List<*>?,
            val scrollPosition: Int
        ) : Result

        data class LoadAsyncListError(
            val list: List<*>
        ) : Result

        object Nothing : Result
    }
}
