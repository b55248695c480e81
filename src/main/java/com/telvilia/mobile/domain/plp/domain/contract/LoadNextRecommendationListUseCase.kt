/*
 * Declares the input and output types for loading the next page of a recommendation list, with
 * Param and Result as the SingleUseCase type arguments.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.PageInfoVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.network.url.UrlParams
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface LoadNextRecommendationListUseCase :
    SingleUseCase<LoadNextRecommendationListUseCase.Param, LoadNextRecommendationListUseCase.Result> {

    /**
     * Unlike the product-list Param, this one also carries entityCount and a nullable page, and
     * every field is immutable.
     */
    data class Param(
        val urlParams: UrlParams,
        val nextPageKey: String?,
        val list: List<CommonListEntity>,
        val selectedViewType: CommonViewType?,
        val lastItemIndex: Int,
        val entityCount: Int,
        val page: Long?
    ) : UseCaseContract.Request

    interface Result : UseCaseContract.Response {

        /**
         * pagingInfo is nullable, so callers must handle its absence.
         */
        data class LoadNextListSuccess(
            val list: List<*>,
            val nextPageKey: String?,
            val entityCount: Int,
            val pagingInfo: PageInfoVO?
        ) : Result

        object Nothing : Result
    }
}
