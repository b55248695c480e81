/*
 * Defines the category menu use case contract: a Single-based use case that takes an optional
 * retry count and yields a title and a category list, both nullable.
 */
package com.telvilia.mobile.domain.category.domain.categorymenu

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.foundation.arch.SingleUseCase

interface LoadCategoryMenuUseCase : SingleUseCase<LoadCategoryMenuUseCase.Params, LoadCategoryMenuUseCase.Response> {

    data class Params(
        val retryCount: Int = 0
    )

    data class Response(
        val title: String?,
        val categoryList: List<CategoryVO>?
    )
}
