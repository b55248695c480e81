/*
 * Registers the "installment" navigation destination, which shows the installment bottom sheet.
 * The sheet's data comes from the caller-supplied lambda. Dismiss and selection events go straight
 * back to the caller, and tracking events go to a view model.
 */
package com.telvilia.mobile.paybox.ui.feature.main

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.runtime.remember
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselMoreBottomSheet
import com.telvilia.mobile.paybox.ui.feature.main.viewmodel.InstallmentViewModel
import com.telvilia.mobile.paybox.ui.feature.main.viewmodel.InstallmentViewModelFactory

fun NavGraphBuilder.installmentScreen(
    getInitialData: () -> CarouselMoreBottomSheet?,
    onDismissRequest: () -> Unit,
    onItemSelect: (InstallmentDetailInfo) -> Unit,
) {
    // Callers must navigate with exactly this route string to reach the sheet.
    composable("installment") {
        // Nothing is shown when there is no initial data
        val initialData = remember { getInitialData() } ?: return@composable
        // The factory is only used when no instance exists yet for this back stack entry's view
        // model store.
        val installmentViewModel: InstallmentViewModel = viewModel(
            factory = InstallmentViewModelFactory()
        )

        // The view model is used only as the sink for tracking logs.
        InstallmentScreen(
            data = initialData,
            onDismissRequest = onDismissRequest,
            onSelectInstallment = onItemSelect,
            onTrackEvent = installmentViewModel::sendLog
        )
    }
}
