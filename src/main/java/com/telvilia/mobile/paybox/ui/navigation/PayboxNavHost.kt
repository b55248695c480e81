/*
 * Hosts the paybox navigation graph, which starts at the main screen and wires a round trip to the
 * installment screen. The two screens pass data through back-stack saved state. The main entry
 * stores the carousel bottom sheet before navigating, and the installment screen reads it from its
 * previous entry. A chosen installment is written back to the main entry under "selected" before
 * the installment screen is popped.
 */
package com.telvilia.mobile.paybox.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselMoreBottomSheet
import com.telvilia.mobile.paybox.foundation.domain.model.CheckInstallmentItem
import com.telvilia.mobile.paybox.ui.feature.main.NavigationEvent
import com.telvilia.mobile.paybox.ui.feature.main.installmentScreen
import com.telvilia.mobile.paybox.ui.feature.main.registerMainScreen

@Composable
fun PayboxNavHost(
    controller: NavHostController = rememberNavController(),
    payBoxRequest: String,
    modifier: Modifier,
    onDismissRequest: () -> Unit
) {
    // The start route keeps a literal {args} placeholder, while the request string itself is
    // handed to registerMainScreen as its arguments.
    NavHost(
        navController = controller,
        startDestination = "main/{args}",
        modifier = modifier
    ) {

        buildNavGraph(
            payBoxRequest = payBoxRequest,
            onDismissRequest = onDismissRequest,
            controller = controller,
            navGraphBuilder = this
        )
    }
}

private fun buildNavGraph(
    payBoxRequest: String,
    onDismissRequest: () -> Unit,
    controller: NavHostController,
    navGraphBuilder: NavGraphBuilder,
) {
    navGraphBuilder.registerMainScreen(
        arguments = payBoxRequest,
        onDismissRequest = onDismissRequest,
        onEvent = { event -> navigateToInstallment(controller, event) }
    )
    navGraphBuilder.installmentScreen(
        carouselMoreBottomSheet = { getPreviousCarouselMoreBottomSheet(controller) },
        popBackStack = { controller.popBackStack() },
        onEvent = { item -> returnSelectedInstallment(controller, item) },
    )
}

private fun navigateToInstallment(
    controller: NavHostController,
    event: NavigationEvent,
) {
    when(event) {
        is NavigationEvent.ToInstallment -> {
            // This is stored on the current entry before navigate, because once the installment
            // route is pushed this entry becomes its previousBackStackEntry. If there is no
            // current entry, the value is silently dropped.
            controller.currentBackStackEntry?.savedStateHandle?.set(
                key = "carouselMoreBottomSheet",
                value = event.carouselMoreBottomSheet
            )
            controller.navigate("installment")
        }
    }
}

private fun getPreviousCarouselMoreBottomSheet(controller: NavHostController): CarouselMoreBottomSheet? {
    // Returns null when there is no previous entry or nothing was stored under the key.
    return controller
        .previousBackStackEntry
        ?.savedStateHandle
        ?.get<CarouselMoreBottomSheet>("carouselMoreBottomSheet")
}

private fun returnSelectedInstallment(
    controller: NavHostController,
    item: CheckInstallmentItem,
) {
    // This must run before popBackStack, since after popping, previousBackStackEntry would no
    // longer point at the screen that receives the result. If there is no previous entry, the item
    // is dropped but the pop still happens.
    controller.previousBackStackEntry
        ?.savedStateHandle
        ?.set(key = "selected", value = item)
    controller.popBackStack()
}
