/*
 * Turns each navigation event from the view model into a fragment call that handles a scheme
 * landing, opens the deal list or opens a web view; Nothing is consumed without action.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux

import com.telvilia.mobile.domain.category.presentation.viewmodel.RluxCategoryMenuNavigation
import kotlinx.coroutines.flow.FlowCollector

class RluxCategoryNavigationNavigationCollector(
    private val fragment: RluxCategoryNavigationFragment
) : FlowCollector<RluxCategoryMenuNavigation> {

    override suspend fun emit(value: RluxCategoryMenuNavigation) {
        when (value) {
            is RluxCategoryMenuNavigation.MoveByScheme -> {
                // A landing carried on the event takes priority; otherwise the category's own
                // landing is used.
                fragment.handleLanding(value.landing ?: value.vo.landing)
            }
            is RluxCategoryMenuNavigation.MoveToDealList -> {
                fragment.moveToDealList(value.vo)
            }
            is RluxCategoryMenuNavigation.MoveToWebView -> {
                // The web view gets both the category's landing and its name.
                fragment.moveToWebView(value.vo.landing, value.vo.name)
            }
            RluxCategoryMenuNavigation.Nothing -> {}
        }
    }
}
