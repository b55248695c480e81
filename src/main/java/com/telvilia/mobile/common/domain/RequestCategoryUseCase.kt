/*
 * Declares fetching one category by key type, typed value, page index and optional campaign id,
 * reporting the outcome as a Result.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.domainmodel.category.CategoryPool
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.FashionCategoryNavigationVO
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface RequestCategoryUseCase : UseCase {
    operator fun invoke(
        keyType: CategoryPool.CategoryKeyType,
        typedValue: String,
        index: Int,
        campaignId: String?
    ): Single<Result>

    /**
     * Success carries the category plus an optional fashion navigation; EmptyCategory and
     * NetworkError carry no data.
     */
    sealed interface Result {
        data class Success(val categoryVO: CategoryVO, val fashionCategoryNavigation: FashionCategoryNavigationVO?): Result
        object EmptyCategory : Result
        object NetworkError : Result
    }
}
