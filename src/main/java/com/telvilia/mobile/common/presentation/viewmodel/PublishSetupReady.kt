/*
 * Writes the computed readiness flag into the view model's setupReadyState.
 */
package com.telvilia.mobile.common.presentation.viewmodel

private suspend fun AIChatBottomSheetViewModel.publishSetupReady(isInitialSetupComplete: Boolean): Unit {
    setupReadyState.value = isInitialSetupComplete
}
