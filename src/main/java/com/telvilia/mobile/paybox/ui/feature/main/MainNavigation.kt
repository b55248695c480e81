/*
 * Registers a "main/{args}" destination that renders MainScreen with the route's args string and
 * the caller's two callbacks. It also observes a "selected" value in the back stack entry's saved
 * state.
 */
package com.telvilia.mobile.paybox.ui.feature.main

import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.telvilia.mobile.paybox.foundation.PayboxClient

fun NavGraphBuilder.registerMainScreen(
    args: String?,
    onDismissRequest: () -> Unit,
    onNavigationEvent: (route: String) -> Unit
) {
    composable(
        "main/{args}",
        arguments = listOf(
            navArgument("args") {
                type = NavType.StringType
                nullable = false
                // Used when the route is navigated to without a value for args.
                defaultValue = args
            }
        )
    ) {
        // "selected" starts as null until something writes it into this entry's saved state
        // handle. collectAsState then recomposes MainScreen with each new value.
        MainScreen(
            args = it.arguments?.getString("args"),
            onDismissRequest = onDismissRequest,
            onNavigationEvent = onNavigationEvent,
            // The "selected" result is only handed over when installment navigation is enabled
            selectedState = it.savedStateHandle.getStateFlow<Any?>("selected", null).collectAsState()
                .takeIf { PayboxClient.getConfig().abTest.isInstallmentNavigationEnabled }
        )
    }
}
