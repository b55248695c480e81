/*
 * Declares the contract for loading category navigation. Callers pass an optional url, category id
 * and source types, and collect a flow of Result, which is either Loading or a LoadSuccess holding
 * the title, category lists, root category and tabs.
 */
package com.telvilia.mobile.domain.category.domain.rluxcategorymenu

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.dto.RluxSubCategoryItem
import com.telvilia.mobile.foundation.arch.FlowUseCase

interface LoadRluxCategoryNavigationUseCase : FlowUseCase<LoadRluxCategoryNavigationUseCase.Params, LoadRluxCategoryNavigationUseCase.Result> {


    data class Params (
        val url: String?,
        val categoryId: String?,
        val sourceType: String?,
        val subSourceType: String?)

    sealed interface Result {
        object Loading: Result

        /**
         * Every field is nullable, so consumers must handle a missing title, list or root
         * category.
         */
        data class LoadSuccess(
            val title: String?,
            val firstCategoryList: List<CategoryVO>?,
            val subCategoryList: List<RluxSubCategoryItem>?,
            val rootCategory: CategoryVO?,
            val tabList: List<RluxCategoryTabVO>?
        ): Result
    }

}
