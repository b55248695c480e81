/*
 * Builds a category-list URL from stored request URIs and the call's arguments, asks the
 * repository for a deal list, and turns the deal list into a RequestCategoryUseCase.Result. Any
 * error reaching onErrorReturn becomes NetworkError, so callers receive Result values instead of a
 * Single error.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.data.repository.RequestCategoryRepository
import com.telvilia.mobile.common.domainmodel.category.CategoryPool
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.common.network.data.sharedpref.NetworkSharedPreference
import io.reactivex.rxjava3.core.Single

class RequestCategoryUseCaseImpl(
    private val repository: RequestCategoryRepository,
    private val networkSharedPreference: NetworkSharedPreference
) : RequestCategoryUseCase {
    override fun invoke(
        keyType: CategoryPool.CategoryKeyType,
        typedValue: String,
        index: Int,
        campaignId: String?
    ): Single<Result> {
        // The key type's name, the typed value and the index as text fill the template in that
        // order; for example, index 3 is passed as "3".
        var url = RequestUrisVO.formatUri(
            networkSharedPreference.requestUris.categoryList,
            keyType.getName(),
            typedValue,
            index.toString()
        )

        // The campaign is appended with a leading &, which only fits a URL that already has a
        // query part; a null or empty id adds nothing.
        if (!campaignId.isNullOrEmpty()) {
            url += "&campaign=$campaignId"
        }
        return repository.requestCategoryVO(url)
            .B { dealList -> mapToResult(dealList) }
            .onErrorReturn { mapNetworkError(it) }
    }

    /**
     * Every throwable, whatever its type, maps to the same NetworkError, and the cause is dropped.
     */
    private fun mapNetworkError(it: Throwable) = Result.NetworkError

    /**
     * Only the first category is used: a list of three yields Success with element 0, while a null
     * or empty list yields EmptyCategory.
     */
    private fun mapToResult(dealList: DealListVO): Result {
        val categoryList = dealList.categoryList
        return if (!categoryList.isNullOrEmpty()) {
            val vo = dealList.categoryList[0]
            val fashionCategoryNavigation = dealList.fashionCategoryNavigation
            Result.Success(vo, fashionCategoryNavigation)
        } else {
            Result.EmptyCategory
        }
    }

}
