/*
 * Registers the installment destination under the "installment" route. When the route is composed,
 * it reads the initial bottom sheet data once and gets a view model from its factory. It hands the
 * caller's dismiss and selection callbacks straight to the screen, and it routes logging to the
 * view model.
 */
package com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.feature.main

import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselMoreBottomSheet
import com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.feature.main.viewmodel.InstallmentViewModel
import com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.feature.main.viewmodel.InstallmentViewModelFactory

fun NavGraphBuilder.installmentScreen(
    getInitialData: () -> CarouselMoreBottomSheet?,
    onDismissRequest: () -> Unit,
    onItemSelect: (InstallmentSelected) -> Unit,
) {
    composable("installment") {
        // Nothing is shown when no initial data is available
        val initialData = remember { getInitialData() } ?: return@composable
        val viewModel = viewModel<InstallmentViewModel>(factory = InstallmentViewModelFactory())

        // The log reference is remembered per view model, so the screen gets the same lambda
        // across recompositions.
        InstallmentScreen(
            initialData = initialData,
            onDismissRequest = onDismissRequest,
            onItemSelect = onItemSelect,
            onLog = remember(viewModel) { viewModel::sendLog }
        )
    }
}
