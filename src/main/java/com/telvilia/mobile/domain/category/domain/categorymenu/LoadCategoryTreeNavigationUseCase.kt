/*
 * Declares the category tree navigation use case, which takes no input and emits
 * NetworkResult-wrapped responses as a Flow. The response carries page metadata, service
 * categories and two display lists whose entries may be null.
 */
package com.telvilia.mobile.domain.category.domain.categorymenu

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem
import com.telvilia.mobile.foundation.arch.FlowUseCase
import com.telvilia.mobile.network.core.NetworkResult
import kotlin.Unit

interface LoadCategoryTreeNavigationUseCase : FlowUseCase<Unit, NetworkResult<LoadCategoryTreeNavigationUseCase.Response>> {

    data class Response(
        val title: String?,
        val hasWebEventConfig: Boolean,
        val logging: LoggingVO?,
        val serviceList: List<CategoryVO>?,
        val firstCategoryList: List<CategoryVO?>?,
        val subCategoryList: List<SubCategoryItem?>?
    )
}
