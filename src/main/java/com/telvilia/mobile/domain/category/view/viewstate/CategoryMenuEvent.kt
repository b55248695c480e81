/*
 * Sealed set of category-menu events: go to a category's deal list, open a web view with a landing
 * and name, or follow a scheme landing.
 */
package com.telvilia.mobile.domain.category.view.viewstate

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.LandingVO

sealed interface CategoryMenuEvent {
    data class MoveToDealList(val categoryVO: CategoryVO) : CategoryMenuEvent
    data class MoveToWebView(val landing: LandingVO?, val categoryName: String?) : CategoryMenuEvent
    data class MoveByScheme(val landing: LandingVO?) : CategoryMenuEvent
}
