/*
 * Defines the comparison-selection contract. invoke takes a product id, its category id, and an
 * optional info URL and logging data. It emits a single Result.
 */
package com.telvilia.mobile.domain.search.domain.contract.comparison

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface ToggleComparisonSelectionUseCase: UseCase {
    fun invoke(
        productId: String,
        categoryId: Long,
        categoryInfoUrl: String?,
        currentLoggingVO: LoggingVO?
    ): Single<Result>

    sealed class Result {
        data object Success: Result()
        // Carries both category ids: the one already selected and the one just clicked. The caller
        // can use them to tell which categories conflict.
        data class CategoryMismatch(
            val selectedCategoryId: Long,
            val clickedCategoryId: Long
        ): Result()
    }
}
