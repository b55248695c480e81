/*
 * Sealed set of category menu navigation outcomes: do nothing, or move to a web view, a deal list
 * or a scheme target for a CategoryVO, with the scheme case carrying an optional landing.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.LandingVO

sealed interface CategoryMenuNavigation {
    object Nothing : CategoryMenuNavigation

    data class MoveToWebView(
            val vo: CategoryVO,
    ) : CategoryMenuNavigation

    data class MoveToDealList(
            val vo: CategoryVO,
    ) : CategoryMenuNavigation

    data class MoveByScheme(
            val vo: CategoryVO,
            val landingVO: LandingVO?,
    ) : CategoryMenuNavigation
}
