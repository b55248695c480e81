package com.telvilia.mobile.paybox.ui.feature.pin.model

import com.telvilia.mobile.paybox.foundation.domain.model.PopupView
import com.telvilia.mobile.paybox.foundation.domain.model.RichText
import com.telvilia.mobile.paybox.ui.components.BiometricPromptDescription

/**
 * UI state for the PIN screen
 */
internal data class PinUiState(
    val sections: List<RichText> = emptyList(),
    val enteredCount: Int = 0,
    val enteredHashes: List<String> = emptyList(),
    val checkboxStates: Map<String, Boolean> = emptyMap(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val numberKeypadToken: String? = null,
    val voiceOverKeypadOn: Boolean = false,
    val showNetworkError: Boolean = false,
    val localPopup: PopupView? = null,
    val keypadLoggingInfo: List<String>? = null,
    val extraInfo: Map<String, String>? = null,
    val showBiometricPrompt: Boolean = false,
    val biometricPromptDescription: BiometricPromptDescription = BiometricPromptDescription.Initial,
)
