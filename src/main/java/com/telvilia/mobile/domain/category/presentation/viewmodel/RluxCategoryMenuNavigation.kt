/*
 * Separate sealed type with the same cases as CategoryMenuNavigation: no-op, web view, deal list
 * or scheme move for a CategoryVO, the scheme case holding an optional landing.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.LandingVO

sealed interface RluxCategoryMenuNavigation {
    object Nothing : RluxCategoryMenuNavigation

    data class MoveToWebView(
            val vo: CategoryVO,
    ) : RluxCategoryMenuNavigation

    data class MoveToDealList(
            val vo: CategoryVO,
    ) : RluxCategoryMenuNavigation

    data class MoveByScheme(
            val vo: CategoryVO,
            val landingVO: LandingVO?,
    ) : RluxCategoryMenuNavigation
}
